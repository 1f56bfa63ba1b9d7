/*
 * Describes one deal with its text, code, link, discount, price, dates and nested deal, store and
 * brand objects, and @Parcelize generates the Parcelable code so it can be passed in a Bundle.
 */
package com.app.life_good.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so ViewDealsData() builds an empty deal;
 * store_id and brand_id are val and cannot be reassigned afterwards.
 */
@Parcelize
data class ViewDealsData(

	var title: String? = null,
	var deal_id: DealsData? = null,
	var description: String? = null,
	var image: String? = null,
	var code: String? = null,
	var link: String? = null,
	var discount_type: String? = null,
	var discount: Int? = null,
	var price: Int? = null,
	var start_date: String? = null,
	var expire_date: String? = null,
	var __v: Int? = null,
	var _id: Int? = null,
	var created_at: String? = null,
	var updated_at: String? = null,
	val store_id: StoreId? = null,
	val brand_id: BrandId? = null

) : Parcelable
