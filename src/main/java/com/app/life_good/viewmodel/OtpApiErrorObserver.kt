/*
 * Copies the offline error resource that otpRequest builds into loginData unchanged, so observers
 * of loginData see it.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.UserDataList
import com.app.life_good.networks.Resource

internal class OtpApiErrorObserver(private val viewModel: LoginViewModel
) : Observer<Resource<UserDataList>> {
    override fun onChanged(resource: Resource<UserDataList>) {
        viewModel.loginData.value = resource
    }
}
