/*
 * Nullable category record; every property has a default, so a no-argument constructor exists.
 */
package com.app.life_good.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoriesModel(

    var name: String? = null,
    var cat_name: String? = null,
    var description: String? = null,
    var image: String? = null,
    var banner_image: String? = null,
    var exclusive: String? = null,
    var status: String? = null,
    var type: String? = null,
    var edit_by: String? = null,
    var _id: Int? = 0,
    var created_at: String? = null,
    var drawable: Int? = 0

): Parcelable
