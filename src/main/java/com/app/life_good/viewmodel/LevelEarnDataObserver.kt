/*
 * Forwards each level-earning resource from the repository source into levelEarnData, which is
 * also the stream this observer is added to.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.LevelEarningData
import com.app.life_good.networks.Resource

/*
called in apiLevelEarning method
 */
class LevelEarnDataObserver(private val viewModel: LoginViewModel) :
    Observer<Resource<LevelEarningData>> {

    override fun onChanged(resource: Resource<LevelEarningData>) {
        viewModel.levelEarnData.value = resource
    }
}
