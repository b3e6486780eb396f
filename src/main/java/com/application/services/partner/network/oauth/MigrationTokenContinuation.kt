/*
 * Finishes a token migration: after restaurant settings load, it saves the OAuth token and user
 * id, then clears the migration flag. On failure it only logs the step, so the flag keeps whatever
 * value it had.
 */
package com.application.services.partner.network.oauth

import androidx.constraintlayout.motion.widget.TokenMigrationCallback
import com.application.services.partner.SettingsManager
import com.zomato.loginkit.model.OauthToken

suspend fun migrateAccessToken(
    oauthToken: OauthToken,
    userId: Int?,
    logger: TokenMigrationCallback,
) {
    SettingsManager.fetchRestaurantSettings()
        .onSuccess {
            OAuthLoginKitDelegate.saveTokens(oauthToken, userId)
            MigrationFlag.migrationRunning.set(false)
        }.onFailure {
            logger.logStep("$" + it.message, "invalidating merchant token api failed")
        }
}
