/*
 * Keeps one shared, nullable SharedPreferences handle in a companion object and wraps reads and
 * writes around it. Reads fall back to the caller's default while the handle is null, and writes
 * silently do nothing. Writes go through apply(), which queues the disk write rather than waiting
 * for it.
 */
package com.application.services.zmcommonskit

import android.content.SharedPreferences
import java.util.ConcurrentModificationException

open class BasePreferenceManager {
    companion object PreferenceAccessor {
        @JvmField
        var preferences: SharedPreferences? = null

        fun getBoolean(key: String, defaultValue: Boolean): Boolean {
            // Returns defaultValue both when preferences is null and when the key is absent.
            return preferences?.getBoolean(key, defaultValue) ?: defaultValue
        }

        @Suppress("ApplySharedPref")
        fun saveBoolean(key: String, value: Boolean) {
            try {
                preferences?.edit()?.putBoolean(key, value)?.apply()
            } catch (e: ConcurrentModificationException) {
                // a concurrent write is silently skipped
            }
        }

        fun saveString(key: String, value: String) {
            try {
                preferences?.edit()?.putString(key, value)?.apply()
            } catch (e: ConcurrentModificationException) {
                // a concurrent write is silently skipped
            }
        }
    }
}
