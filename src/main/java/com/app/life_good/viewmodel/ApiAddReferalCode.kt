package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import kotlin.jvm.internal.Ref

suspend fun LoginViewModel.apiAddReferalCode(hashMap: Ref.ObjectRef<HashMap<String, Any>>, map: HashMap<String, Any>) {
    try {
        // hashMap.element unwraps the Ref holder, and every repository emission reaches validate.
        validate.addSource(repository.addReferalCode(hashMap.element,map),ReferalCodeObserver(this))
    } catch (e: NoInternetException) {
        // Offline: a fresh single-Error source is used, and the exception must carry a message.
        validateData = MutableLiveData()
        validateData?.value = Resource.Error(e.message!!, Status.ERROR)
        validate.addSource(validateData!!, ReferalCodeErrorObserver(this))
    }
}
