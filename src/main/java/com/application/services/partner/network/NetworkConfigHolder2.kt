package com.application.services.partner.network

import com.application.services.partner.MerchantApp
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.NetworkPreferencesInterface
import kotlin.jvm.internal.SharedKitHelpers

object NetworkConfigHolder2 {

    // shared preferences instance, created on first use
    val networkPreferences: NetworkPreferencesInterface = run {
        // The instance stored in SharedKitHelpers.networkPreferences is created only if absent and then reused, so every holder
        // shares one preferences object.
        if (SharedKitHelpers.networkPreferences == null) {
            SharedKitHelpers.networkPreferences = ZomatoNetworkKitPreferences()
        }
        SharedKitHelpers.networkPreferences as NetworkPreferencesInterface
    }

    /**
     * Built once from the same preferences instance.
     */
    val networkClient = NetworkConfig(networkPreferences)

    /**
     * Read when this object is first initialised, so the application instance must already exist
     * by then.
     */
    val merchantApp: MerchantApp = MerchantApp.getInstance()

    val tag = NetworkConfigHolder2::class.java.simpleName

    @JvmStatic
    var currentLabel: String? = null
}
