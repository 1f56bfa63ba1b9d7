/*
 * Starts the send request with the given headers and forwards its results into validate, the same
 * stream that login uses; when offline, a prebuilt error goes in instead.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import java.util.HashMap

suspend fun sendRequestRequest(viewModel: LoginViewModel, header: HashMap<String, String>) {
    try {
        viewModel.validate.addSource(viewModel.repository.apiSendRequest(header), SendRequestObserver(viewModel))
    }catch (e: NoInternetException) {
        // Replaces the holder that loginnRequest may also have set.
        viewModel.validateData = MutableLiveData()
        viewModel.validateData?.value = Resource.Error(e.message!!, Status.ERROR)
        viewModel.validate.addSource(viewModel.validateData!!, SendRequestErrorObserver(viewModel))
    }
}
