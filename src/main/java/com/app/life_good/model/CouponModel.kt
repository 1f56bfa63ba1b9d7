/*
 * Wraps a nullable list of CouponData under category, and is not Parcelable itself.
 */
package com.app.life_good.model

data class CouponModel(
    var category: ArrayList<CouponData>? = null
)
