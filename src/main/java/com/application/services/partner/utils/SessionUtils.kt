package com.application.services.partner.utils

import com.application.services.partner.remoteconfig.FeatureFlags

/** The current restaurant session as the order screens read it, and its reset at the session's end. */
object SessionUtils {
    fun getResId(): String = PartnerSettings.getResId()

    /** Clears the stored restaurant data (ConfigManager.clearPreferences), for error codes 1020 and 715. */
    fun reset() = ConfigManager.clearPreferences()

    /** Whether the restaurant's offline strip (status toggle and "view details" link) is shown. */
    fun isOfflineToggleEnabled(): Boolean = FeatureFlags.isResOfflineLinkEnabled()

    /** Whether the delivery toggle is locked off for this restaurant (disable_delivery_toggle). */
    fun isOrderingDisabled(): Boolean = PartnerSettings.isDisableDeliveryToggle

    /** The account kind the notification events carry: true for a POS restaurant. */
    fun getAccountType(): Boolean = PartnerSettings.isPosRes
}
