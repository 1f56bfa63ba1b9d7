package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.model.PostData
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

class SignUpApiSuspendLambda(val internal: LoginViewModel, private val userData: PostData) {
    suspend operator fun invoke() {
        try {
            val data = internal.validate
            val response = internal.repository.hitSignUp(userData)
            // Updates from the response reach validate's observers through SignUpApiObserver.
            data.addSource(response, SignUpApiObserver(internal))
        } catch (e: NoInternetException) {
            // Without a connection the error is published through a fresh LiveData source
            internal.validateData = MutableLiveData()
            // The value is set before addSource, so it is delivered once validate has an active
            // observer.
            internal.validateData?.value = Resource.Error(e.message!!, Status.ERROR)
            internal.validate.addSource(internal.validateData!!, SignUpApiErrorObserver(internal))
        }

    }
}
