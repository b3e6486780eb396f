/*
 * Renews the OAuth token once: it prepares the login session, runs the renewal step, then tracks
 * each outcome as an AuthMetrics event. A successful response carrying a token is saved, while a
 * failed call or a response without a token clears the stored tokens. Only a thrown exception
 * leads to a retry, which is launched as a fresh call in GlobalScope and counted in
 * RenewTokenHelper.renewAttempts. Any run that completes without throwing resets that count to
 * zero.
 */
package com.application.services.partner.network.oauth

import com.google.android.play.core.splitinstall.l0
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.zomato.loginkit.LoginKitManager
import com.zomato.loginkit.common.LoginResult
import com.zomato.loginkit.model.RefreshTokenResponse
import com.zomato.loginkit.oauth.OauthRenewTokenStep
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun renewTokenAction() {
    try {
        val impl = MerchantOAuthLoginHelperImpl()
        // This runs before the renewal step, so an exception here skips the request and goes
        // straight to the retry path.
        LoginKitManager.Session.getInstance().prepareForTokenRenewal()
        // The renewal step runs on the Dispatchers.IO dispatcher; its response code is tracked before the
        // result is checked.
        val response = withContext(Dispatchers.IO, OauthRenewTokenStep(impl, null))

        // The branch below follows the status from this conversion, not the HTTP code, which is
        // only tracked.
        val result = RenewTokenHelper.toResult(response)
        val data = result.data
        val receivedBuilder = AuthMetrics.Builder()
        receivedBuilder.eventName = AuthMetrics.EventName.EVENT_TOKEN_FETCHER_RESPONSE_RECEIVED
        receivedBuilder.statusCode = response.code()
        Jumbo.track(receivedBuilder.build())
        when (result.status) {
            LoginResult.Status.SUCCESS -> {
                val tokenResponse = data as RefreshTokenResponse?
                if (tokenResponse?.oauthToken != null) {
                    val tokens = tokenResponse.oauthToken
                    // The !! relies on the oauthToken null check just above.
                    OAuthLoginKitDelegate.saveTokens(tokens!!, null)
                    val updatedBuilder = AuthMetrics.Builder()
                    updatedBuilder.eventName = AuthMetrics.EventName.EVENT_TOKEN_FETCHER_TOKEN_UPDATED
                    Jumbo.track(updatedBuilder.build())
                } else {
                    val failedBuilder = AuthMetrics.Builder()
                    failedBuilder.eventName = AuthMetrics.EventName.EVENT_TOKEN_FETCHER_TOKEN_UPDATE_FAILED
                    failedBuilder.failureReason = "tokens missing in response"
                    Jumbo.track(failedBuilder.build())
                    // Clearing tokens does not throw, so this outcome ends at the reset below and
                    // is not retried.
                    RenewTokenHelper.clearStoredTokens()
                }
            }
            else -> {
                val failedBuilder = AuthMetrics.Builder()
                failedBuilder.eventName = AuthMetrics.EventName.EVENT_TOKEN_FETCHER_TOKEN_UPDATE_FAILED
                failedBuilder.failureReason = "api call failed"
                Jumbo.track(failedBuilder.build())
                RenewTokenHelper.clearStoredTokens()
            }
        }
        // This is reached whenever nothing above threw, whatever the result status, so the next
        // run of failures counts from zero again.
        RenewTokenHelper.renewAttempts = 0
    } catch (error: Exception) {
        l0.J("MerchantLogger", "Error occured", RenewTokenHelper.RenewTokenException(error.message, error.cause))
        val builder = AuthMetrics.Builder()
        builder.eventName = AuthMetrics.EventName.EVENT_TOKEN_FETCHER_TOKEN_UPDATE_FAILED
        builder.failureExceptionStacktrace = error.stackTraceToString()
        builder.failureExceptionType = error::class.java.canonicalName
        Jumbo.track(builder.build())
        // Retry the renewal at most three times in a row
        if (RenewTokenHelper.renewAttempts < 3) {
            // Example: starting from 0, three exceptions in a row raise the count to 3 and launch
            // three retries; a fourth exception finds 3 and stops, so at most four runs happen.
            RenewTokenHelper.renewAttempts++
            GlobalScope.launch {
                // The retry is not awaited, so this call returns as soon as the new one is
                // launched.
                renewTokenAction()
            }
        }
    }
}
