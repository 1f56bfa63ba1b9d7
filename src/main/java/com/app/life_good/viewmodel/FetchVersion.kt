/*
 * Sends the version data to the repository and mirrors its reply into validate. A missing
 * connection becomes an Error value, while other exceptions propagate.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun LoginViewModel.getVersionRequest(userData: HashMap<String, String>) {
    try {
        validate.addSource(repository.hitVersion(userData)) {
            validate.value = it
        }
    } catch (e: NoInternetException) {
        // validateData is replaced, not reused, on each offline failure.
        validateData = MutableLiveData()
        validateData?.value = Resource.Error(e.message!!, Status.ERROR)
        validate.addSource(validateData!!) {
            validate.value = it
        }
    }
}
