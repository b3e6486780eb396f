/*
 * Decides when the stored access token needs renewing, clears stored tokens, and turns Retrofit
 * responses into login results. renewTokenIfNeeded reads the token fields from AppPreferences and
 * blocks the calling thread during renewal.
 */
package com.application.services.partner.network.oauth

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.AppContextHolder
import com.zomato.loginkit.common.LoginResult
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import retrofit2.Response

object RenewTokenHelper {
    @JvmField
    var renewAttempts: Int = 0

    class RenewTokenException(message: String?, throwable: Throwable?) : Exception(message, throwable) {
    }

    /**
     * Removes every token key that renewTokenIfNeeded reads, so afterwards no token counts as
     * present.
     */
    @JvmStatic
    fun clearStoredTokens() {
        AppPreferences.remove("z_access_token")
        AppPreferences.remove("z_refresh_token")
        AppPreferences.remove("z_token_expires_at")
        AppPreferences.remove("z_access_token_type")
        AppPreferences.remove("z_token_last_updated_at")
        AppPreferences.remove("access_token")
    }

    /**
     * A success needs a non-null body. Otherwise the JSON message of the error body becomes the
     * error, and a missing body, bad JSON or absent message key falls back to the generic string.
     * For example, {"message":"expired"} yields the error "expired".
     */
    @JvmStatic
    fun toResult(response: Response<*>): LoginResult<Any?> {
        return if (response.isSuccessful && response.body() != null) {
            LoginResult.success(response.body())
        } else {
            LoginResult.error(
                try {
                    val source = response.errorBody()?.source()
                    source?.request(Long.MAX_VALUE) // Buffer the entire body.
                    val buffer = source?.buffer
                    // Reading a clone leaves the buffered body unconsumed.
                    val error = buffer?.clone()?.readUtf8()
                    if (error != null) JSONObject(error).getString("message") else AppContextHolder.mContext.getString(
                        R.string.oops_something_went_wrong)
                } catch (e: Exception) {
                    AppContextHolder.mContext.getString(R.string.oops_something_went_wrong)
                })
        }
    }

    /**
     * Synchronized on the object, so concurrent requests check and renew one at a time.
     */
    @Synchronized
    fun renewTokenIfNeeded() {
        val doesATExists = (AppPreferences.getString("z_access_token", "").length > 0) ||
                (AppPreferences.getString("access_token", "").isNotEmpty())
        val expiresAt = AppPreferences.getString("z_token_expires_at", "")
        val lastUpdatedAt = AppPreferences.getLong("z_token_last_updated_at", 0L)
        val tokenAlreadyRenewed = lastUpdatedAt > System.currentTimeMillis()
        // Renews when z_access_token is set and either the last update time is in the future or
        // expiry, in epoch seconds, is within an hour. For example, expiresAt = now + 1800 s gives
        // 1,800,000 ms ≤ 3,600,000, so it renews.
        if (doesATExists && AppPreferences.getString("z_access_token", "").isNotEmpty() &&
                (tokenAlreadyRenewed || expiresAt.length > 0 &&
                        expiresAt.toLong() * 1000 - System.currentTimeMillis() <= (60 * 60 * 1000))) {
            runBlocking {
                OAuthLoginHelperHolder.helper?.let { renewTokenAction() }
            }
            // Sent whenever the condition holds, even when helper is null and no renewal runs.
            AnalyticsEvent(
                eventName = "auth_renew_token_init",
                tags = arrayOf(AppPreferences.getResId())
            ).send()
        }
    }
}
