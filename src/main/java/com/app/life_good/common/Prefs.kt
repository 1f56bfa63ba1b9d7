/*
 * Wraps one private SharedPreferences file: strings are stored as they are, other values as Gson
 * JSON, and getObject parses that JSON back, giving null when the key is missing or parsing fails.
 * Writes use apply, so they return before the data reaches disk.
 */
package com.app.life_good.common

import android.content.Context
import com.google.gson.Gson

class Prefs private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("life_good_prefs", Context.MODE_PRIVATE)

    val all: Map<String, *> get() = prefs.all

    fun save(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /**
     * A String argument resolves to the more specific String? overload above, so plain strings are
     * never JSON-quoted.
     */
    fun save(key: String, value: Any?) = prefs.edit().putString(key, Gson().toJson(value)).apply()

    fun getString(key: String, def: String): String? = prefs.getString(key, def)

    fun <T> getObject(key: String, clazz: Class<T>): T? =
        try { Gson().fromJson(prefs.getString(key, null), clazz) } catch (e: Exception) { null }

    fun removeAll() = prefs.edit().clear().apply()

    companion object {
        fun with(context: Context): Prefs? = Prefs(context.applicationContext ?: context)
    }
}
