/*
 * Runs the save-drive-response call through the repo's service and turns the HTTP response into a
 * Result. Every response first updates the server time offset and auth token, and refreshes the
 * stored blocking error. A successful body becomes a success. An error body is parsed with the
 * app's Gson into an ErrorResponse, whose code triggers settings side effects before a
 * ServerException failure is returned. Anything thrown goes through failure, which passes
 * connectivity errors through and wraps everything else in an IOException.
 */
package com.application.services.partner.epicentre.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.network.model.LeadListSaveInputData
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

// LeadListRepo.saveDriveResponse with the safe API call handling inlined.
private suspend fun BaseRepo.saveDriveResponseSafely(
    repo: LeadListRepo,
    input: LeadListSaveInputData
): Result<Any> =
    try {
        // The server time offset and auth token are taken from every response, whether or not it
        // succeeded.
        repo.service.saveDriveResponse(input).let { response ->
            updateServerTimeOffset(response)
            saveAuthToken(response)

            val blockingErrorData = getBlockingErrorData()
            // A blocking error with a null or blank title counts as none and clears the stored
            // one. Display data from a parsed error body can overwrite it further down.
            if (blockingErrorData != null && !blockingErrorData.title.isNullOrBlank()) {
                SettingsManager.setBlockingError(blockingErrorData)
            } else {
                SettingsManager.setBlockingError(null)
            }

            if (response.isSuccessful) {
                // A missing body fails this cast and ends up in the failure path.
                Result.success(response.body() ?: Unit as GenericApiResponse)
            } else {
                // This is the generic fallback message, replaced below only when the parsed error
                // carries a non-null message.
                var message = getErrorMessage()
                var error: ErrorResponse? = null
                var displayDataWasHandled = false
                try {
                    // With no error body, nothing is parsed, displayDataWasHandled stays false,
                    // and only the 401 check below runs.
                    response.errorBody()?.let { errorBody ->
                        error =
                            MerchantApp
                                .getInstance()
                                .gson
                                .fromJson(
                                    errorBody.charStream(),
                                    object : TypeToken<ErrorResponse>() {}.type
                                )
                        error?.message?.let { message = it }
                        when (error?.code) {
                            // Error code 1008 always sets the sync flag, regardless of HTTP
                            // status.
                            1008 -> SettingsManager.setElsaVoSync(
                                true
                            )

                            955,
                            950,
                            954 -> {
                                // For these codes the sync flag is set only when the error has no
                                // display data, because such data is shown as a blocking error
                                // instead.
                                SettingsManager.setElsaVoSync(
                                    error?.displayData == null
                                )
                                try {
                                    // Both pinning and non-pinning client pools are emptied so
                                    // later calls open fresh connections. A failure here is only
                                    // logged and does not change the result.
                                    NetworkClientFactory
                                        .getPinningClient("Zomato-Android-Merchant")
                                        .connectionPool
                                        .evictAll()
                                    NetworkClientFactory
                                        .getNonPinningClient("Zomato-Android-Merchant")
                                        .connectionPool
                                        .evictAll()
                                } catch (e: Exception) {
                                    l0.J(
                                        "MerchantLogger",
                                        "Error occured",
                                        e
                                    )
                                }

                            }

                            // Codes 1020 and 715 stop the socket service and clear stored
                            // preferences.
                            1020,
                            715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            else -> {
                                // For any other error code, an HTTP 401 alone sets the sync flag.
                                if (response.code() == 401) {
                                    SettingsManager.setElsaVoSync(true)
                                }
                            }
                        }

                        error?.displayData?.also { errorData ->
                            SettingsManager.setBlockingError(errorData)
                            displayDataWasHandled = true
                        }

                    }
                    // This applies to every parsed or missing body without display data. For
                    // example, a 401 with error code 1008 sets the flag twice, which leaves the
                    // same state.
                    if (!displayDataWasHandled) {
                        if (response.code() == 401) {
                            SettingsManager.setElsaVoSync(true)
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    // A malformed error body still sets the sync flag on a 401, then falls through
                    // to the ServerException with the fallback message and a null error.
                    if (response.code() == 401) {
                        SettingsManager.setElsaVoSync(true)
                    }
                    // Sending API contract breach event
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: " + e.message.let {
                                // The exception message is cut to 85 characters and the URL to
                                // 100, so a 120-character URL is sent as its first 100. A null
                                // message appears as "ErrorResponse: null".
                                if (it != null && it.length >= 85) it.take(85) else it
                            },
                            response.raw().request.url.toString().let {
                                if (it.length >= 100) it.take(100) else it
                            },
                            PartnerSettings.getResId()
                        )
                    ).send()
                    // The logged exception copies the original's message, stack trace and cause.
                    l0.J(
                        TAG,
                        "Error occured",
                        JsonSyntaxException(e.message.toString()).apply {
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        }
                    )
                } catch (t: Throwable) {
                    // Any other throwable during parsing skips the ServerException and returns the
                    // wrapped failure at once.
                    return failure(t)
                }

                // The error may be null here, and the HTTP status code is kept alongside the
                // message.
                Result.failure(
                    ServerException(
                        message,
                        error,
                        response.code()
                    )
                )
            }
        }
    } catch (t: Throwable) {
        // This also catches network errors from the call itself and a failed cast of a missing
        // body.
        failure(t)
    }

private fun BaseRepo.failure(thrown: Throwable): Result<Nothing> {
    // NoConnectivityException is returned unchanged so callers can tell it apart. Every other
    // throwable is printed and becomes the cause of an IOException carrying the generic message.
    return if (thrown is NoConnectivityException) {
        Result.failure(thrown)
    } else {
        thrown.printStackTrace()
        Result.failure(
            IOException(
                getErrorMessage(),
                thrown
            )
        )
    }
}
