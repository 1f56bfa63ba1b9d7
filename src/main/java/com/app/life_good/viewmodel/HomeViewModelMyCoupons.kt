/*
 * Feeds coupons fetched with the given headers into couponData; if the repository call throws
 * NoInternetException, a new coupon LiveData holding an Error becomes the source instead.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun HomeViewModel.fetchMyCoupons(headerMap: HashMap<String, String>) {
    try {

        couponData.addSource(repository.apiGetMyCoupons(headerMap)) {
            couponData.value = it
        }

    } catch (e: NoInternetException) {
        coupon = MutableLiveData()
        coupon?.value = Resource.Error(e.message!!, Status.ERROR)
        couponData.addSource(coupon!!) {
            couponData.value = it
        }
    }
}
