/*
 * Hooks dealData up to the repository's deals LiveData; without a connection it publishes
 * Status.ERROR with the exception message through the same mediator.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun HomeViewModel.fetchDeals() {
        try {
            dealData.addSource(
                repository.apiGetDeals()
            ){
                dealData.value = it
            }
        } catch (e: NoInternetException) {
            deal = MutableLiveData()
            // e.message is force-unwrapped, so the exception must carry a message.
            deal?.value =
                Resource.Error(e.message!!, Status.ERROR)
            dealData.addSource(
                deal!!

            ) {
                dealData.value = it
            }
        }

}
