/*
 * Copies each resource it observes straight into the view model's validate LiveData, with no
 * filtering.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.networks.Resource

class ValidateObserver (private val viewModel: LoginViewModel): Observer<Resource<Any>> {
    override fun onChanged(resource: Resource<Any>) {
        viewModel.validate.value = resource
    }
}
