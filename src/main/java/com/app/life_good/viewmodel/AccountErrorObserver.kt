/*
 * Copies each received account-list resource into the view model's accountData, the same
 * assignment the data observer makes, so both feed one stream.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer
import com.app.life_good.model.MyAccountData
import com.app.life_good.networks.Resource

/*
called in getMyAccount method
 */
class AccountErrorObserver (private val viewModel: LoginViewModel) :
    Observer<Resource<ArrayList<MyAccountData>>> {

    override fun onChanged(resource: Resource<ArrayList<MyAccountData>>) {
        viewModel.accountData.value = resource
    }
}
