/*
 * Holds one record tying a user_id to an offer_id, with its status and its creation and update
 * timestamps.
 */
package com.app.life_good.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompleteTaskModel(
    var _id: Int? = null,
    var _v: Int? = null,
    var user_id: String? = null,
    var offer_id: Int? = null,
    var status: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null
) : Parcelable
