package com.application.services.partner.utils

import com.application.services.partner.data.model.Restaurant

/** Reads of the outlet's stored state, over PartnerSettings. */
object PreferencesManager {

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = PartnerSettings.getBoolean(key, defaultValue)

    fun isPosOutlet(): Boolean = PartnerSettings.isPosRes

    fun isOutletOnline(): Boolean = PartnerSettings.deliveryEnabled

    /** Offline with a time set for it to come back on. */
    fun isOutletPaused(): Boolean = !PartnerSettings.deliveryEnabled && PartnerSettings.restaurantOffTime.isNotBlank()

    fun getResId(): String = PartnerSettings.resId

    fun getRestaurant(): Restaurant? = PartnerSettings.getRestaurant()

    fun clearPreferences() {
        ConfigManager.clearPreferences()
    }
}
