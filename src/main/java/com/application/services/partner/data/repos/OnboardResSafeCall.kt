/*
 * Calls the onboarding endpoint of the settings API and turns the outcome into a Result. Each
 * response first updates the server time offset, the auth token and the stored blocking error. A
 * successful response then yields its body. An error response has its body parsed as
 * ErrorResponse, whose code picks side effects on SettingsManager and the network clients, and it
 * ends as a failed Result holding a ServerException. Throwables other than CancellationException
 * are caught and returned as failed Results.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.OnboardResResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun BaseRepo.onboardResSafeCall(
    settingsRepo: SettingsRepo
): Result<OnboardResResponse?> {
    try {
        val response = settingsRepo.settingsAPI.onboardRes()
        // These steps run before isSuccessful is checked, so they apply to error responses as
        // well.
        updateServerTimeOffset(response)
        saveAuthToken(response)
        // A blocking error without a title is cleared instead of shown
        val blockingErrorData = getBlockingErrorData()
        if (blockingErrorData?.title.isNullOrBlank()) {
            SettingsManager.setBlockingError(null)
        } else {
            SettingsManager.setBlockingError(blockingErrorData)
        }

        if (response.isSuccessful) {
            return Result.success(response.body())
        } else {
            // Starts as the generic message and is replaced only when the parsed body carries a
            // message, which is then passed into the ServerException.
            var errorMessage = getErrorMessage()
            var errorResponse : ErrorResponse? = null
            try {
                response.errorBody()?.let { errorBody ->
                    errorResponse = GsonHolder.gson.fromJson(errorBody.charStream(), object : TypeToken<ErrorResponse?>() {}.type)
                    errorResponse?.message?.let {
                        errorMessage = it
                    }

                    // The parsed code, not the HTTP status, picks the branch; for example code
                    // 1020 stops the socket service and clears preferences, while an unlisted code
                    // with HTTP 401 calls applyElsaVoSync(true).
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        1020 , 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        950 , 954 , 955 -> {
                            // Passes true only when the error carries no display data.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            // Cancelling the calls on both clients can throw; any exception is
                            // logged and the rest of the error handling still runs.
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient(
                                    "Zomato-Android-Merchant"
                                ).dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J(
                                    "MerchantLogger",
                                    "Error occured",
                                    e
                                )
                            }
                        }
                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }

                    // Display data replaces the blocking error that was set earlier from
                    // getBlockingErrorData.
                    errorResponse?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                    }
                } ?: run {
                    // No error body or no display data: an unauthorized response is still handled
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
            } catch (e: JsonSyntaxException) {
                // A body that is not valid JSON still gets the 401 handling, and errorMessage and
                // errorResponse keep whatever values they had reached before parsing failed.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The rebuilt exception carries the original stack trace and cause, so the logged
                // error still points to where parsing failed.
                val jsonParseError = JsonSyntaxException(
                    "${e.message}"
                ).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                }
                // The message is cut to 85 characters and the URL to 100 before they are sent
                // along with PartnerSettings.getResId().
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + e.message?.take(85),
                        response.raw().request.url.toString().take(100),
                        PartnerSettings.getResId()
                    )
                ).send()
                l0.J(TAG, "Error occured", jsonParseError)
            }
            return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
            }
        } catch (t: Throwable) {
            // Rethrown so that coroutine cancellation is not turned into a failed Result.
            if (t is CancellationException) throw t
            // A NoConnectivityException is returned as is; any other throwable, including non-JSON
            // failures in the error branch, is wrapped in an IOException with the generic message.
            return if (t is NoConnectivityException) {
                Result.failure(t)
            } else {
                t.printStackTrace()
                return Result.failure(IOException(getErrorMessage(), t))
            }
    }
}
