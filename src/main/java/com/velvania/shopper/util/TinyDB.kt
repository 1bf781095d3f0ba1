/*
 * Stores lists, single objects, doubles and booleans in the default SharedPreferences of the given
 * context. Objects go through gson as JSON strings, and getObject or getListObject turns them back
 * into the requested class. The instance keeps no state of its own, so separate TinyDB objects
 * read and write the same entries.
 */
package com.velvania.shopper.util

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Objects and lists kept as JSON (gson) in the app's default SharedPreferences; doubles as text.
 */
@Suppress("DEPRECATION")
class TinyDB(context: Context) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val gson = Gson()

    /** A missing key gives an empty list. */
    fun <T> getListObject(key: String, mClass: Class<T>): ArrayList<T> {
        val json = preferences.getString(key, null) ?: return arrayListOf()
        // getParameterized builds the type ArrayList<mClass>, so gson creates elements of mClass
        // and not generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList::class.java, mClass).type)
    }

    fun putListObject(key: String, objArray: ArrayList<Any>) {
        // apply updates the in-memory values at once and writes to disk later, so a get right
        // after it already sees the new value.
        preferences.edit().putString(key, gson.toJson(objArray)).apply()
    }

    /** A missing key gives null. */
    fun <T> getObject(key: String, classOfT: Class<T>): T? {
        val json = preferences.getString(key, null) ?: return null
        return gson.fromJson(json, classOfT)
    }

    fun putObject(key: String, obj: Any?) {
        preferences.edit().putString(key, gson.toJson(obj)).apply()
    }

    /**
     * A double is kept as text, for example 12.5 as "12.5". A missing key or text that does not
     * parse gives the default.
     */
    fun getDouble(key: String, defaultValue: Double): Double =
        preferences.getString(key, null)?.toDoubleOrNull() ?: defaultValue

    fun putDouble(key: String, value: Double) {
        preferences.edit().putString(key, value.toString()).apply()
    }

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
