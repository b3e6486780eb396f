/*
 * Calls the report-reasons endpoint for a review and turns the HTTP response into a Result,
 * updating session state first. Every response refreshes the auth token, server time offset and
 * blocking error. On a non-2xx response the body is parsed as ErrorResponse, and its code decides
 * whether to mark the session expired, cancel pending network calls, or stop the socket service
 * and clear stored config. Server failures carry the message and HTTP code in a ServerException,
 * offline errors pass through unchanged, and other throwables become IOException.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.AuthManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.reviews.ReportReviewReasonsResponse
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ConfigManager
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Wraps the report-reasons call as a Result: any failure, including a non-2xx response, becomes
 * Result.failure, and the only exception rethrown rather than wrapped is cancellation.
 */
suspend fun ReviewsRepository.reportReasonsSafeCall(
    orderId: String,
    reviewId: String
): Result<ReportReviewReasonsResponse> = try {
    reviewsAPI.getReportReasons(orderId, reviewId).run {
        // Token and time offset are saved before the success check, so error responses update them
        // too.
        saveAuthToken(this)
        updateServerTimeOffset(this)
        // A blocking error is set only when its title is non-blank; otherwise null is passed.
        AuthManager.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })

        if (isSuccessful) {
            Result.success(body() ?: Unit as ReportReviewReasonsResponse)
        } else {
            // Starts as the generic message and is replaced by the parsed body's message when one
            // exists, so the ServerException carries the most specific text.
            var errorMessage = getErrorMessage()
            var error: ErrorResponse? = null
            try {
                // Null when there is no error body or no display data to show
                val blockingErrorShown = errorBody()?.run {
                    error = MerchantApp.getGson()
                        .fromJson<ErrorResponse>(charStream(), object : TypeToken<ErrorResponse>() {}.type)
                    error?.message?.let { errorMessage = it }

                    when (error?.code) {
                        1008 -> {
                            AuthManager.showSessionExpired = true
                        }
                        // For these codes the session is flagged expired only when the server sent
                        // no display data. For example, 950 with displayData present leaves
                        // showSessionExpired false and shows the blocking error instead. Queued
                        // and running calls on both clients are then cancelled, and a failure
                        // there is only logged.
                        955, 950, 954 -> {
                            AuthManager.showSessionExpired = error?.displayData == null
                            try {
                                NetworkClientFactory.getPinningClient("Example-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Example-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        // These codes stop the socket service and clear preferences, but leave
                        // showSessionExpired unchanged.
                        1020, 715 -> {
                            AuthManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            // Other codes fall back to the HTTP status, where a 401 alone marks
                            // the session expired.
                            if (code() == 401) {
                                AuthManager.showSessionExpired = true
                            }
                        }
                    }
                    error?.displayData?.let { AuthManager.setBlockingError(it) }
                }
                // The value is also null when displayData was absent, so any 401 without display
                // data marks the session expired, whatever branch ran above.
                if (blockingErrorShown == null && code() == 401) {
                    AuthManager.showSessionExpired = true
                }
            } catch (e: JsonSyntaxException) {
                // A body that isn't valid ErrorResponse JSON still lets a 401 flag the session
                // before the contract breach is reported.
                if (code() == 401) {
                    AuthManager.showSessionExpired = true
                }
                // Tags are kept short: the parse message is cut to 85 characters and the request
                // URL to 100.
                AnalyticsEvent(
                    eventName = "api_contract_breach_error",
                    tags = arrayOf(
                        "ErrorResponse: ${e.message?.take(
                            85
                        )}",
                        raw().request.url.toString().let { url -> url.takeIf { it.length < 100 } ?: url.take(100) },
                        PartnerSettings.getResId()
                    )
                ).send()
                // Logs a copy of the exception that keeps the original stack trace and cause.
                l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                })
            }
            return@run Result.failure<ReportReviewReasonsResponse>(
                ServerException(
                    errorMessage,
                    error,
                    httpResponseCode = code()
                )
            )
        }
    }
} catch (e: NoConnectivityException) {
    // Returned unwrapped so callers can tell an offline error from a server error.
    Result.failure(e)
} catch (e: CancellationException) {
    // Rethrown so coroutine cancellation propagates instead of becoming a failed Result.
    throw e
} catch (e: Throwable) {
    e.printStackTrace()
    Result.failure(IOException(getErrorMessage(), e))
}
