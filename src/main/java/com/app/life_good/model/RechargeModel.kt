/*
 * Pairs a details string, empty by default, with an optional list of RechargeDetails records.
 */
package com.app.life_good.model

data class RechargeModel(
    var details:String="",
    var recharge_detail:ArrayList<RechargeDetails>?=null

)
