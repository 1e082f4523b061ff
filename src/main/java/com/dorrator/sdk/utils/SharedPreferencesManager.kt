/*
 * Reads and writes strings in one private preferences file. Writes use apply, so later reads see
 * them at once while saving to disk happens in the background.
 */
package com.dorrator.sdk.utils

import android.content.Context

class SharedPreferencesManager(context: Context) {
    private val preferences = context.getSharedPreferences("ivsdk_preferences", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun clear() = preferences.edit().clear().apply()
}
