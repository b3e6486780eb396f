package com.application.services.partner.utils

/**
 * The notification settings' view of the stored preferences (PartnerSettings): plain reads and the
 * ring volume row's flags.
 */
object PromoPrefs {

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = PartnerSettings.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = PartnerSettings.getInt(key, defaultValue)

    /** The ring volume row shows when the user may alter order notifications. */
    fun isRingVolumeSettingEnabled(): Boolean = PartnerSettings.isOrderNotificationsAlter

    /** Whether order notifications ring (are on), the row's first switch. */
    fun isRingVolumeOverridden(): Boolean = PartnerSettings.isOrderNotificationsEnabled

    /** Whether orders ring in silent mode, the row's second switch. */
    fun isRingtoneRepeatEnabled(): Boolean = PartnerSettings.isRingEnabledSilentMode()
}
