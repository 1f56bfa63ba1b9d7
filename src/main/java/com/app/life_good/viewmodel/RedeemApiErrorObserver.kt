/*
 * Copies the offline error resource that redeemRequest builds into redeemData unchanged, so
 * observers handle it like any other result.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.MyAccountData
import com.app.life_good.networks.Resource

internal class RedeemApiErrorObserver(private val viewModel: LoginViewModel
) : Observer<Resource<MyAccountData>> {
    override fun onChanged(resource: Resource<MyAccountData>) {
        viewModel.redeemData.value = resource
    }
}
