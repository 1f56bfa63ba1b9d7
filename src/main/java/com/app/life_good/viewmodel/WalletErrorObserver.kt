package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.WalletBalanceModel
import com.app.life_good.networks.Resource

/*
called in checkWalletBalance method when there is no internet connection
 */
class WalletErrorObserver(private val viewModel: LoginViewModel) :
    Observer<Resource<WalletBalanceModel>> {

    /**
     * Same forwarding as WalletDataObserver, and it receives the single Error stored in the
     * offline holder.
     */
    override fun onChanged(resource: Resource<WalletBalanceModel>) {
        viewModel.walletData.value = resource
    }
}
