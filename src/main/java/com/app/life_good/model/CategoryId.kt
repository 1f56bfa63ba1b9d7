/*
 * Parcelable category record with every field nullable and defaulting to null.
 */
package com.app.life_good.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Unlike CategoriesModel, _id defaults to null, and name, banner_image and drawable are absent.
 */
@Parcelize
data class CategoryId(

    var __v : Int? = null,
    var _id : Int? = null,
    var cat_name : String? = null,
    var created_at : String? = null,
    var description : String? = null,
    var edit_by : String? = null,
    var exclusive : String? = null,
    var image : String? = null,
    var status : String? = null,
    var type : String? = null,
    var updated_at : String? = null

): Parcelable
