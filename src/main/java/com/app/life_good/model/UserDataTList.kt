/*
 * Pairs an optional UserData under data, null by default, with a required token string; it has no
 * separate user field.
 */
package com.app.life_good.model

data class UserDataTList(
    var data: UserData?= null,
    var token:String,
    )
