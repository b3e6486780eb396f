/*
 * Calls the ads create status endpoint and turns the HTTP response into a Result, updating shared
 * app state along the way. Every response, successful or not, first passes through the
 * repository's server time offset and auth token updates. It then sets or clears the global
 * blocking error from the repository's own blockingErrorData. On a non-2xx reply the error body is
 * parsed with Gson, and its code triggers side effects in ApiErrorHandler, ConfigManager and the
 * network clients before a ServerException is returned. A malformed error body is reported as an
 * analytics event and logged rather than failing the call.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateStatusInfoResponse
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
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
 * Fetches the ads create status list. A 2xx body (or Unit when empty) becomes a success, a non-2xx
 * response becomes a [ServerException] failure built from the parsed error body, and any other
 * error becomes a failure as well.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun AdsRepository.createAdsCreateStatusSafeCall(
    id: String,
    status: List<String>?
): Result<AdsCreateStatusInfoResponse> {
    return try {
        // A non-null list is sent in its toString form, so listOf("A", "B") becomes "[A, B]"; a
        // null list passes null.
        val response = adsApi.getAdsCreateStatusList(id, status?.toString())
        // Both updates run before the status check, so failed responses also refresh the time
        // offset and token.
        updateServerTimeOffset(response)
        saveAuthToken(response)

        // A blocking error whose title is null or blank counts as absent, which clears any earlier
        // blocking error.
        val blockingErrorData = this.blockingErrorData?.takeIf { !it.title.isNullOrBlank() }
        if (blockingErrorData != null) {
            ApiErrorHandler.setBlockingError(blockingErrorData)
        } else {
            ApiErrorHandler.setBlockingError(null)
        }

        if (response.isSuccessful) {
            // The cast is unchecked: when the body is null, the success value is Unit at runtime
            // rather than an AdsCreateStatusInfoResponse.
            Result.success(response.body() ?: Unit) as Result<AdsCreateStatusInfoResponse>
        } else {
            var errorObject: ErrorResponse? = null
            // Starts from the repository's errorMessage and is replaced only when the parsed body
            // carries a message.
            var errorMessage = this.errorMessage
            var hasBlockingError = false
            try {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    errorObject = MerchantApp.gson.fromJson(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorObject?.message?.let { errorMessage = it }
                    // The parsed code, not the HTTP status, picks the side effect; a null
                    // errorObject or an unlisted code reaches the else branch.
                    when (errorObject?.code) {
                        1008 -> {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                        955, 950, 954 -> {
                            // Passes true only when the error body has no displayData to show.
                            ApiErrorHandler.applyElsaVoSync(errorObject?.displayData == null)
                            try {
                                // Cancels every queued and running call on both clients; a failure
                                // here is logged and does not stop the rest of the error handling.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (exception: Exception) {
                                l0.J("MerchantLogger", "Error occured", exception)
                            }
                        }
                        1020, 715 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            // The socket service is stopped before the stored preferences are
                            // cleared.
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    }
                    // displayData from the error body replaces the blocking error set earlier from
                    // the repository.
                    errorObject?.displayData?.let {
                        ApiErrorHandler.setBlockingError(it)
                        hasBlockingError = true
                    }
                }
                // Covers a 401 whose error body is null or carries no displayData.
                if (!hasBlockingError && response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            } catch (jsonExc: JsonSyntaxException) {
                if (response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                // The message is cut to 85 characters and the URL to its first 100, so a
                // 130-character URL loses its last 30.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${jsonExc.message?.take(85)}",
                        response.raw().request.url.toString().let { r -> if (r.length >= 100) r.dropLast(r.length - 100) else r },
                        AppPreferences2.getResId()
                    )
                ).send()
                // Log a copy carrying the original stack trace and cause
                val loggedException = JsonSyntaxException(jsonExc.message.toString()).apply {
                    stackTrace = jsonExc.stackTrace
                    initCause(jsonExc.cause)
                }
                l0.J(tag, "Error occured", loggedException)
            }
            // Returned whether or not the error body parsed; errorObject stays null when parsing
            // failed.
            Result.failure(ServerException(errorMessage, errorObject, response.code()))
        }
    } catch (t: Throwable) {
        // Cancellation is rethrown so the calling coroutine still cancels.
        when (t) {
            is CancellationException -> throw t
            is NoConnectivityException -> {
                // Connectivity failures pass through unwrapped so callers can tell them apart;
                // every other Throwable except cancellation becomes an IOException.
                Result.failure(t)
            }
            else -> {
                t.printStackTrace()
                // errorMessage here is the repository's property, because the local variable is
                // out of scope.
                Result.failure(IOException(errorMessage, t))
            }
        }
    }
}
