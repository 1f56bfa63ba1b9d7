package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun HomeViewModel.fetchMyDeals(headerMap: HashMap<String, String>) {
    try {

        // Shares deal and dealData with fetchFeaturedDeals, so whichever call emits latest decides
        // what dealData observers see.
        dealData.addSource(repository.apiGetMyDeals(headerMap)) {
            dealData.value = it
        }

    } catch (e: NoInternetException) {
        deal = MutableLiveData()
        deal?.value = Resource.Error(e.message!!, Status.ERROR)
        dealData.addSource(deal!!) {
            dealData.value = it
        }
    }
}
