package com.application.services.partner

import android.content.Context
import com.application.services.partner.network.oauth.RenewTokenHelper
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The work of SettingsManager.syncSettings on its background coroutine: the configs, the database and the
 * caches are reset. A logout ([isLogoutCall]) also ends the session that is open (tokens or an outlet saved):
 * the tokens and the outlet are removed and the app starts again from its launcher, which opens the login.
 */
class ClearResourcesOnLogoutCoroutine(private val context: Context, private val isLogoutCall: Boolean) {
    suspend fun run() {
        val sessionOpen = SettingsManager.isLoggedIn || AppPreferences2.resId.isNotBlank()
        SettingsManager.resetConfigsAndDB(context, isLogoutCall)
        if (isLogoutCall && sessionOpen) {
            RenewTokenHelper.clearStoredTokens()
            ConfigManager.clearPreferences()
            withContext(Dispatchers.Main) { AppUtils2.restartApp(context) }
        }
    }
}
