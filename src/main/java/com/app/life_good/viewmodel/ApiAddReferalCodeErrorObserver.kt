/*
 * Forwards each Resource it observes, null included, unchanged into the shared validate mediator
 * of LoginViewModel.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer

import com.app.life_good.networks.Resource

internal class ApiAddReferalCodeErrorObserver(private val viewModel: LoginViewModel) :
    Observer<Resource<Any>> {
    override fun onChanged(resource: Resource<Any>?) {
        viewModel.validate.setValue(resource)
    }

}
