/*
 * Pushes the Error resource that fetchRechargePlans builds when there is no connection into
 * rechargeDataPlans, the stream that normal plan results also use.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer

import com.app.life_good.model.RechargePlansModel
import com.app.life_good.networks.Resource

class RechargePlansErrorObserver(private val viewModel: HomeViewModel): Observer<Resource<RechargePlansModel>> {
    override fun onChanged(t: Resource<RechargePlansModel>?)
    {
        viewModel.rechargeDataPlans.value=t
    }
}
