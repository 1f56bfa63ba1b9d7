package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.LevelEarningData
import com.app.life_good.networks.Resource

/*
called in apiLevelEarning method when there is no internet connection
 */
class LevelEarnErrorObserver (private val viewModel: LoginViewModel) :
    Observer<Resource<LevelEarningData>> {

    /**
     * Same forwarding as LevelEarnDataObserver, and it receives the single Error stored in the
     * offline holder.
     */
    override fun onChanged(resource: Resource<LevelEarningData>) {
        viewModel.levelEarnData.value = resource
    }
}
