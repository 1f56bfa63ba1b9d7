/*
 * Holds one beneficiary's bank account details and amount, every field nullable and null by
 * default.
 */
package com.app.life_good.model

data class BeneficiaryData (
    var AccountNumber: String? = null,
    var AccountType: String? = null,
    var BeneficiaryName: String? = null,
    var IfscCode: String? = null,
    var beneficiaryId: String? = null,
    var bene_id: String? = null,
    var amount: String? = null
)
