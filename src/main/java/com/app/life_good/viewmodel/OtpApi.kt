/*
 * Starts the OTP request for the given type and forwards its results into loginData; when offline,
 * an error resource takes their place.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.model.PostData
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun otpRequest(
    viewModel: LoginViewModel,
    userData: PostData,
    type: Int
) {
    try {
        viewModel.loginData.addSource(viewModel.repository.hitOTP(userData, type), OtpApiObserver(viewModel))
    }catch (e: NoInternetException) {
        // A fresh holder keeps addSource from getting a source it already tracks.
        viewModel.data = MutableLiveData()
        viewModel.data?.value = Resource.Error(e.message!!, Status.ERROR)
        viewModel.loginData.addSource(viewModel.data!!, OtpApiErrorObserver(viewModel))
    }
}
