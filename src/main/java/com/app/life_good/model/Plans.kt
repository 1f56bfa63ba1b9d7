/*
 * Holds one plan's amount, detail, talktime and validity as nullable strings.
 */
package com.app.life_good.model

data class Plans(
    var amount: String? = null,
    var detail: String? = null,
    var talktime: String? = null,
    var validity: String? = null
)
