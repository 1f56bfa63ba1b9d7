/*
 * Attaches the repository's offers LiveData to the offersData mediator; if a NoInternetException
 * is thrown, an Error resource carrying the exception message is delivered through offersData
 * instead, so observers get both outcomes on one stream.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

@Throws(NoInternetException::class)
suspend fun HomeViewModel.fetchMyOffers(
    headerMap: HashMap<String, String>) {
    try {

        offersData.addSource(repository.apiGetMyOffers(headerMap),
            MyOffersObserver(this))
    }
    catch (e: NoInternetException){
        offers= MutableLiveData()
        offers?.value = Resource.Error(e.message!!, Status.ERROR)

        offersData.addSource(offers!!,MyOffersErrorObserver(this))
    }

}
