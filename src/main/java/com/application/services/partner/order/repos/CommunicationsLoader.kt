/*
 * Reads a JSON string from PartnerSettings under the cache config's key and parses it into
 * CommunicationsData. As a Function0 it can be passed wherever a no-argument loader is expected.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.data.CacheConfig
import com.application.services.partner.ui.snippet.model.CommunicationsData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.nullToEmpty
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class CommunicationsLoader(private val cacheConfig: CacheConfig) : Function0<Any?>{

    override fun invoke(): Any? {
        // The cast requires the constructor argument to be the PreferenceManagerCache variant.
        return PartnerSettings.getString((cacheConfig as CacheConfig.PreferenceManagerCache).key, "").let {
            try {
                MerchantApp.gson.fromJson(nullToEmpty(it), CommunicationsData::class.java)
            }catch (e:Exception){
                // A parse failure is only logged to Crashlytics, and the caller receives null.
                FirebaseCrashlytics.getInstance().log("Deserialization error ${e.message}")
                null
            }
        }
    }

}
