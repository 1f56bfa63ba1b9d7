package com.app.life_good.viewmodel

import androidx.lifecycle.Observer

import com.app.life_good.networks.Resource

internal class ApiAddReferalCodeObserver1<T>(private val outer: ApiAddReferalCodeCall) :
    Observer<Resource<Any>> {
    /**
     * Forwards every value, including null, unchanged to the view model's shared validate
     * mediator.
     */
    override fun onChanged(validateResponseModelResource: Resource<Any>?) {
        outer.viewModel.validate.setValue(validateResponseModelResource)
    }
}
