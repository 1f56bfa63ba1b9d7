/*
 * Holds an optional list of HomeData entries under the key category.
 */
package com.app.life_good.model

data class OfferDataList(

    var category: ArrayList<HomeData>? = null
)
