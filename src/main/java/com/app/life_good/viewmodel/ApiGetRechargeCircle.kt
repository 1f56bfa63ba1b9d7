package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

import kotlin.jvm.internal.Ref

@Throws(NoInternetException::class)
suspend fun HomeViewModel.apiGetRechargeCircle(headerMap:Ref.ObjectRef<HashMap<String, String>>,hashMap: HashMap<String, String>)
{
    try
    {
        // headerMap.element is read once, when the request is made.
        rechargeData.addSource(repository.apiGetRechargeCircleData(headerMap.element,hashMap),
            RechargeCircleObserver(this))
    }
    catch (e: NoInternetException)
    {
        // Fresh source per failure, as re-adding one LiveData with another observer throws.
        recharge= MutableLiveData()
        // The exception must carry a message, or `!!` throws here.
        recharge?.value = Resource.Error(e.message!!, Status.ERROR)

        rechargeData.addSource(recharge!!,RechargeCircleErrorObserver(this))
    }

}
