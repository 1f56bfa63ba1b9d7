/*
 * Copies the offline error resource that sendRequestRequest builds into validate unchanged, just
 * as the success observer does.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.networks.Resource

internal class SendRequestErrorObserver(private val viewModel: LoginViewModel
) : Observer<Resource<Any>> {
    override fun onChanged(response: Resource<Any>) {
        viewModel.validate.value =  response
    }
}
