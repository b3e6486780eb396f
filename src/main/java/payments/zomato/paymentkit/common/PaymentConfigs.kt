/*
 * Reads and writes single primitive values in a private SharedPreferences file, picking the typed
 * getter or putter from the runtime type of the default or stored value.
 */
package payments.zomato.paymentkit.common

import android.content.Context
import android.content.SharedPreferences

object PaymentConfigs {

    const val DEVICE_UID = "device_uid"

    private const val PREFERENCES_FILE_NAME = "payment_preferences"

    inline fun <reified T> getFromPref(context: Context, key: String, defValue: T): T {
        val pref = context.getPreferences()
        // The branch follows defValue's runtime type, so a null default or any type other than
        // Boolean, Float, Int, Long or String throws NullPointerException; for example, a default
        // of 0L calls getLong.
        return when (defValue) {
            is Boolean -> pref.getBoolean(key, defValue)
            is Float -> pref.getFloat(key, defValue)
            is Int -> pref.getInt(key, defValue)
            is Long -> pref.getLong(key, defValue)
            is String -> pref.getString(key, defValue)
            else -> throw NullPointerException()
        } as T
    }

    fun <T> storeToPref(context: Context, key: String, result: T) {
        val editor = context.getPreferences().edit()
        when (result) {
            is Boolean -> editor.putBoolean(key, result)
            is Float -> editor.putFloat(key, result)
            is Int -> editor.putInt(key, result)
            is Long -> editor.putLong(key, result)
            is String -> editor.putString(key, result)
            else -> throw NullPointerException()
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }

    /**
     * PublishedApi lets the public inline getFromPref call this internal extension from callers'
     * inlined code.
     */
    @PublishedApi
    internal fun Context.getPreferences(): SharedPreferences {
        return getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }
}
