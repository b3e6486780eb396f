package com.application.services.partner.utils

/** The current restaurant session as the order screens read it, and its reset at the session's end. */
object SessionUtils {
    fun getResId(): String = PartnerSettings.getResId()

    /** Clears the stored restaurant data (ConfigManager.clearPreferences), for error codes 1020 and 715. */
    fun reset() = ConfigManager.clearPreferences()
}
