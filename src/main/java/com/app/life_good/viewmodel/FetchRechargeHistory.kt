/*
 * Fetches recharge history into rechargeData by mirroring the repository's LiveData. Only
 * NoInternetException becomes an Error value; other exceptions reach the caller.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun LoginViewModel.getRechargeHistoryRequest(header: HashMap<String, String>) {
    try {
        rechargeData.addSource(repository.getRechargeHistory(header)) {
            rechargeData.value = it
        }
    } catch (e: NoInternetException) {
        // The Error is set first, so rechargeData copies it once the source is attached and
        // observed.
        recharge = MutableLiveData()
        recharge?.value = Resource.Error(e.message!!, Status.ERROR)
        rechargeData.addSource(recharge!!) {
            rechargeData.value = it
        }
    }
}
