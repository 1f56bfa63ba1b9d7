/*
 * Holds one money transfer result as nullable strings, covering account, fees, transaction ids,
 * amounts, balance, response text and status; each field defaults to null.
 */
package com.app.life_good.model

data class SendMoneyData (

    var AccountName: String? = null,

    var AccountNumber: String? = null,

    var Fees: String? = null,

    var TransId: String? = null,

    var TxnId: String? = null,

    var amount: String? = null,

    var bal: String? = null,

    var billAmount: String? = null,

    var mobileNo: String? = null,

    var resText: String? = null,

    var status: String? = null

)
