/*
 * Relays the Error resource created by fetchRechargeCircle into rechargeData, so circle observers
 * see a lost connection like any other result.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer

import com.app.life_good.model.RechargeModel
import com.app.life_good.networks.Resource

class RechargeCircleErrorObserver(private val viewModel: HomeViewModel): Observer<Resource<RechargeModel>> {

    override fun onChanged(t: Resource<RechargeModel>?)
    {
        viewModel.rechargeData.value=t
    }
}
