/*
 * Generic response wrapper holding an optional message, success flag and typed payload.
 */
package com.app.life_good.model

data class ApiResponse<out T>(
    val message: String ?= null,
    val success: Boolean ?= null,
    val data: T? = null)
