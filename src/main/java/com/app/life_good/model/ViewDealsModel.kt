/*
 * Wraps deals in an optional category list that starts as null rather than empty, so callers must
 * check for null first.
 */
package com.app.life_good.model

data class ViewDealsModel(
    var category:ArrayList<ViewDealsData>?=null
    )
