/*
 * Pairs a list of BeneficiaryData with status and message strings, none of them nullable.
 */
package com.app.life_good.model

import java.util.ArrayList

data class BeneficiaryStatus (
    var data : ArrayList<BeneficiaryData>,
    var status : String,
    var msg: String
)
