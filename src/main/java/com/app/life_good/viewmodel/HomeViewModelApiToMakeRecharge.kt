/*
 * Works like fetchMakeRecharge, but the request goes through repository.apiToMakeRecharge with a
 * free-form map of fields, and both its emissions and a NoInternetException, turned into
 * Resource.Error with Status.ERROR, reach observers of rechargeData.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

import java.util.HashMap

suspend fun HomeViewModel.fetchToMakeRecharge(
    headerMap: HashMap<String, String>,
    map: HashMap<String, Any>
) {
    try {
        rechargeData.addSource(repository.apiToMakeRecharge(headerMap, map)){
            rechargeData.value = it
        }
    } catch (e: NoInternetException) {
        // Without a connection, the error is published through rechargeData instead
        recharge = MutableLiveData()
        recharge?.value = Resource.Error(e.message!!, Status.ERROR)
        rechargeData.addSource(recharge!!){
            rechargeData.value = it
        }
    }
}
