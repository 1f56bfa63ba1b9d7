/*
 * Copies each user-data resource it observes into loginData, which both the forgot-password result
 * and its no-internet error reach.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.UserDataList
import com.app.life_good.networks.Resource

/*
called in forgotPassword method
 */
class LoginDataObserver(private val viewModel: LoginViewModel) :
    Observer<Resource<UserDataList>> {

    override fun onChanged(resource: Resource<UserDataList>) {
        viewModel.loginData.value = resource
    }
}
