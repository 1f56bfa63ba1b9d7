/*
 * Starts the login request and feeds its results into the view model's validate stream; when
 * offline, it feeds in a prebuilt error instead.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import java.util.HashMap

suspend fun loginnRequest(viewModel: LoginViewModel, userData: HashMap<String, Any>) {
    try {
        viewModel.validate.addSource(viewModel.repository.hitLoginn(userData), ValidateObserver(viewModel))
    }catch (e: NoInternetException) {
        // A new holder on each failure means addSource never receives a source it already tracks.
        viewModel.validateData = MutableLiveData()
        viewModel.validateData?.value = Resource.Error(e.message!!, Status.ERROR)
        viewModel.validate.addSource(viewModel.validateData!!, ValidateErrorObserver(viewModel))
    }
}
