/*
 * Carries a required integer status code and message string, neither of which can be null.
 */
package com.app.life_good.model

data class VarifyModel(
    var statusCode:Int,
    var message:String
)
