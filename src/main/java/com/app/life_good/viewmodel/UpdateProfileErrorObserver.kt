/*
 * Copies each observed profile Resource unchanged into the owning call's view model loginData, so
 * loginData's observers receive it.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.UserDataList
import com.app.life_good.networks.Resource

class UpdateProfileErrorObserver(private val owner: UpdateProfileCall) :
    Observer<Resource<UserDataList>> {
    override fun onChanged(response: Resource<UserDataList>) {
        // setValue delivers synchronously and needs the main thread, where LiveData calls
        // onChanged.
        owner.viewModel.loginData.setValue(response)
    }
}
