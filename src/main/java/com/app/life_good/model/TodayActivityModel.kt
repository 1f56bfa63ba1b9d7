/*
 * Holds an optional offer_id; @Parcelize supplies the Parcelable code from the constructor
 * property.
 */
package com.app.life_good.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodayActivityModel(
    var offer_id: TaskOfferID? = null
) : Parcelable
