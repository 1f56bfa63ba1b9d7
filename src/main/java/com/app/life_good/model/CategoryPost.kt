/*
 * Pairs one required CategoriesModel with an optional list of them.
 */
package com.app.life_good.model

data class CategoryPost(

    var data : CategoriesModel,
    var category : ArrayList<CategoriesModel>? = null
)
