/*
 * Starts the referral-code request and hooks its result into the view model's validate stream,
 * substituting a local error resource when the repository reports no internet.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun LoginViewModel.apiAddReferalCodeRequest(hashMap: HashMap<String, String>, map: HashMap<String, String>) {
    try {
        // Every repository emission reaches validate.
        validate.addSource(repository.addReferalCode(hashMap,map),ApiAddReferalCodeObserver(this))
    } catch (e: NoInternetException) {
        // A new holder per failure keeps each error a separate source.
        validateData = MutableLiveData()
        validateData?.value = Resource.Error(e.message!!, Status.ERROR)
        validate.addSource(validateData!!, ApiAddReferalCodeErrorObserver(this))
    }
}
