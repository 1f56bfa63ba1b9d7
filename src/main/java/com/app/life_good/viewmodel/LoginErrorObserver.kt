package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.UserDataList
import com.app.life_good.networks.Resource

/*
called in forgotPassword method when there is no internet connection
 */
class LoginErrorObserver(private val viewModel: LoginViewModel) :
    Observer<Resource<UserDataList>> {

    /**
     * Same forwarding as LoginDataObserver, and it receives the single Error stored in the offline
     * holder.
     */
    override fun onChanged(resource: Resource<UserDataList>) {
        viewModel.loginData.value = resource
    }
}
