package com.torvato.lib_base.utils

import android.content.Context
import com.torvato.lib_base.BaseApp

/**
 * Small key-value store of the app, kept in its shared preferences.
 */
object MmkvUtils {
    private val preferences
        get() = BaseApp.instance.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun save(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getString(key: String): String? = preferences.getString(key, null)
}
