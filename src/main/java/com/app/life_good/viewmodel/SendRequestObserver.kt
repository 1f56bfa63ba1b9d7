/*
 * Forwards each resource from the send request into validate unchanged, whatever its status.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.networks.Resource

internal class SendRequestObserver(private val viewModel: LoginViewModel
) : Observer<Resource<Any>> {
    override fun onChanged(response: Resource<Any>) {
        viewModel.validate.value =  response
    }
}
