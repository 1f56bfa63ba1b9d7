/*
 * Passes each wallet-balance resource it observes straight into walletData, the stream that
 * checkWalletBalanceRequest also adds this observer to.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.WalletBalanceModel
import com.app.life_good.networks.Resource

/*
called in checkWalletBalance method
 */
class WalletDataObserver(private val viewModel: LoginViewModel) :
    Observer<Resource<WalletBalanceModel>> {

    override fun onChanged(resource: Resource<WalletBalanceModel>) {
        viewModel.walletData.value = resource
    }
}
