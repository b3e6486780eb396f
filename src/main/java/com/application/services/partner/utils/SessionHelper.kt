package com.application.services.partner.utils

/**
 * What the repositories do with the stored restaurant data when the session ends (error codes 1020
 * and 715): it is cleared, as ConfigManager.clearPreferences does.
 */
object SessionHelper {
    fun clearSession() = ConfigManager.clearPreferences()

    fun refresh() = ConfigManager.clearPreferences()
}
