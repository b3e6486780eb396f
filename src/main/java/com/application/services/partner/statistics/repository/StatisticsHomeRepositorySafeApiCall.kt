/*
 * Wraps a delivered-orders feed request made through a BaseRepo so that callers receive a Result
 * instead of an exception. After the call returns, the server time offset, auth token and blocking
 * error are refreshed, before the status is checked. A successful response yields its body. An
 * error response has its body parsed as ErrorResponse, whose code picks side effects in
 * SettingsManager, ConfigManager or the network clients, and it ends as a ServerException failure.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.statistics.data.deliveredOrderDetails.DeliveredOrdersDetailsFeed
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientProvider
import retrofit2.Response
import java.io.IOException

/**
 * Every path returns a Result. Throwables from apiCall or from the handling below are caught by
 * the outer catch, and JSON errors in the error body are caught locally so the HTTP status still
 * reaches the ServerException.
 */
internal suspend fun BaseRepo.safeApiCall(
    apiCall: suspend () -> Response<DeliveredOrdersDetailsFeed>,
): Result<DeliveredOrdersDetailsFeed> {
    try {
        val response: Response<DeliveredOrdersDetailsFeed> = apiCall.invoke()
        updateServerTimeOffset(response)
        saveAuthToken(response)
        // Runs on every response, before success is checked. The blocking error is kept only when
        // it has a non-blank title; otherwise it is cleared to null.
        getBlockingErrorData().let { error -> SettingsManager.setBlockingError(if (error != null && !error.title.isNullOrBlank()) error else null) }
        if (response.isSuccessful) {
            // A missing body falls back to Unit; for this feed the cast fails and is reported as a failure below
            return Result.success(response.body() ?: Unit as DeliveredOrdersDetailsFeed)
        }
        // Starts as the default message; a message in the parsed error body replaces it.
        var errorData = getErrorMessage()
        var error: ErrorResponse? = null
        try {
            response.errorBody()?.let {
                error = MerchantApp.getInstance().getGson().fromJson(
                    it.charStream(), object : TypeToken<ErrorResponse>() {}.type
                )
                error?.message?.let { msg -> errorData = msg }
                // Example: code 955 with no displayData calls applyElsaVoSync(true) and cancels
                // the clients' calls. With displayData present it passes false, and the
                // displayData step below then stores it as the blocking error.
                when (error?.code) {
                    1008 -> {
                        SettingsManager.applyElsaVoSync(true)
                    }

                    955, 950, 954 -> {
                        SettingsManager.applyElsaVoSync(error?.displayData == null)
                        try {
                            // The calls in flight on both clients are cancelled; if either throws, it is
                            // logged and the ServerException is still returned.
                            NetworkClientProvider.getApiClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientProvider.getBaseClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (ex: Exception) {
                            l0.J("MerchantLogger", "Error occured", ex)
                        }
                    }

                    // These codes stop the socket service and clear stored configuration
                    // preferences, and the failure is still returned afterwards.
                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    else -> {
                        if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                }
                error?.displayData?.let { res ->
                    SettingsManager.setBlockingError(res)
                }
            } ?: run {
                // With no error body, only a 401 status triggers applyElsaVoSync(true), as in the
                // else branch above.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            }
        } catch (jsonParseEx: JsonSyntaxException) {
            // The error body did not match the expected error contract
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            // The URL is cut to at most 100 characters and the parse message to 85 before
            // tracking.
            val url = response.raw().request.url.toString()
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    "ErrorResponse: " + jsonParseEx.message?.take(85),
                    if (url.length >= 100) url.take(100) else url,
                    AppPreferences2.resId,
                ),
            ).track()
            // A new JsonSyntaxException is logged with the original's stack trace and cause copied
            // onto it.
            l0.J(TAG, "Error occured", JsonSyntaxException(jsonParseEx.message.toString()).apply {
                stackTrace = jsonParseEx.stackTrace
                initCause(jsonParseEx.cause)
            })
        }
        // Reached for every unsuccessful response. error stays null when the body was missing or
        // failed to parse.
        return Result.failure(ServerException(errorData, error, response.code()))
    } catch (throwable: Throwable) {
        // NoConnectivityException is returned unwrapped. Anything else, including a failed body
        // cast, becomes an IOException with the default message and the original as its cause.
        return when (throwable) {
            is NoConnectivityException -> {
                Result.failure(throwable)
            }
            else -> {
                throwable.printStackTrace()
                Result.failure(IOException(getErrorMessage(), throwable))
            }
        }
    }
}
