package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.model.PostData
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

class SignUpApiCall(val viewModel: LoginViewModel, private val userData: PostData) {
    suspend operator fun invoke() {
        try {
            val response = viewModel.repository.hitSignUp(userData)
            // Updates from the response reach validate's observers through SignUpApiObserver.
            viewModel.validate.addSource(response, SignUpApiObserver(viewModel))
        } catch (e: NoInternetException) {
            // Without a connection the error is published through a fresh LiveData source
            viewModel.validateData = MutableLiveData()
            // The value is set before addSource, so it is delivered once validate has an active
            // observer.
            viewModel.validateData?.value = Resource.Error(e.message!!, Status.ERROR)
            viewModel.validate.addSource(viewModel.validateData!!, SignUpApiErrorObserver(viewModel))
        }

    }
}
