/*
 * Subscribes couponData to the repository's coupon LiveData and relays each value; a
 * NoInternetException becomes a one-off error source, so the UI handles failure like success.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun HomeViewModel.fetchCoupons() {
        try {
            couponData.addSource(
                repository.apiGetCoupons()
            ){
                couponData.value = it
            }
        } catch (e: NoInternetException) {
            coupon = MutableLiveData()
            coupon?.value =
                Resource.Error(e.message!!, Status.ERROR)
            // Like setValue, addSource must be called on the main thread.
            couponData.addSource(
                coupon!!

            ) {
                couponData.value = it
            }
        }

}
