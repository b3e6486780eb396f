/*
 * Requests lead generation for video ads and turns the HTTP outcome into a Result. Every response
 * first refreshes the time offset, auth token and blocking error. A failed response has its body
 * parsed as ErrorResponse, and that code triggers side effects on SettingsManager, ConfigManager
 * and the network clients. A ServerException then returns the message and HTTP status.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.ads.models.network.ads.createads.AdsVideoResponse
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Never throws except to propagate coroutine cancellation: every other outcome, including
 * transport failures, comes back as a Result, and a
 * NoConnectivityException is passed through unwrapped.
 */
suspend fun AdsRepository.generateLeadsForVideoAds(integer: Int?): Result<AdsVideoResponse> {
        try {
            val response = adsApi.generateLeadForVideoAds(integer)

            // These calls run for both successful and failed responses, so a rejected call still
            // updates the time offset and auth token.
            updateServerTimeOffset(response)
            saveAuthToken(response)

            // A blocking error whose title is null or blank becomes null, so setBlockingError
            // receives null instead of an untitled entry.
            val blockingErrorData = getBlockingErrorData()
                ?.takeIf { !it.title.isNullOrBlank() }

            SettingsManager.setBlockingError(blockingErrorData)

            if (response.isSuccessful) {
                val data = response.body() ?: Unit as AdsVideoResponse
                return Result.success(data)
            } else {
                // response-unsuccessful
                var message = getErrorMessage()
                var error = response
                    .errorBody()
                    ?: run {
                        if (response.code() == 401) {
                            SettingsManager.isElsavoFirstTimeSyncInProgress = true
                        }
                        return Result.failure(
                            ServerException(message, null, response.code())
                        )
                    }

                var errorResponse: ErrorResponse? = null
                try {
                    // The anonymous TypeToken captures ErrorResponse? for Gson; errorResponse
                    // stays null if parsing throws.
                    errorResponse = MerchantApp.getGson().fromJson<ErrorResponse?>(
                        error.charStream(),
                        (object : TypeToken<ErrorResponse?>() {}).getType()
                    )
                    errorResponse?.message?.let { message = it }

                    // Example: code 1008 with HTTP 500 only sets the flag, then goes on to the
                    // displayData check below.
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.isElsavoFirstTimeSyncInProgress = true
                        }

                        955,
                        950,
                        954 -> {
                            // The flag is set only when the server sent no displayData; when
                            // displayData is present the flag is cleared and that data is stored
                            // below.
                            SettingsManager.isElsavoFirstTimeSyncInProgress = errorResponse?.displayData == null

                            try {
                                // Cancels every queued and running call on both clients; a failure
                                // here is only logged and the error result is still returned.
                                NetworkClientFactory.getPinningClient(
                                    "Zomato-Android-Merchant"
                                ).dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient(
                                    "Zomato-Android-Merchant"
                                ).dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }

                        }

                        1020,
                        715 -> {
                            // Codes 1020 and 715 stop the socket service and clear the config
                            // preferences, with no check of the HTTP status.
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.isElsavoFirstTimeSyncInProgress = true
                            }
                        }

                    }

                    // Any displayData replaces the blocking error set earlier from
                    // getBlockingErrorData; without it, a 401 sets the flag again, as the else
                    // branch does.
                    errorResponse?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                    } ?: run {
                        if (response.code() == 401) {
                            SettingsManager.isElsavoFirstTimeSyncInProgress = true
                        }
                    }

                } catch (e: JsonSyntaxException) {
                    // api-contract-breach-error
                    if (response.code() == 401) {
                        SettingsManager.isElsavoFirstTimeSyncInProgress = true
                    }
                    // Truncation keeps the event fields bounded: the error text is cut to 85
                    // characters and the request URL to 100.
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            response.raw().request.url.toString().take(100),
                            AppPreferences.getResId()
                        )
                    ).track()

                    val throwable = JsonSyntaxException(e.message.toString())
                    throwable.stackTrace = e.stackTrace
                    throwable.initCause(e.cause)

                    l0.J(TAG, "Error occured", throwable)
                }
                return Result.failure(ServerException(message, errorResponse, response.code()))
            }
        } catch (e: Throwable) {
            // Rethrowing cancellation lets the coroutine stop as requested instead of reporting a
            // failure.
            if (e is CancellationException)
                throw e
            if (e is NoConnectivityException)
                return Result.failure(e)

            e.printStackTrace()
            // Any other exception, such as an IOException from the transport, becomes an
            // IOException with the generic message and the original as its cause.
            return Result.failure(IOException(getErrorMessage(), e))
        }
    }
