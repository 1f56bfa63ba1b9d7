/*
 * Relays each popular-offers repository value unchanged into offersData, replacing whatever the
 * my-offers fetch put there.
 */
package com.app.life_good.viewmodel

import androidx.lifecycle.Observer

import com.app.life_good.model.OfferDataList
import com.app.life_good.networks.Resource

class PopularOffersObserver(private val viewModel: HomeViewModel): Observer<Resource<OfferDataList>>
{
    override fun onChanged(t: Resource<OfferDataList>?)
    {
        viewModel.offersData.value=t
    }

}
