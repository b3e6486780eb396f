/*
 * Fetches the manage-payment details from adsApi and turns the HTTP response into a Result,
 * running ApiErrorHandler side effects along the way. The auth token, server time offset and
 * blocking error are handled for every response before its status is checked. On failure the error
 * body is parsed with Gson into ErrorResponse. Its code selects which handler actions run, and its
 * message replaces the default one. A malformed error body is sent as an analytics event and
 * logged, and the caller still receives a ServerException with the HTTP code.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.base.models.AdsManagePaymentResponse
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientProvider
import java.io.IOException

/**
 * Wraps every outcome in a Result: no exception but cancellation escapes, connectivity failures
 * pass through unchanged and anything else becomes an IOException.
 */
internal suspend fun AdsRepository.getManagePaymentDetailsResult(): Result<AdsManagePaymentResponse> {
    return try {
        // Any exception from the call or from the steps below is caught by the outer catch.
        val response = adsApi.getManagePaymentDetails()
        // These two run for success and error responses alike, before isSuccessful is checked.
        saveAuthToken(response)
        updateServerTimeOffset(response)

        // Only forward a blocking error that has a title
        ApiErrorHandler.setBlockingError(
            getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() }
        )

        if (response.isSuccessful) {
            Result.success((response.body() ?: Unit) as AdsManagePaymentResponse)
        } else {
            // Starts from the default message, so an absent or message-less error body still
            // yields that text.
            var errorMessage: String? = getErrorMessage()
            var errorResponse: ErrorResponse? = null
            var jsonException: JsonSyntaxException? = null
            try {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    // An anonymous subclass keeps the full generic type available for Gson at
                    // runtime.
                    val errorBodyType = object : TypeToken<ErrorResponse>() {}.type
                    errorResponse =
                        MerchantApp.getGson().fromJson(
                            errorBody.charStream(),
                            errorBodyType
                        )

                    // A null message leaves the default from getErrorMessage in place.
                    errorResponse?.message?.let {
                        errorMessage = it
                    }

                    // The parsed code picks the handler actions. A code outside the listed ones
                    // falls back to the HTTP status, so code 500 with status 401 calls
                    // applyElsaVoSync(true).
                    when(errorResponse?.code) {
                        1008 -> {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                        1020, 715 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        950, 955, 954 -> {
                            // Passes true only when the error carries no display data.
                            ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                            // A failure while cancelling in-flight calls is only logged and does
                            // not change the returned result.
                            try {
                                NetworkClientProvider.getPrimaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientProvider.getSecondaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (ex: Exception) {
                                l0.J("MerchantLogger", "Error occured", ex)
                            }
                        }
                        else -> {
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    }

                    // Without display data a 401 is handled like a missing error body
                    val errorDisplayData = errorResponse?.displayData
                    // When present, display data replaces the blocking error that was set before
                    // the status check.
                    if (errorDisplayData != null) {
                        ApiErrorHandler.setBlockingError(errorDisplayData)
                    } else if (response.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                } else {
                    if (response.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                }
            } catch (e: JsonSyntaxException) {
                // When parsing fails, errorResponse stays null and errorMessage keeps the default,
                // because both are assigned only after a successful parse.
                jsonException = e
            }

            jsonException?.let { e ->
                if (response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                // The event properties limit the URL to 100 characters and the exception message
                // to 85.
                val currentRequestUrl = response.raw().request.url.toString()
                AnalyticsEvent(
                    eventName = "api_contract_breach_error",
                    eventProps = arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        if (currentRequestUrl.length >= 100) currentRequestUrl.take(100) else currentRequestUrl,
                        PartnerSettings.getResId()
                    )
                ).send()
                // Logs a new exception with the same message, stack trace and cause instead of e
                // itself.
                val contract = JsonSyntaxException(e.message.toString())
                contract.stackTrace = e.stackTrace
                contract.initCause(e.cause)
                l0.J(TAG, "Error occured", contract)
            }
            // Every non-successful response ends here, with the parsed body if there is one and
            // the HTTP status.
            Result.failure(
                ServerException(
                    errorMessage.orEmpty(),
                    errorResponse = errorResponse,
                    httpResponseCode = response.code()
                )
            )
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so that it keeps propagating through the coroutine.
        if (e is kotlin.coroutines.cancellation.CancellationException) throw e
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            // Any other failure, including one thrown by the handler calls above, is wrapped with
            // the default message.
            Result.failure(IOException(getErrorMessage(), e))
        }
    }
}
