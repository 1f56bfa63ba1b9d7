package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

class UpdateProfileSuspendLambda(val internal: LoginViewModel, private val userData: HashMap<String, String>) {
    suspend operator fun invoke() {
        try {
            val data = internal.loginData
            val response = internal.repository.updateProfile(userData)
            // Every update of the response is copied into loginData by UpdateProfileObserver1.
            data.addSource(response, UpdateProfileObserver1(this))
        } catch (e: NoInternetException) {
            // Without a connection the error is published through a fresh LiveData source
            internal.data = MutableLiveData()
            internal.data?.value = Resource.Error(e.message!!, Status.ERROR)
            // A new data instance each time means addSource never receives an already added
            // source.
            internal.loginData.addSource(internal.data!!, UpdateProfileObserver2(this))
        }

    }
}
