package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import java.util.HashMap
import kotlin.jvm.internal.Ref

suspend fun redeemApi(
    viewModel: LoginViewModel,
    header: Ref.ObjectRef<Any>
) {
    try {
        // header.element must hold a HashMap; anything else throws ClassCastException here, which
        // the catch below does not handle.
        viewModel.redeemData.addSource(viewModel.repository.hitRedeem(header.element as HashMap<*, *>), RedeemApiObserver(viewModel))
    }catch (e: NoInternetException) {
        viewModel.redeem = MutableLiveData()
        viewModel.redeem?.value = Resource.Error(e.message!!, Status.ERROR)
        viewModel.redeemData.addSource(viewModel.redeem!!, RedeemApiErrorObserver(viewModel))
    }
}
