package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.UserDataList
import com.app.life_good.networks.Resource

class UpdateProfileObserver2(private val owner: UpdateProfileSuspendLambda) :
    Observer<Resource<UserDataList>> {
    override fun onChanged(it: Resource<UserDataList>) {
        // Republishes the offline error resource on loginData without changing it.
        owner.internal.loginData.setValue(it)
    }
}
