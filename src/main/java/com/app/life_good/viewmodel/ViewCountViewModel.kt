/*
 * Records a view of an offer, deal or coupon through the repository and reports progress through
 * one merged LiveData, taskData. Each call builds a token header, pushes a Loading resource
 * through a fresh task, then launches a coroutine that adds the repository's LiveData as another
 * source of taskData. If the repository throws NoInternetException, a new task carrying an Error
 * is added instead. Sources are never removed here, so taskData keeps forwarding from every
 * earlier call too.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.life_good.common.NoInternetException
import com.app.life_good.model.UserData
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Respository
import com.app.life_good.networks.Status
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViewCountViewModel(val repository: Respository) : ViewModel(){
    /**
     * Replaced on every call, so it holds only the latest LiveData, while earlier ones remain
     * sources of taskData.
     */
    var task: MutableLiveData<Resource<Any>>? = null
    /**
     * Holds only the most recently launched coroutine, so onCleared cancels just that one.
     */
    var job: Job? = null
    var taskData = MediatorLiveData<Resource<Any>>()

    fun apiAddViewOffer(userData: UserData?, hashMap: HashMap<String, String>) {
        val header = HashMap<String, String>()
        // A null userData or null token still sends the header, with an empty value.
        header["token"] = userData?.token?:""
        task = MutableLiveData()
        task?.value = Resource.Loading(status = Status.LOADING)
        // The Loading value is set before addSource, so the mediator forwards it once taskData has
        // an active observer.
        taskData.addSource(task!!){
            taskData.value = it
        }

        job = viewModelScope.launch {
            try {
                taskData.addSource(repository.apiAddViewOffer(header, hashMap)) {
                    taskData.value = it
                }
            } catch (e: NoInternetException) {
                task = MutableLiveData()
                task?.value = Resource.Error(e.message!!, Status.ERROR)
                taskData.addSource(task!!){
                    taskData.value = it
                }
            }
        }
    }

    /**
     * Same flow as apiAddViewOffer, except the request map carries Int values.
     */
    fun apiAddViewDeal(userData: UserData?, hashMap: HashMap<String, Int>) {
        val header = HashMap<String, String>()
        header["token"] = userData?.token?:""
        task = MutableLiveData()
        task?.value = Resource.Loading(status = Status.LOADING)
        taskData.addSource(task!!){
            taskData.value = it
        }

        job = viewModelScope.launch {
            try {
                taskData.addSource(repository.apiAddViewDeal(header, hashMap)) {
                    taskData.value = it
                }
            } catch (e: NoInternetException) {
                task = MutableLiveData()
                task?.value = Resource.Error(e.message!!, Status.ERROR)
                taskData.addSource(task!!){
                    taskData.value = it
                }
            }
        }
    }

    /**
     * Same flow as apiAddViewOffer, calling the coupon endpoint of the repository.
     */
    fun apiAddViewCoupon(userData: UserData?, hashMap: HashMap<String, String>) {
        val header = HashMap<String, String>()
        header["token"] = userData?.token?:""
        task = MutableLiveData()
        task?.value = Resource.Loading(status = Status.LOADING)
        taskData.addSource(task!!){
            taskData.value = it
        }

        job = viewModelScope.launch {
            try {
                taskData.addSource(repository.apiAddViewCoupon(header, hashMap)) {
                    taskData.value = it
                }
            } catch (e: NoInternetException) {
                task = MutableLiveData()
                task?.value = Resource.Error(e.message!!, Status.ERROR)
                taskData.addSource(task!!){
                    taskData.value = it
                }
            }
        }
    }
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
