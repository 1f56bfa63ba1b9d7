/*
 * Feeds featured deals fetched with the given headers into dealData, falling back to an Error
 * source when the repository call throws NoInternetException.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun HomeViewModel.fetchFeaturedDeals(headerMap: HashMap<String, String>) {
    try {
        dealData.addSource(repository.apiGetFeaturedDeals(headerMap)) {

            dealData.value = it
        }
    } catch (e: NoInternetException) {
        deal = MutableLiveData()
        deal?.value = Resource.Error(e.message!!, Status.ERROR)
        // Observers of dealData then receive the error like any repository result.
        dealData.addSource(deal!!) {
            dealData.value = it
        }
    }
}
