/*
 * Groups beneficiary name, mobile, account, IFSC, id and OTP strings, each nullable and null by
 * default.
 */
package com.app.life_good.model

data class BeneficiaryPost(
    var bene_name: String? = null,
    var bene_mobile: String? = null,
    var bene_account_number: String? = null,
    var bene_ifsc: String? = null,
    var bene_id: String? = null,
    var otp: String? = null
)
