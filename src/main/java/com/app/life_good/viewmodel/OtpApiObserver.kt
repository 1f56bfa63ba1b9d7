/*
 * Forwards each resource the OTP request emits into loginData unchanged, whatever its status, on
 * the main thread.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.UserDataList
import com.app.life_good.networks.Resource

internal class OtpApiObserver(private val viewModel: LoginViewModel
) : Observer<Resource<UserDataList>> {
    override fun onChanged(resource: Resource<UserDataList>) {
        viewModel.loginData.value = resource
    }
}
