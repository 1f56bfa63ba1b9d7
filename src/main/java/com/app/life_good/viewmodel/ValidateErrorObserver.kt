/*
 * Forwards each received resource unchanged into the view model's validate LiveData.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.networks.Resource

class ValidateErrorObserver (private val viewModel: LoginViewModel): Observer<Resource<Any>> {
    override fun onChanged(resource: Resource<Any>) {
        viewModel.validate.value = resource
    }
}
