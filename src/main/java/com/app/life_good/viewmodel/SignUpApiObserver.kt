/*
 * Forwards each resource it receives into validate unchanged, whatever its status.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.networks.Resource

internal class SignUpApiObserver(private val viewModel: LoginViewModel
) : Observer<Resource<Any>> {
    override fun onChanged(response: Resource<Any>) {
        viewModel.validate.value =  response
    }
}
