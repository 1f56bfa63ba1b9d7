/*
 * Requests recharge circle data with the given headers and parameters and routes the result into
 * rechargeData. A NoInternetException becomes an Error resource delivered through that same
 * mediator.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

@Throws(NoInternetException::class)
suspend fun HomeViewModel.fetchRechargeCircle(headerMap:HashMap<String, String>,hashMap: HashMap<String, String>)
{
    try
    {
        rechargeData.addSource(repository.apiGetRechargeCircleData(headerMap,hashMap),
            RechargeCircleObserver(this))
    }
    catch (e: NoInternetException)
    {
        // The new holder already has its value when it is attached, so the mediator passes the
        // error on once it has active observers.
        recharge= MutableLiveData()
        recharge?.value = Resource.Error(e.message!!, Status.ERROR)

        rechargeData.addSource(recharge!!,RechargeCircleErrorObserver(this))
    }

}
