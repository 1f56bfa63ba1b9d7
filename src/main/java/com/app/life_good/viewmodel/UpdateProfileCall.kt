package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

class UpdateProfileCall(val viewModel: LoginViewModel, private val userData: HashMap<String, String>) {
    suspend operator fun invoke() {
        try {
            val response = viewModel.repository.updateProfile(userData)
            // Every update of the response is copied into loginData by UpdateProfileObserver.
            viewModel.loginData.addSource(response, UpdateProfileObserver(this))
        } catch (e: NoInternetException) {
            // Without a connection the error is published through a fresh LiveData source
            viewModel.data = MutableLiveData()
            viewModel.data?.value = Resource.Error(e.message!!, Status.ERROR)
            // A new data instance each time means addSource never receives an already added
            // source.
            viewModel.loginData.addSource(viewModel.data!!, UpdateProfileErrorObserver(this))
        }

    }
}
