package com.zomato.commons.helpers

import android.content.Context
import android.content.SharedPreferences

/**
 * The app-wide SharedPreferences, opened once through init(context). Reads before init return the
 * given default; writes before init are dropped. Note the argument order: putInt and putLong take
 * the value first and the key second, the other writers take the key first.
 */
object BasePreferencesManager {

    private const val PREFERENCES_NAME = "application_settings"

    @JvmStatic
    var preferences: SharedPreferences? = null
        private set

    @JvmStatic
    val instance: SharedPreferences?
        get() = preferences

    @JvmStatic
    fun init(context: Context) {
        if (preferences == null) {
            preferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        }
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String =
        preferences?.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = preferences?.getInt(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences?.getBoolean(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = preferences?.getLong(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putString(key: String, value: String?) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    @JvmStatic
    fun putInt(value: Int, key: String) {
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    @JvmStatic
    fun putLong(value: Long, key: String) {
        preferences?.edit()?.putLong(key, value)?.apply()
    }

    @JvmStatic
    fun putStringSet(key: String, value: Set<String>?) {
        preferences?.edit()?.putStringSet(key, value)?.apply()
    }

    @JvmStatic
    fun remove(key: String) {
        preferences?.edit()?.remove(key)?.apply()
    }

    @JvmStatic
    fun removeKeyFromPreference(key: String) = remove(key)
}
