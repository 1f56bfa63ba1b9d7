/*
 * Forwards each profile-update Resource from the repository's LiveData into loginData unchanged,
 * once UpdateProfileCall registers it as a source.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.UserDataList
import com.app.life_good.networks.Resource

class UpdateProfileObserver(private val owner: UpdateProfileCall) :
    Observer<Resource<UserDataList>> {
    override fun onChanged(response: Resource<UserDataList>) {
        owner.viewModel.loginData.setValue(response)
    }
}
