/*
 * Copies a given error resource into validate unchanged; its body matches the success observer's.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.networks.Resource

internal class SignUpApiErrorObserver(private val viewModel: LoginViewModel
) : Observer<Resource<Any>> {
    override fun onChanged(response: Resource<Any>) {
        viewModel.validate.value =  response
    }
}
