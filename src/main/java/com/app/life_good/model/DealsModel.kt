/*
 * Wraps a nullable list of DealsData in the category property.
 */
package com.app.life_good.model

import java.util.ArrayList

data class DealsModel
(
    var category: ArrayList<DealsData>? = null
)
