/*
 * Fetches the restaurant offline data through supportApi and turns the outcome into a Result,
 * updating app-wide state along the way. Every response first has its auth token, server time
 * offset and blocking error recorded. A failed response has its error body parsed into
 * ErrorResponse, whose code decides side effects on SettingsManager, the shared network clients
 * and ConfigManager before a ServerException is returned. A body that cannot be parsed is reported
 * as an analytics event and logged. Thrown errors become an IOException unless they signal
 * cancellation or lost connectivity.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.SettingsManager
import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Throws only CancellationException: every other outcome, including errors thrown by the call itself, comes back as a Result,
 * and only NoConnectivityException reaches the caller unwrapped.
 */
suspend fun BaseRepo.getResOfflineDataSafe(
    repository: SupportRepository,
): Result<ResOfflineData> {
    try {
        val response = repository.supportApi.getResOfflineData()

        // These run before the success check, so error responses update the token and time offset
        // too.
        saveAuthToken(response)
        updateServerTimeOffset(response)
        val blockingErrorData = getBlockingErrorData()
        // A blocking error whose title is null or blank is passed as null.
        SettingsManager.setBlockingError(blockingErrorData?.takeIf { (it.title.isNullOrBlank()).not() })

        if (response.isSuccessful) {
            return Result.success(response.body() ?: Unit as ResOfflineData)
        } else {
            // Starts as the generic message and is replaced by the server's message only when the
            // parsed body has one.
            var errorMessage: String = getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                response.errorBody()?.let {
                    MerchantApp.getInstance()
                    // A JsonSyntaxException here is caught below, which keeps the generic message
                    // and a null errorResponse.
                    errorResponse = MerchantApp.gson.fromJson<ErrorResponse>(
                        it.charStream(),
                        object : TypeToken<ErrorResponse?>() {}.type
                    )
                    if (errorResponse?.message != null) {
                        errorMessage = errorResponse?.message ?: return@let
                    }
                    // The server code picks side effects: 1008 calls applyElsaVoSync(true); 954,
                    // 950 and 955 pass isLogoutCall true only when displayData is null, then
                    // cancel every call on both named clients; 715 and 1020 stop the socket
                    // service and clear config preferences; any other code acts only on HTTP 401.
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        954, 950, 955 -> {
                            SettingsManager.applyElsaVoSync(isLogoutCall = errorResponse?.displayData == null)
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        715, 1020 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }

                    // The server's displayData replaces the blocking error that was set from
                    // getBlockingErrorData above.
                    errorResponse?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                    }
                } ?: run {
                    // Runs whenever the let block yields null: when there is no error body, and
                    // also when the parsed body has no displayData.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
                // Carries the HTTP status together with the message and the parsed body, if any.
                return Result.failure(
                    ServerException(
                        errorMessage,
                        errorResponse,
                        response.code()
                    )
                )
            } catch (e: JsonSyntaxException) {
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The tags are the parse message cut to 85 characters, the request URL cut to 100
                // characters, and the restaurant id.
                AnalyticsEvent(
                    eventName = "api_contract_breach_error",
                    tags = arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw()
                            .request
                            .url
                            .toString()
                            .let {
                                // For example, a 140-character URL keeps only its first 100
                                // characters.
                                if (it.length >= 100) it.take(100) else it
                            },
                        AppPreferences2.getResId()
                    ),
                ).send()
                // Logs a new JsonSyntaxException that carries the original message, stack trace
                // and cause.
                l0.J(
                    TAG,
                    "Error occured",
                    JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    })
                return Result.failure(
                    ServerException(
                        errorMessage,
                        errorResponse,
                        response.code()
                    )
                )
            }
        }
    } catch (e: Throwable) {
        // Rethrowing keeps coroutine cancellation working instead of turning it into a failed
        // Result.
        if (e is CancellationException) throw e
        return if (e is NoConnectivityException)
            Result.failure(e)
        else {
            e.printStackTrace()
            // Any other throwable is wrapped with the generic message and kept as the cause.
            Result.failure(IOException(getErrorMessage(), e))
        }
    }
}
