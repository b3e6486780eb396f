/*
 * Calls the delight-option endpoint for a restaurant and order and turns the HTTP response into a
 * Result. Every response first passes its auth token, server time and blocking-error data to the
 * session helpers. A success returns the body. A failure parses the error body with
 * ErrorResponseTypeToken, applies session side effects chosen by the error code, and returns a
 * ServerException. Malformed error JSON is also sent as an analytics event and logged.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.OrderCompensationOptionsResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the delight-option call so that no exception but cancellation escapes. Every other
 * outcome comes back as a Result, and session side effects are applied on the way.
 */
suspend fun BaseRepo.getDelightOptionSafe(
    holder: OrderRefundRepo,
    resId: String,
    orderId: String,
): Result<OrderCompensationOptionsResponse> {
    try {
        // Session updates run for every response, successful or not, before its status is checked.
        val response = holder.networkDataSource.getDelightOption(resId, orderId)
            .also {
                saveAuthToken(it)
                updateServerTimeOffset(it)
                // The local copy gives one read for both the blank-title test and the stored
                // value; a missing or blank title clears any blocking error.
                val blockingErrorData = blockingErrorData
                SettingsManager.setBlockingError(
                    if (blockingErrorData?.title.isNullOrBlank()) {
                        null
                    } else {
                        blockingErrorData
                    }
                )
            }
        return if (response.isSuccessful) {
            Result.success(response.body() ?: (Unit as OrderCompensationOptionsResponse))
        } else {
            // Starts as the repo's default message and is replaced only when the parsed body has a
            // message.
            var errorMsg: String = errorMessage
            var errorResponse: ErrorResponse? = null
            val errorBody = response.errorBody()
            var jsonSyntaxException: JsonSyntaxException? = null
            // Set once the body's displayData becomes the blocking error, so the 401 check below
            // is skipped.
            var blockingErrorShown = false
            if (errorBody != null) {
                try {
                    // An instance of a TypeToken subclass carries the type Gson needs; the
                    // null-safe calls below cover a null result.
                    errorResponse = MerchantApp.gson.fromJson(
                        errorBody.charStream(),
                        ErrorResponseTypeToken().type
                    )
                    if (errorResponse?.message != null) {
                        errorMsg = errorResponse.message.toString()
                    }
                    // Codes not listed here act only when the HTTP status is 401.
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        954, 955, 950 -> {
                            // Passes true only when the error has no displayData.
                            SettingsManager.applyElsaVoSync((errorResponse.displayData == null))
                            try {
                                // Cancels queued and running calls on both clients; any failure is
                                // logged and swallowed so the rest of the handling still runs.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        else -> if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                    // Runs after the earlier setBlockingError call, so the body's displayData
                    // replaces the value set from blockingErrorData.
                    if (errorResponse?.displayData != null) {
                        SettingsManager.setBlockingError(errorResponse.displayData)
                        blockingErrorShown = true
                    }
                } catch (e: JsonSyntaxException) {
                    // Kept for reporting below; errorResponse stays null and errorMsg keeps its
                    // default.
                    jsonSyntaxException = e
                }
            }
            // A 401 is also handled when no blocking error could be shown
            if (!blockingErrorShown && response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            if (jsonSyntaxException != null) {
                // The message is cut to 85 characters and the request URL to 100; a 150-character
                // URL sends only its first 100.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + jsonSyntaxException.message?.take(85),
                        response.raw().request.url.toString()
                            .run {
                                if (length < 100) {
                                    this
                                } else {
                                    take(100)
                                }
                            },
                        PartnerSettings.resId
                    )
                ).send()
                // A fresh exception that copies the message, stack trace and cause is what gets
                // logged.
                val e = JsonSyntaxException(jsonSyntaxException.message.toString())
                e.stackTrace = jsonSyntaxException.stackTrace
                e.initCause(jsonSyntaxException.cause)
                l0.J(TAG, "Error occured", e)
            }
            // Carries the message, the parsed error (null when absent or unparseable) and the HTTP
            // status.
            Result.failure(
                ServerException(
                    errorMsg,
                    errorResponse,
                    response.code()
                )
            )
        }
    } catch (e: Throwable) {
        // Rethrown so that coroutine cancellation still propagates instead of becoming a failed
        // Result.
        if (e is CancellationException) throw e
        // Connectivity failures pass through unchanged so callers can tell them apart from other
        // errors, which, apart from cancellation, become IOException.
        return if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            // This also covers exceptions thrown by the session calls above; the stack trace is
            // printed and the original is kept as the cause under the repo's default message.
            e.printStackTrace()
            Result.failure(IOException(errorMessage, e))
        }
    }
}
