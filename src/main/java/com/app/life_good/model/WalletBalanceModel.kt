/*
 * Keeps the wallet balance as a nullable Double that starts at 0.0 when no value is given.
 */
package com.app.life_good.model

data class WalletBalanceModel(
    var ebalance:Double?=0.0,

    )
