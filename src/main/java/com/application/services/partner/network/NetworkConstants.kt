package com.application.services.partner.network

import com.application.services.partner.BuildConfig
import com.application.services.partner.utils.PartnerSettings

class NetworkConstants {

    companion object {
        @JvmField val buildNumber = BuildConfig.BUILD_NUMBER
        /**
         * This is read once when the companion is first used, so a later change to the setting is
         * not seen by these fields.
         */
        @JvmField val apiEndPoint = PartnerSettings.getString(key = "api_end_point", value = "https://api.partner.example/")
        /**
         * Same value as apiEndPoint.
         */
        @JvmField val baseUrl = apiEndPoint
        @JvmField val appVersion = "6.0.3"
        @JvmField val websiteUrl = "https://www.partner.example"

        /** Whether the app talks to the staging server (the debug setting the network kit reads too). */
        val isStaging: Boolean
            get() = PartnerSettings.getBoolean("staging_enabled", false)
    }
}
