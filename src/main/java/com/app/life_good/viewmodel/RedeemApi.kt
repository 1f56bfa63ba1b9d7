/*
 * Starts the redeem request with the given headers and forwards its results into redeemData; when
 * offline, a prebuilt error resource is forwarded instead.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import java.util.HashMap

suspend fun redeemRequest(
    viewModel: LoginViewModel,
    header: HashMap<String, String>
) {
    try {
        viewModel.redeemData.addSource(viewModel.repository.hitRedeem(header), RedeemApiObserver(viewModel))
    }catch (e: NoInternetException) {
        // A fresh holder on each failure, so addSource is never given a source it already tracks.
        viewModel.redeem = MutableLiveData()
        viewModel.redeem?.value = Resource.Error(e.message!!, Status.ERROR)
        viewModel.redeemData.addSource(viewModel.redeem!!, RedeemApiErrorObserver(viewModel))
    }
}
