package com.app.life_good.viewmodel

import androidx.lifecycle.Observer

import com.app.life_good.networks.Resource

internal class ApiAddReferalCodeObserver1(private val outer: LoginViewModel) :
    Observer<Resource<Any>> {
    /**
     * Forwards every value, including null, unchanged to the view model's shared validate
     * mediator.
     */
    override fun onChanged(validateResponseModelResource: Resource<Any>?) {
        outer.validate.setValue(validateResponseModelResource)
    }
}
