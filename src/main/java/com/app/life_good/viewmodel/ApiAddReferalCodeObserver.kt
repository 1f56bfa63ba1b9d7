/*
 * Copies every observed Resource, null included, into LoginViewModel's validate mediator, exactly
 * as the error observer does.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer

import com.app.life_good.networks.Resource

internal class ApiAddReferalCodeObserver(private val viewModel: LoginViewModel) :
    Observer<Resource<Any>> {
    override fun onChanged(resource: Resource<Any>?) {
        viewModel.validate.setValue(resource)
    }
}
