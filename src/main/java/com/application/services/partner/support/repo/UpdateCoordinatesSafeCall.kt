/*
 * Sends a coordinate update through the support API and always returns a Result instead of
 * throwing. Each response first passes through auth token saving, the server time offset update
 * and the blocking-error refresh. For a failed HTTP response, the error body is parsed as an
 * ErrorResponse, and its code selects SettingsManager side effects. The outcome is then a
 * ServerException carrying the message, the parsed body and the HTTP status. Any throwable from
 * the call becomes a failure: a NoConnectivityException is returned unchanged, and anything else
 * is wrapped in an IOException.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.GenericBaseResponse
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.ui.fragments.com.application.services.partner.support.model.requests.CoordinateRequest
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun BaseRepo.updateCoordinatesSafeCall(
    repository: SupportRepository,
    latitude: String,
    longitude: String,
): Result<GenericBaseResponse<ClickActionData?>> {
    return try {
        val response = repository.supportApi.updateCoordinates(CoordinateRequest(latitude, longitude))
        // These run before the success check, so headers of failed responses are processed too.
        saveAuthToken(response)
        updateServerTimeOffset(response)
        // A blocking error whose title is null or blank is replaced by null, which clears it.
        SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { d -> !d.title.isNullOrBlank() })
        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit as GenericBaseResponse<ClickActionData?>)
        } else {
            // Something has gone wrong with the request
            var message = errorMessage
            // Stays null when there is no error body or it fails to parse, and is handed to
            // ServerException either way.
            var errorResponse: ErrorResponse? = null
            try {
                val errorBody = response.errorBody()
                // Becomes null when there is no error body or the parsed response has no
                // displayData, because the else branch yields the value of its final let.
                val displayedError = if (errorBody == null) {
                    null
                } else {
                    errorResponse =
                        MerchantApp.getGson().fromJson<ErrorResponse>(
                            errorBody.charStream(),
                            object : TypeToken<ErrorResponse>() {}.type,
                        )
                    // The server message replaces the default only when it is present, so a parse
                    // that yields no message keeps errorMessage.
                    errorResponse?.message?.let { message = it }

                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        955, 950, 954 -> {
                            // Passes true only when the error carries no displayData to show.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                // Cancels queued and running calls on both clients; a failure here
                                // is logged and swallowed so the error handling can finish.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        1020, 715 -> {
                            SettingsManager.onboardRes()
                            ConfigManager.clearPreferences()
                        }

                        else -> {
                            // A 401 with any other code, or with no code, can reach
                            // applyElsaVoSync(true) again at the check below.
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                    errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
                }
                // Covers a 401 with no error body, or with a body that has no displayData.
                if (displayedError == null && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // A malformed error body still flags a 401, then reports the parser message cut to
                // 85 characters, the request URL cut to 100, and the restaurant id.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.toString()
                            .let { s -> if (s.length >= 100) s.take(100) else s },
                        PartnerSettings.resId,
                    ),
                ).send()

                // A fresh exception copies the message, stack trace and cause of the original
                // before it is logged.
                val ex = JsonSyntaxException(
                    e.message.toString()
                )
                ex.stackTrace = e.stackTrace
                ex.initCause(e.cause)

                l0.J(TAG, "Error occured", ex)
            }

            // Reached even after a parse failure, in which case the message stays errorMessage and
            // errorResponse stays null.
            Result.failure(
                ServerException(
                    message,
                    errorResponse,
                    response.code(),
                ),
            )
        }
    } catch (e: Throwable) {
        // Covers errors from the request itself, such as network or conversion failures, as well
        // as anything thrown above.
        Result.failure(
            if (e is NoConnectivityException) {
                e
            } else {
                e.printStackTrace()
                IOException(
                    errorMessage,
                    e,
                )
            },
        )
    }
}
