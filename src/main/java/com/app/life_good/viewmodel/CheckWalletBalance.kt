/*
 * Feeds the wallet-balance response for the given header map into walletData, or on
 * NoInternetException feeds a one-off holder already carrying an Error resource.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun LoginViewModel.checkWalletBalanceRequest(header: HashMap<String, String>) {
    try {
        walletData.addSource(repository.apiCheckWalletBalance(header),WalletDataObserver(this))
    } catch (e: NoInternetException) {
        wallet = MutableLiveData()
        // Set before addSource, so the error is already pending once the source is observed.
        wallet?.value = Resource.Error(e.message!!, Status.ERROR)
        walletData.addSource(wallet!!, WalletErrorObserver(this))
    }
}
