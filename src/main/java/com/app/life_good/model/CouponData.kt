/*
 * Describes one coupon: its code, discount, start and expire dates and timestamps, with every
 * field nullable and Parcelable.
 */
package com.app.life_good.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The usedcoupon field nests another CouponData of the same shape.
 */
@Parcelize
data class CouponData(
    var name: String? = null,
    var usedcoupon: CouponData? = null,
    var description: String? = null,
    var image: String? = null,
    var code: String? = null,
    var discount: Int? = null,
    var __v: Int? = null,
    var _id: Int? = null,
    var coupon_id: Int? = null,
    var start_date: String? = null,
    var expire_date: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var user_id: Int? = null
) : Parcelable
