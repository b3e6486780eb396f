package com.application.services.partner.utils

/** Clears the stored restaurant data when the session ends (ConfigManager.clearPreferences). */
object SessionCleaner {
    fun clear() = ConfigManager.clearPreferences()
}
