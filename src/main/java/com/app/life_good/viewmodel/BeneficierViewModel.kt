/*
 * Exposes the results of IMPS and beneficiary network calls to observers through three
 * MediatorLiveData streams. Each call method first pushes a Loading resource through a new
 * MutableLiveData source. It then launches a coroutine in viewModelScope that attaches the
 * repository's LiveData as a further source, or, if the repository throws NoInternetException,
 * attaches another new source holding an Error resource. The register, verify and account-list
 * calls share reigisterIMPSData, the two beneficiary calls share addBeneficiaryData, and sending
 * money uses sendMoneyData. Sources added by earlier calls stay attached, so their later emissions
 * still reach the same stream.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.life_good.common.NoInternetException
import com.app.life_good.model.BeneficiaryData
import com.app.life_good.model.BeneficiaryPost
import com.app.life_good.model.BeneficiaryStatus
import com.app.life_good.model.PostData
import com.app.life_good.model.SendMoneyHistory
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Respository
import com.app.life_good.networks.Status

import java.util.HashMap

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every request method needs a header map, which is passed unchanged to the matching repository
 * method.
 */
class BeneficierViewModel (val repository: Respository): ViewModel() {
    /**
     * Holds the most recent local Loading or Error source for reigisterIMPSData and is replaced by
     * a new instance on every call and in every catch branch.
     */
    var imps: MutableLiveData<Resource<BeneficiaryStatus>>?=null
    var beneficiary: MutableLiveData<Resource<Any>>?=null
    var sendMoney: MutableLiveData<Resource<SendMoneyHistory>>?=null
    /**
     * Keeps only the coroutine from the most recent call, because each method overwrites it.
     */
    var job: Job? = null
    /**
     * Screens observe this stream rather than imps, since the mediator collects values from every
     * source attached to it.
     */
    var reigisterIMPSData = MediatorLiveData<Resource<BeneficiaryStatus>>()
    /**
     * Typed with Any so that the add and verify beneficiary responses can both flow through one
     * stream.
     */
    var addBeneficiaryData = MediatorLiveData<Resource<Any>>()
    var sendMoneyData = MediatorLiveData<Resource<SendMoneyHistory>>()
    fun registerIMPSApi(header : HashMap<String,String>,userData: PostData) {
        imps = MutableLiveData()
        // The Loading value is set before the source is attached, so an active mediator receives
        // it as soon as addSource runs.
        imps?.value = Resource.Loading(Status.LOADING)
        reigisterIMPSData.addSource(imps!!) {
            reigisterIMPSData.value = it
        }
        job = viewModelScope.launch {

            try {
                // If the repository throws NoInternetException before returning its LiveData, no
                // network source is attached and the catch branch supplies the Error instead.
                reigisterIMPSData.addSource(repository.hitRegisterIMPS(header,userData))  {
                    reigisterIMPSData.value = it
                }
            } catch (exception: NoInternetException){

                // A new source is needed here because a LiveData already attached to the mediator
                // cannot be added a second time with a different observer.
                imps = MutableLiveData()
                imps?.value = Resource.Error(exception.message!!, Status.ERROR)
                reigisterIMPSData.addSource(imps!!) {
                    reigisterIMPSData.value = it
                }

            }
        }
    }

    /**
     * Uses the same flow and stream as registration, so observers tell the two results apart only
     * by the values they receive.
     */
    fun verifyIMPSApi(header : HashMap<String,String>,userData: PostData) {
        imps = MutableLiveData()
        imps?.value = Resource.Loading(Status.LOADING)
        reigisterIMPSData.addSource(imps!!) {
            reigisterIMPSData.value = it
        }
        job = viewModelScope.launch {

            try {
                reigisterIMPSData.addSource(repository.verifyIMPSApi(header,userData)) {
                    reigisterIMPSData.value = it
                }
            } catch (exception: NoInternetException){

                imps = MutableLiveData()
                imps?.value = Resource.Error(exception.message!!, Status.ERROR)
                reigisterIMPSData.addSource(imps!!) {
                    reigisterIMPSData.value = it
                }

            }
        }
    }

    /**
     * Adds a beneficiary, emitting Loading and then the repository result or an Error on
     * addBeneficiaryData.
     */
    fun addBeneficiaryApi(header : HashMap<String,String>,beneficiaryData: BeneficiaryPost) {
        beneficiary = MutableLiveData()
        beneficiary?.value = Resource.Loading(Status.LOADING)
        addBeneficiaryData.addSource(beneficiary!!) {
            addBeneficiaryData.value = it
        }
        job = viewModelScope.launch {

            try {
                addBeneficiaryData.addSource(repository.addBeneficiaryApi(header,beneficiaryData)) {
                    addBeneficiaryData.value = it
                }
            } catch (exception: NoInternetException){

                beneficiary = MutableLiveData()
                beneficiary?.value = Resource.Error(exception.message!!, Status.ERROR)
                addBeneficiaryData.addSource(beneficiary!!) {
                    addBeneficiaryData.value = it
                }

            }
        }
    }

    /**
     * Shares addBeneficiaryData with addBeneficiaryApi, so a verification result replaces any
     * earlier add result.
     */
    fun apiVerifyBeneficiary(header : HashMap<String,String>,beneficiaryData: BeneficiaryPost) {
        beneficiary = MutableLiveData()
        beneficiary?.value = Resource.Loading(Status.LOADING)
        addBeneficiaryData.addSource(beneficiary!!) {
            addBeneficiaryData.value = it
        }
        job = viewModelScope.launch {

            try {
                addBeneficiaryData.addSource(repository.apiVerifyBeneficiary(header,beneficiaryData)) {
                    addBeneficiaryData.value = it
                }
            } catch (exception: NoInternetException){

                beneficiary = MutableLiveData()
                beneficiary?.value = Resource.Error(exception.message!!, Status.ERROR)
                addBeneficiaryData.addSource(beneficiary!!) {
                    addBeneficiaryData.value = it
                }

            }
        }
    }

    /**
     * The only method that feeds sendMoneyData, with the payload typed as SendMoneyHistory.
     */
    fun apiSendMoney(header : HashMap<String,String>,beneficiaryData: BeneficiaryData) {
        sendMoney = MutableLiveData()
        sendMoney?.value = Resource.Loading(Status.LOADING)
        sendMoneyData.addSource(sendMoney!!) {
            sendMoneyData.value = it
        }
        job = viewModelScope.launch {

            try {
                sendMoneyData.addSource(repository.apiSendMoney(header,beneficiaryData)) {
                    sendMoneyData.value = it
                }
            } catch (exception: NoInternetException){

                sendMoney = MutableLiveData()
                sendMoney?.value = Resource.Error(exception.message!!, Status.ERROR)
                sendMoneyData.addSource(sendMoney!!) {
                    sendMoneyData.value = it
                }

            }
        }
    }

    /**
     * Reports through reigisterIMPSData and imps, so its results arrive on the same stream as IMPS
     * registration and verification.
     */
    fun getBeneficiaryAccounts(header : HashMap<String,String>) {
        imps = MutableLiveData()
        imps?.value = Resource.Loading(Status.LOADING)
        reigisterIMPSData.addSource(imps!!) {
            reigisterIMPSData.value = it
        }
        job = viewModelScope.launch {

            try {
                reigisterIMPSData.addSource(repository.getBeneficiaryAccounts(header)) {
                    reigisterIMPSData.value = it
                }
            } catch (exception: NoInternetException){

                imps = MutableLiveData()
                imps?.value = Resource.Error(exception.message!!, Status.ERROR)
                reigisterIMPSData.addSource(imps!!) {
                    reigisterIMPSData.value = it
                }

            }
        }
    }

    /**
     * Cancels only the last launched job; earlier coroutines belong to viewModelScope, which is
     * cancelled when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}
