/*
 * Observer that republishes each deals Resource it receives into the view model's dealData.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer

import com.app.life_good.model.DealsModel
import com.app.life_good.networks.Resource

class HomeViewModelApiGetFeaturedDealsObserver : Observer<Resource<DealsModel>> {
    private  var  viewmodel : HomeViewModel ?=null
    constructor(viewModel: HomeViewModel) {
        this.viewmodel = viewModel
    }

    override fun onChanged(resource: Resource<DealsModel>) {
        // With a null viewmodel, the ?. chain skips the assignment.
        viewmodel?.dealData?.value = resource
    }
}
