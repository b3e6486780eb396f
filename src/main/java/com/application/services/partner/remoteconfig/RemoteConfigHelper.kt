package com.application.services.partner.remoteconfig

import com.application.services.partner.R
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

/**
 * Settings, defaults and the live-update listener are applied once, when this object is first
 * touched.
 */
object RemoteConfigHelper {

    init {
        val remoteConfig = Firebase.remoteConfig
        // One hour, in seconds
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings { a(3600L) })
        // Defaults from the XML resource back any key the backend has not yet delivered.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        addConfigUpdateListener()
    }

    /**
     * Returns the value for "home_festive_json", falling back to the XML default.
     */
    fun getHomeFestiveJson(): String {
        return FirebaseRemoteConfig.getInstance().getString("home_festive_json")
    }

    /**
     * The boolean flag of the given key, falling back to the XML default (false when none).
     */
    fun getRemoteFlag(key: String): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }

    /**
     * The string value of the given key, falling back to the XML default (empty when none).
     */
    fun getBoolean(key: String): Boolean = getRemoteFlag(key)

    fun isAndroidPhotoPickerEnabled(): Boolean = FeatureFlags.isAndroidPhotoPickerEnabled()

    fun isAddUserPhotoShootFlowEnabled(): Boolean = getRemoteFlag("is_add_user_photo_shoot_flow_enabled")

    fun isOrderTtsEnabled(): Boolean = getRemoteFlag("is_order_tts_enabled")

    /** The helper itself, for callers that reach it as a singleton. */
    @JvmStatic
    fun getInstance(): RemoteConfigHelper = this

    /** Whether a tap on an order status tab selects the tab (the infinite order list scrolls to it), else it filters the list. */
    fun isTabSelectionEnabled(): Boolean = FeatureFlags.isInfiniteOrderScrollEnabled()

    /** Whether orders are refetched when a status toggle response asks for it. */
    fun isRefreshOrderOnResStatusToggle(): Boolean = getRemoteFlag("is_refresh_order_on_res_status_toggle")

    /** Whether the download report request goes as a body (else as a query map). */
    fun isDownloadReportingRequestEnabled(): Boolean = getRemoteFlag("is_download_reporting_request_enabled")

    fun getRemoteString(key: String): String {
        return FirebaseRemoteConfig.getInstance().getString(key)
    }

    private fun addConfigUpdateListener() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(remoteConfig))
    }
}
