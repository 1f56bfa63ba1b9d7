/*
 * Forwards each resource the redeem request emits into redeemData unchanged, whatever its status,
 * to observers of the view model.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.MyAccountData
import com.app.life_good.networks.Resource

internal class RedeemApiObserver(private val viewModel: LoginViewModel
) : Observer<Resource<MyAccountData>> {
    override fun onChanged(resource: Resource<MyAccountData>) {
        viewModel.redeemData.value = resource
    }
}
