/*
 * Runs the login call for the given type and mirrors its LiveData into loginData. A missing
 * connection is turned into an Error value instead.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.model.PostData
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun LoginViewModel.loginRequest(userData: PostData, type: Int) {
    try {
        // hitLogin may throw NoInternetException before any source is attached.
        val response = repository.hitLogin(userData,type)
        loginData.addSource(response) {
            loginData.value = it
        }
    } catch (e: NoInternetException) {
        data = MutableLiveData()
        data?.value = Resource.Error(e.message!!, Status.ERROR)
        loginData.addSource(data!!) {
            loginData.value = it
        }
    }
}
