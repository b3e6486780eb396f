/*
 * Reads the cached orders JSON from preference storage under the cache key and parses it with Gson
 * into an orders response. If parsing throws, it logs the message to Crashlytics and returns null.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.data.CacheConfig
import com.application.services.partner.order.models.GetAllOrdersResponse as GetAllOrdersResponse2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.nullToEmpty
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DeserializeOrder(val cacheConfig: CacheConfig) :
    Function0<GetAllOrdersResponse2?> {
    override fun invoke(): GetAllOrdersResponse2? {
        // The cast sits outside the try, so only the preference-backed cache variant is accepted;
        // any other variant throws to the caller.
        val str =
            PartnerSettings.getString(
                (cacheConfig as CacheConfig.PreferenceManagerCache).key,
                ""
            )
        try {
            return MerchantApp.getGson().fromJson<GetAllOrdersResponse2>(
                str.nullToEmpty(),
                GetAllOrdersResponse2::class.java
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("Deserialization error ${e.message}")
        }
        return null
    }

}
