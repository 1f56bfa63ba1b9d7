/*
 * Wires the repository's exclusive LiveData into exclusiveData and forwards each emitted value;
 * when there is no connection, an error Resource goes through the same mediator instead.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.MutableLiveData

import com.app.life_good.common.NoInternetException
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status

suspend fun HomeViewModel.fetchExclusive() {
            try {
                exclusiveData.addSource(
                    repository.apiExclusiveData()
                ){
                    exclusiveData.value = it
                }
            } catch (e: NoInternetException) {
                // A fresh holder carries the error, so observers receive it the same way as a
                // normal response.
                exclusive = MutableLiveData()
                exclusive?.value =
                    Resource.Error(e.message!!, Status.ERROR)
                exclusiveData.addSource(
                    exclusive!!

                ) {
                    exclusiveData.value = it
                }
            }

}
