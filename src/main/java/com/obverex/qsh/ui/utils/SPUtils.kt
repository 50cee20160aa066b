/*
 * Stores and reads app settings in one private SharedPreferences file named sp_config. put chooses
 * the typed setter from the value's runtime type and writes with apply. Only Boolean and String
 * values have getters here.
 */
package com.obverex.qsh.ui.utils

import android.content.Context
import android.content.SharedPreferences

import com.obverex.qsh.ui.AppCore

/**
 * 应用的SharedPreferences读写
 */
object SPUtils {
    private const val FILE_NAME = "sp_config"

    /**
     * Looked up on each use, so a new Application (set in AppCore) gets its own preferences.
     */
    private val sp: SharedPreferences
        get() = AppCore.app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * 保存值；String、Boolean、Int、Long、Float按原类型保存，其他类型保存其toString()
     */
    fun put(key: String, value: Any) {
        // apply() returns before the disk write finishes. E.g. put("k", 1.5) falls to the else
        // branch and stores the Double as the string "1.5".
        sp.edit().apply {
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = sp.getBoolean(key, defaultValue)

    /**
     * The elvis operator turns a null from the platform call into defaultValue, so the result is
     * never null.
     */
    fun getString(key: String, defaultValue: String = ""): String = sp.getString(key, defaultValue) ?: defaultValue
}
