/*
 * Fetches the account and routes the result into accountData. The repository's LiveData becomes a
 * source whose values are copied across. If the call throws, a new MutableLiveData preset with an
 * Error takes its place.
 */
package com.app.life_good.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun LoginViewModel.getMyAccountRequest(header: HashMap<String, String>) {
    try {
        accountData.addSource(repository.getMyAccount(header)) {
            accountData.value = it
        }
    } catch (e: NoInternetException) {
        // A fresh holder is made for each failure, and sources added on earlier calls stay
        // attached to accountData.
        account = MutableLiveData()
        account?.value = Resource.Error(e.message!!, Status.ERROR)
        accountData.addSource(account!!) {
            accountData.value = it
        }
    } catch (e: Exception) {
        // Other failures reach accountData as an Error too, so observers stop waiting.
        Log.e("ex","${e.message}")
        account = MutableLiveData()
        account?.value = Resource.Error(e.message.toString(), Status.ERROR)
        accountData.addSource(account!!) {
            accountData.value = it
        }
    }
}
