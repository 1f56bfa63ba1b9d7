/*
 * Pairs a single UserData value with the name data and does nothing else.
 */
package com.app.life_good.model

data class PostData(
    var data: UserData,

)
