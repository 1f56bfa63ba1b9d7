/*
 * Holds a required name and a required Int drawable, both mutable vars.
 */
package com.app.life_good.model

data class DrawerModel(var name:String,var drawable:Int)
