/*
 * Loads home data from the repository into homeData; any thrown exception is wrapped as a
 * Resource.Error in a new data LiveData, which is added as a source instead.
 */
package com.app.life_good.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun HomeViewModel.fetchHome() {
    try {

        homeData.addSource(repository.apiGetHomeData()) {
            homeData.value = it
        }

    } catch (e: NoInternetException) {
        // This branch sits before the general Exception catch so that it is the one reached for
        // NoInternetException.
        data = MutableLiveData()
        data?.value = Resource.Error(e.message!!, Status.ERROR)
        homeData.addSource(data!!) {
            homeData.value = it
        }
    } catch (e: Exception) {
        // Any other failure reaches homeData as an Error too, so observers learn the load failed.
        Log.e("ex: ", "" + e.message)
        data = MutableLiveData()
        // toString() gives the text "null" when the exception has no message.
        data?.value = Resource.Error(e.message.toString(), Status.ERROR)
        homeData.addSource(data!!) {
            homeData.value = it
        }
    }
}
