package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.UserDataList
import com.app.life_good.networks.Resource

class UpdateProfileObserver1(private val owner: UpdateProfileSuspendLambda) :
    Observer<Resource<UserDataList>> {
    override fun onChanged(response: Resource<UserDataList>) {
        // setValue needs the main thread, where LiveData delivers onChanged calls.
        owner.internal.loginData.setValue(response)
    }
}
