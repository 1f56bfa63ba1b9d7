/*
 * Starts network requests for login, sign-up, OTP, referral, account, wallet, recharge and
 * level-earning data, and exposes their progress through LiveData. Each public call makes a fresh
 * MutableLiveData, sets it to Loading, and adds it as a source of a long-lived MediatorLiveData
 * that callers observe. It then launches the matching request helper in viewModelScope. Several
 * calls share one mediator, so observers of loginData or validate get values from the sources of
 * any of those calls. The last launched Job is kept so onCleared can cancel it.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.life_good.model.LevelEarningData
import com.app.life_good.model.MyAccountData
import com.app.life_good.model.PostData
import com.app.life_good.model.RechargeModel
import com.app.life_good.model.UserData
import com.app.life_good.model.UserDataList
import com.app.life_good.model.WalletBalanceModel
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Respository
import com.app.life_good.networks.Status

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel(val repository: Respository) : ViewModel() {
    /**
     * Per-call source for loginData; replaced on every login, OTP, profile or forgot-password
     * call, so it refers only to the most recent one.
     */
    var data: MutableLiveData<Resource<UserDataList>>? = null
    var wallet: MutableLiveData<Resource<WalletBalanceModel>>? = null
    var validateData: MutableLiveData<Resource<Any>>? = null
    var levelEarn: MutableLiveData<Resource<LevelEarningData>>? = null
    var redeem: MutableLiveData<Resource<MyAccountData>>? = null
    var recharge: MutableLiveData<Resource<RechargeModel>>? = null
    /**
     * Mediators live as long as the view model; sources are added but never removed here, so every
     * earlier source stays attached and still forwards any later value it receives.
     */
    var loginData = MediatorLiveData<Resource<UserDataList>>()
    var accountData = MediatorLiveData<Resource<ArrayList<MyAccountData>>>()
    var levelEarnData = MediatorLiveData<Resource<LevelEarningData>>()
    var walletData = MediatorLiveData<Resource<WalletBalanceModel>>()
    var redeemData = MediatorLiveData<Resource<MyAccountData>>()
    var rechargeData = MediatorLiveData<Resource<RechargeModel>>()
    /**
     * Shared by the referral, loginn, sign-up, send-request and version calls, and also written by
     * the two referral observer classes.
     */
    var validate = MediatorLiveData<Resource<Any>>()
    var account: MutableLiveData<Resource<ArrayList<MyAccountData>>>? = null
    /**
     * Overwritten by every launch, so it holds only the most recent Job.
     */
    var job: Job? = null
    fun loginApi(userData: PostData, type: Int) {
        data = MutableLiveData()
        // The !! is needed because a var property cannot be smart-cast; Loading is set before
        // addSource so the mediator forwards it to observers once it is active.
        data!!.setValue(Resource.Loading(Status.LOADING))
        loginData.addSource(data!!) { resource -> loginData.setValue(resource) }
        job = viewModelScope.launch {
            loginRequest(userData, type)
        }
    }
    fun apiAddReferalCode(userData: UserData?, map: HashMap<String,String>){
        val header = java.util.HashMap<String, String>()
        // A null user or a null token sends an empty token header instead of failing.
        header["token"] = userData?.token ?: ""
        validateData =  MutableLiveData<Resource<Any>>()
        validateData!!.setValue(Resource.Loading(Status.LOADING))
        validate.addSource(validateData!!) { resource -> validate.setValue(resource) }
        job = viewModelScope.launch {
            apiAddReferalCodeRequest(header, map)
        }
    }
    fun loginnApi(userData: HashMap<String,Any>) {
        validateData = MutableLiveData()
        validateData!!.setValue(Resource.Loading(Status.LOADING))
        validate.addSource(validateData!!) { resource -> validate.setValue(resource) }
        job = viewModelScope.launch {
            loginnRequest(this@LoginViewModel, userData)
        }
    }
    fun redeemApi(userData: UserData?){
        val header = java.util.HashMap<String, String>()
        header["token"] = userData?.token ?: ""
        redeem = MutableLiveData<Resource<MyAccountData>>()
        // Property syntax for setValue has the same effect as the calls elsewhere, and like them
        // must run on the main thread.
        redeem!!.value = Resource.Loading(Status.LOADING)
        redeemData.addSource(redeem!!) { resource -> redeemData.value = resource }
        job = viewModelScope.launch {
            redeemRequest(this@LoginViewModel, header)
        }
    }
    fun otpApi(userData: PostData, type: Int) {
        data = MutableLiveData()
        data!!.setValue(Resource.Loading(Status.LOADING))
        loginData.addSource(data!!) { resource -> loginData.setValue(resource) }
        job = viewModelScope.launch {
            otpRequest(this@LoginViewModel, userData, type)
        }
    }
    fun signUpApi(userData: PostData){
        validateData = MutableLiveData()
        validateData!!.setValue(Resource.Loading(Status.LOADING))
        validate.addSource(validateData!!) { resource -> validate.setValue(resource) }
        job = viewModelScope.launch {
            // Builds the call object with this view model and the post data, then invokes it at
            // once inside the coroutine.
            SignUpApiCall(this@LoginViewModel, userData)()
        }
    }
    fun sendRequest(header: HashMap<String, String>) {
        validateData = MutableLiveData()
        validateData!!.setValue(Resource.Loading(Status.LOADING))
        validate.addSource(validateData!!) { resource -> validate.setValue(resource) }
        job = viewModelScope.launch {
            sendRequestRequest(this@LoginViewModel, header)
        }
    }
    fun getVersion(userData: HashMap<String, String>) {
        validateData = MutableLiveData()
        validateData!!.setValue(Resource.Loading(Status.LOADING))
        validate.addSource(validateData!!) { resource -> validate.setValue(resource) }
        job = viewModelScope.launch {
            getVersionRequest(userData)
        }
    }
    fun updateProfile(userData: HashMap<String, String>) {
        data = MutableLiveData()
        data!!.setValue(Resource.Loading(Status.LOADING))
        loginData.addSource(data!!) { resource -> loginData.setValue(resource) }
        job = viewModelScope.launch {
            UpdateProfileCall(this@LoginViewModel, userData)()
        }
    }
    fun getMyAccount(header: HashMap<String, String>) {
        account = MutableLiveData()
        account!!.setValue(Resource.Loading(Status.LOADING))
        // accountData carries a list of accounts, unlike redeemData, which carries the single
        // MyAccountData from redeemApi.
        accountData.addSource(account!!) { resource -> accountData.setValue(resource) }
        job = viewModelScope.launch {
            getMyAccountRequest(header)
        }
    }
    fun checkWalletBalance(header: HashMap<String, String>) {
        wallet = MutableLiveData()
        wallet!!.setValue(Resource.Loading(Status.LOADING))
        walletData.addSource(wallet!!) { resource -> walletData.setValue(resource) }
        job = viewModelScope.launch {
            checkWalletBalanceRequest(header)
        }
    }
    fun getRechargeHistory(header: HashMap<String, String>) {
        recharge = MutableLiveData()
        recharge!!.setValue(Resource.Loading(Status.LOADING))
        rechargeData.addSource(recharge!!) { resource -> rechargeData.setValue(resource) }
        job = viewModelScope.launch {
            getRechargeHistoryRequest(header)
        }
    }
    /**
     * Example: level "3" becomes the body {"level": "3"}, which is sent with the given headers
     * hash.
     */
    fun apiLevelEarning(hash: HashMap<String,String>, level: String){
        val jsonObject = java.util.HashMap<String, Any>()
        jsonObject["level"] = level
        levelEarn = MutableLiveData()
        levelEarn!!.setValue(Resource.Loading(Status.LOADING))
        levelEarnData.addSource(levelEarn!!) { resource -> levelEarnData.setValue(resource) }
        job = viewModelScope.launch {
            apiLevelEarningRequest(hash, jsonObject)
        }

    }

    /**
     * Also feeds loginData, so its result arrives on the same stream as login and OTP responses.
     */
    fun forgotPassword(userData: HashMap<String, String>) {
        data = MutableLiveData()
        data!!.setValue(Resource.Loading(Status.LOADING))
        loginData.addSource(data!!) { resource -> loginData.setValue(resource) }
        job = viewModelScope.launch {
            forgotPasswordRequest(userData)
        }
    }

    /**
     * viewModelScope is already cancelled when the view model is cleared, which also stops earlier
     * requests that this single job reference no longer points to.
     */
    override fun onCleared() {
        super.onCleared()
        if (job != null) {
            job!!.cancel()
        }
    }

}
