/*
 * Sends the offline DSA response to the orders API and turns the reply into a Result, applying
 * side effects from the reply along the way. Every reply, success or not, first updates the server
 * time offset, the saved auth token and the blocking-error setting. A failed reply's error body is
 * parsed as ErrorResponse; its code chooses session, network or preference side effects, and its
 * message and model go into a ServerException. A thrown error becomes a failure:
 * NoConnectivityException passes through as is, and others are wrapped in an IOException carrying
 * errorMessage.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

private suspend fun NewOrdersRepo.submitOfflineDsaResponseSafely(
    resId: String,
    body: String?,
): Result<Any> {
    return try {
        // A null body is sent as an empty string, so the API never receives null.
        val response = ordersApi.submitOfflineDsaResponse(resId, body ?: "")
        updateServerTimeOffset(response)
        saveAuthToken(response)
        // The blocking error is cleared unless blockingErrorData has a non-blank title; this runs
        // before the success check, so failed replies reset it too.
        val blockingSettings = blockingErrorData
        SettingsManager.setBlockingError(
            if (blockingSettings?.title.isNullOrBlank().not()) blockingSettings else null
        )
        if (response.isSuccessful) {
            // A successful reply with no body still succeeds, with Unit as its value.
            Result.success(response.body() ?: Unit)
        } else {
            // Starts as the repo's generic errorMessage and is replaced only when the parsed error
            // body carries a message.
            var sideEffectErrorMessage: String = errorMessage
            var showErrorModel: ErrorResponse? = null
            try {
                response.errorBody()?.let { errorBody ->
                    MerchantApp.gson.fromJson<ErrorResponse?>(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )?.let {
                        showErrorModel = it
                        it.message?.let { message -> sideEffectErrorMessage = message }
                    }
                    // This dispatch runs only when an error body exists; a body that parses to
                    // null leaves the model null, which falls to else, where only a 401 status
                    // acts.
                    when (showErrorModel?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(
                            true
                        )
                        955, 950, 954 -> {
                            // For 955, 950 and 954, applyElsaVoSync gets true only when the error
                            // has no displayData; then all queued and running calls on both HTTP
                            // clients are cancelled.
                            SettingsManager.applyElsaVoSync(showErrorModel?.displayData == null)
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                }
                when {
                    // This runs even with no error body; when displayData is present it takes
                    // priority over the 401 check and replaces the blocking error set earlier.
                    showErrorModel?.displayData != null -> {
                        SettingsManager.setBlockingError(showErrorModel?.displayData)
                    }
                    response.code() == 401 -> SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // Malformed error JSON still gets the 401 handling, then is reported as an
                // analytics event with the message cut to 85 characters and the URL to 100.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                with(e) {
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${message?.take(85)}",
                            response.raw().request.url.toString()
                                .let { if (it.length >= 100) it.take(100) else it },
                            PartnerSettings.getResId(),
                        )
                    ).log()
                    // Logs a copy of the exception that keeps the original stack trace and cause.
                    l0.J(TAG, "Error occured", JsonSyntaxException(message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    })
                }
            }
            // Example: a 403 with body {"code":1020,"message":"Closed"} stops the socket service,
            // clears preferences and fails with ServerException("Closed", model, 403).
            Result.failure(
                ServerException(
                    sideEffectErrorMessage,
                    showErrorModel,
                    response.code()
                )
            )
        }
    } catch (e: Throwable) {
        // Errors thrown by the call itself land here, and NoConnectivityException is returned
        // unwrapped.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(errorMessage, e))
        }
    }
}
