/*
 * Wraps one ads-info request in a Result, so callers get either the parsed response or an
 * exception instead of a throw. The repo's shared steps (server time offset, auth token, blocking
 * error) run before the status is checked. On a failed status, the error body is parsed as an
 * ErrorResponse. Its code and display data drive session and connection handling through
 * ApiErrorHandler and ConfigManager, and its message replaces the repo's default error message.
 * Any other throwable except cancellation becomes a failure.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateInfoResponse
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun BaseRepo.safeAdsInfoCall(
    adsApi: AdsApi
): Result<AdsCreateInfoResponse> {
    return try {
        val response = adsApi.getAdsInfoListV2()
        // These run before the status check, so they apply to failed responses as well.
        this.updateServerTimeOffset(response)
        this.saveAuthToken(response)
        // A blocking error without a title is passed on as null
        ApiErrorHandler.setBlockingError(
            this.blockingErrorData?.takeIf { !it.title.isNullOrBlank() }
        )
        if (response.isSuccessful) {
            // Unit stands in for a missing body; the cast fails and ends in the IOException path
            Result.success(response.body() ?: Unit as AdsCreateInfoResponse)
        } else {
            // Starts as the repo default and is replaced only by a non-null message from a parsed
            // error body.
            var errMsg = this.errorMessage
            var result: ErrorResponse? = null
            val responseError = response.errorBody()
            if (responseError != null) {
                try {
                    MerchantApp.MerchantAppInstance.instance2
                    val gson = MerchantApp.gson
                    val reader = responseError.charStream()
                    val type = object : TypeToken<ErrorResponse?>() {}.type
                    result = gson.fromJson<ErrorResponse>(reader, type)
                    result?.let {
                        it.message?.let { msg ->
                            errMsg = msg
                        }
                    }
                    // A null result, as from an empty body, falls to the else branch, so only the
                    // HTTP 401 status is checked.
                    when (result?.code) {
                        1008 -> ApiErrorHandler.applyElsaVoSync(true)
                        955, 950, 954 -> {
                            // The flag passed is true only when the body has no display data.
                            // Afterwards, all queued and running calls on both network clients are
                            // cancelled, and a failure there is only logged.
                            ApiErrorHandler.applyElsaVoSync(result?.displayData == null)
                            try {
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
                        1020, 715 -> {
                            // Socket shutdown comes before the preferences are cleared.
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> if (response.code() == 401) {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                    }

                    // Display data, when present, replaces the blocking error set before the
                    // status check; otherwise a 401 status still triggers applyElsaVoSync(true).
                    result?.displayData?.let {
                        ApiErrorHandler.setBlockingError(it)
                    }
                        ?: run {
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                } catch (e: JsonSyntaxException) {
                    if (response.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }

                    // The analytics event carries the parse message cut to 85 characters, the
                    // request URL cut to 100, and the current resId.
                    val analyticsEvent = AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: " + e.message?.take(85),
                            response.raw().request.url.toString().take(100),
                            PartnerSettings.resId
                        )
                    )
                    analyticsEvent.send()

                    // Log a copy that carries the original stack trace and cause
                    val jsonSyntaxException = JsonSyntaxException(e.message.toString())
                    jsonSyntaxException.stackTrace = e.stackTrace
                    jsonSyntaxException.initCause(e.cause)
                    l0.J(this.tag, "Error occured", jsonSyntaxException)
                    // Returns early so the general failure below is not reached; result is still
                    // null here because fromJson threw before assignment.
                    return Result.failure(ServerException(errMsg, result, response.code()))
                }
            } else if (response.code() == 401) {
                ApiErrorHandler.applyElsaVoSync(true)
            }
            Result.failure(ServerException(errMsg, result, response.code()))
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine's cancellation is not turned into a Result
        // failure.
        if (e is kotlin.coroutines.cancellation.CancellationException) throw e
        // Offline errors keep their own type. Everything else, including a failed cast on a
        // missing body, is wrapped in an IOException with the default message.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(this.errorMessage, e))
        }
    }
}
