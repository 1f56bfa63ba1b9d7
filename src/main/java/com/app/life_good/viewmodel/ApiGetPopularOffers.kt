/*
 * Follows the same flow as fetchMyOffers but uses the popular-offers endpoint. It writes the same
 * offersData and offers fields, so whichever request emits last decides what offersData holds.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

@Throws(NoInternetException::class)
suspend fun HomeViewModel.fetchPopularOffers(
    headerMap: HashMap<String, String>):Unit {
    try {

        offersData.addSource(repository.apiGetPopularOffers(headerMap),
            PopularOffersObserver(this))
    }
    catch (e: NoInternetException){
        offers= MutableLiveData()
        offers?.value = Resource.Error(e.message!!, Status.ERROR)

        offersData.addSource(offers!!,PopularOffersErrorObserver(this))
    }

}
