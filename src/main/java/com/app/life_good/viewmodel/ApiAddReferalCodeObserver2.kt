package com.app.life_good.viewmodel

import androidx.lifecycle.Observer

import com.app.life_good.networks.Resource

internal class ApiAddReferalCodeObserver2<T>(private val outer: ApiAddReferalCodeCall) :
    Observer<Resource<Any>> {
    /**
     * Forwards each value, including null, unchanged to the shared validate mediator.
     */
    override fun onChanged(validateResponseModelResource: Resource<Any>?) {
        outer.viewModel.validate.setValue(validateResponseModelResource)
    }

}
