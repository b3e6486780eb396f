/*
 * Reads a JSON string saved in AppPreferences under the key of a preference-backed CacheConfig and
 * parses it into an NPSData object. It returns null when parsing throws.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.MerchantAppInstance
import com.application.services.partner.data.CacheConfig
import com.application.services.partner.data.NPSData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ListUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GroupModelLoader(private val cacheConfig: CacheConfig) : Function0<Any?> {
    override fun invoke(): Any? {
        // The cast sits outside the try. A CacheConfig of any other kind throws ClassCastException
        // to the caller instead of yielding null.
        val storage = cacheConfig as CacheConfig.PreferenceManagerCache
        val restaurantDetailCache = AppPreferences.getString(
            storage.key,
            ""
        )
        try {
            return MerchantAppInstance.instance.gson().fromJson(
                ListUtils.nullToEmpty(restaurantDetailCache),
                NPSData::class.java
            )
        } catch (e: Exception) {
            // The error is only logged to Crashlytics and not rethrown, so the caller gets null.
            val msg = "Deserialization error ${e.message}"
            FirebaseCrashlytics.getInstance().log(msg)
        }
        return null
    }

}
