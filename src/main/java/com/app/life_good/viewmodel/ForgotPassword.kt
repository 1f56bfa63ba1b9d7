/*
 * Sends the forgot-password request and routes its result into loginData, the same stream the
 * login observers write, with a no-internet Error resource substituted when the repository throws.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun LoginViewModel.forgotPasswordRequest(userData: HashMap<String, String>) {
    try {
        loginData.addSource(repository.hitForgotPassword(userData),LoginDataObserver(this))
    } catch (e: NoInternetException) {
        data = MutableLiveData()
        data?.value = Resource.Error(e.message!!, Status.ERROR)
        loginData.addSource(data!!,LoginErrorObserver(this))
    }
}
