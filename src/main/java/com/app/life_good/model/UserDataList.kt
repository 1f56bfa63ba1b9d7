/*
 * Holds a required token string alongside two optional UserData values, user and data, which both
 * default to null.
 */
package com.app.life_good.model

data class UserDataList(
    var token:String,
    var user: UserData?= null,
    var data: UserData?= null,
    )
