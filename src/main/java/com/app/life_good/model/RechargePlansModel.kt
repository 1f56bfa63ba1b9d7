/*
 * Holds a nullable list of Plans under details, which is null by default.
 */
package com.app.life_good.model

data class RechargePlansModel(

    var details: ArrayList<Plans>? = null

)
