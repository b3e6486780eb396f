package com.application.services.partner

import com.application.services.partner.utils.PartnerSettings

/**
 * Feature switches of the app, read from the restaurant config that ConfigManager stores.
 */
object AppFeatures {

    /** The menu score is synced only where the restaurant has the menu score (v2) enabled. */
    fun isMenuScoreSyncEnabled(): Boolean = PartnerSettings.getBoolean("is_menu_score_v2_enabled", false)
}
