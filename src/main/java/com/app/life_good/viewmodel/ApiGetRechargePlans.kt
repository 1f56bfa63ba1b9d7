/*
 * Fetches recharge plans for a PostRecharge request and publishes them on rechargeDataPlans.
 * Without a connection, it publishes an Error resource built from the exception message through
 * the same mediator.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.model.PostRecharge
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

@Throws(NoInternetException::class)
suspend fun HomeViewModel.fetchRechargePlans(headerMap:HashMap<String, String>,rechargableData: PostRecharge)
{
    try
    {
        rechargeDataPlans.addSource(repository.apiGetRechargePlans(headerMap,rechargableData),
            RechargePlansObserver(this))
    }
    catch (e: NoInternetException)
    {
        // A new holder is created on every failure, so rechargePlan always points to the most
        // recent error source.
        rechargePlan= MutableLiveData()
        rechargePlan?.value = Resource.Error(e.message!!, Status.ERROR)

        rechargeDataPlans.addSource(rechargePlan!!,
            RechargePlansErrorObserver(this)
        )
    }

}
