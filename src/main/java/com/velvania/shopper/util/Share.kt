package com.velvania.shopper.util

import android.content.Context
import com.velvania.shopper.VelvaniaApplication

/**
 * Primitive settings in the app's "share" SharedPreferences file.
 */
object Share {
    /**
     * A getter, so every call goes through the application context. The platform keeps one
     * instance per file name.
     */
    private val preferences
        get() = VelvaniaApplication.getContext().getSharedPreferences("share", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    /**
     * The ?: covers a null from the platform, so a String is always returned.
     */
    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getFloat(key: String, defaultValue: Float): Float = preferences.getFloat(key, defaultValue)

    /** Stores a Boolean, String, Int, Long or Float; null removes the key, so its default is read again. */
    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            // A key set to null is removed, so the next read gets its default.
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Share can't store $key: ${value.javaClass}")
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }
}
