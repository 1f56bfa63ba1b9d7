/*
 * Forwards each account-list resource emitted by an observed source into the view model's
 * accountData, so its observers see that emission.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.MyAccountData
import com.app.life_good.networks.Resource

/*
called in getMyAccount method
 */
class AccountDataObserver(private val viewModel: LoginViewModel) :
    Observer<Resource<ArrayList<MyAccountData>>> {

    override fun onChanged(resource: Resource<ArrayList<MyAccountData>>) {
        viewModel.accountData.value = resource
    }
}
