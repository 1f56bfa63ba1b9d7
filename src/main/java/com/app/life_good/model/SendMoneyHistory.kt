/*
 * Wraps a single SendMoneyData under data, which stays null when absent.
 */
package com.app.life_good.model

data class SendMoneyHistory (

    var data: SendMoneyData? = null

)
