/*
 * Mirrors each recharge plan resource from the repository LiveData into rechargeDataPlans
 * unchanged, so a null emission also sets its value to null.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer

import com.app.life_good.model.RechargePlansModel
import com.app.life_good.networks.Resource

class RechargePlansObserver(private val viewModel: HomeViewModel): Observer<Resource<RechargePlansModel>> {
    override fun onChanged(t: Resource<RechargePlansModel>?)
    {
        viewModel.rechargeDataPlans.value=t
    }
}
