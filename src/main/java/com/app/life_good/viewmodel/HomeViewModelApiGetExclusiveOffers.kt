/*
 * Fetches exclusive offers with request headers supplied by the caller and pipes the result into
 * offersData; a NoInternetException is turned into an error Resource fed through the same
 * mediator.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

import java.util.HashMap

suspend fun HomeViewModel.fetchExclusiveOffers(headerMap: HashMap<String, String>) {
        try {
            // headerMap is handed to the repository, and this call is where NoInternetException
            // can arise.
            offersData.addSource(
                repository.apiGetExclusiveOffers(headerMap)
            ){
                offersData.value = it
            }
        } catch (e: NoInternetException) {
            offers = MutableLiveData()
            offers?.value =
                Resource.Error(e.message!!, Status.ERROR)
            offersData.addSource(
                offers!!

            ) {
                offersData.value = it
            }
        }
}
