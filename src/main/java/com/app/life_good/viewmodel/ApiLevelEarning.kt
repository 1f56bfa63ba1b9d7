/*
 * Attaches the level-earning request's result to levelEarnData; if the repository throws
 * NoInternetException, an Error resource built from its message is attached instead through the
 * error observer.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun LoginViewModel.apiLevelEarningRequest(hashMap: HashMap<String, String>,map: HashMap<String, Any>) {
    try {
        levelEarnData.addSource(repository.apiLevelEarning(hashMap,map),LevelEarnDataObserver(this))
    } catch (e: NoInternetException) {
        levelEarn = MutableLiveData()
        levelEarn?.value = Resource.Error(e.message!!, Status.ERROR)
        levelEarnData.addSource(levelEarn!!, LevelEarnErrorObserver(this))
    }
}
