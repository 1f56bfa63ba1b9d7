/*
 * Holds a type string and a category_id, which defaults to 0.
 */
package com.app.life_good.model

data class CategoryType(

    var type : String? = null,
    var category_id : Int? = 0
)
