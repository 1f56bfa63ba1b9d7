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
        data = MutableLiveData()
        data?.value = Resource.Error(e.message!!, Status.ERROR)
        homeData.addSource(data!!) {
            homeData.value = it
        }
    } catch (e: Exception) {
        // Any other failure is only logged, so homeData gets no new source and keeps its last
        // value.
        Log.e("ex: ", "" + e.message!!)
    }
}
