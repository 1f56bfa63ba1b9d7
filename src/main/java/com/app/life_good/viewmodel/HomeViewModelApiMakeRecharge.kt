/*
 * Sends the Recharge body with the given headers through repository.apiMakeRecharge and relays
 * each value its LiveData emits into rechargeData, so observers get success and failure on one
 * stream.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.model.Recharge
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

import java.util.HashMap

suspend fun HomeViewModel.fetchMakeRecharge(headerMap: HashMap<String, String>, rechargableData: Recharge) {
    try {
        rechargeData.addSource(repository.apiMakeRecharge(headerMap, rechargableData)){
            rechargeData.value = it
        }
    } catch (e: NoInternetException) {
        // Without a connection, the error is published through rechargeData instead
        recharge = MutableLiveData()
        recharge?.value = Resource.Error(e.message!!, Status.ERROR)
        // A new recharge LiveData is made on every failure, so each failing call adds a fresh
        // source to rechargeData.
        rechargeData.addSource(recharge!!){
            rechargeData.value = it
        }
    }
}
