/*
 * Fetches report-review options through the repository's reviews API and returns the outcome as a
 * Result instead of throwing. Every HTTP response first updates the saved token, the server time
 * offset and the blocking error. A successful response yields its body. An error body is parsed as
 * ErrorResponse, and its code decides which side effects run on SettingsManager, the shared
 * network clients and ConfigManager; the result is then a ServerException carrying the message,
 * the parsed error and the HTTP status. Thrown failures come back either as
 * NoConnectivityException unchanged or as an IOException wrapping the cause.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.reviews.ReportReviewOptionsResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * Runs as an extension on BaseRepo so it can use the repo's token, time-offset and error-message
 * helpers; callers never see an exception, because the outer catch takes every Throwable.
 */
private suspend fun BaseRepo.getReportingOptions(
    repository: ReviewsRepository,
    resId: String,
    orderId: String,
    source: String,
): Result<ReportReviewOptionsResponse> {
    return try {
        val response =
            repository.reviewsAPI.getReportOptions(resId, orderId, source)
        // These calls come before the success check, so error responses also refresh the stored
        // token and time offset.
        saveAuthToken(response)
        updateServerTimeOffset(response)
        // takeIf turns a missing or blank title into null, so the blocking error is set to null in
        // that case.
        SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })

        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit as ReportReviewOptionsResponse)
        } else {
            var errorResponse: ErrorResponse? = null
            // The default message is kept unless the parsed error carries a non-null message.
            var message = getErrorMessage()
            response.errorBody()?.let {
                try {
                    val errorMsgType =
                        object : TypeToken<ErrorResponse?>() {}.type
                    errorResponse =
                        MerchantApp.getInstance().gson.fromJson<ErrorResponse?>(
                            it.charStream(),
                            errorMsgType
                        )
                    errorResponse?.message?.let { msg -> message = msg }
                    // The branch depends on the server's error code, not the HTTP status. For
                    // example, code 955 with displayData present passes false, and without
                    // displayData it passes true.
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        955, 950, 954 -> {
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            // Reset the shared network clients; failures here are only logged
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

                        else -> {
                            // Unlisted codes, including a null code or an empty parse, fall back
                            // to the HTTP status, and only 401 triggers this.
                            if (response.code() == 401) SettingsManager.applyElsaVoSync(
                                true
                            )
                        }
                    }
                    // Runs after any branch, replacing the blocking error set before the status
                    // check.
                    errorResponse?.displayData?.let { data ->
                        SettingsManager.setBlockingError(data)
                    }
                } catch (jsonSyntaxException: JsonSyntaxException) {
                    if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    // The event records the parse message cut to 85 characters, the request URL
                    // cut to 100 characters, and the current resId.
                    AnalyticsEvent(
                        "api_contract_breach_error", arrayOf(
                            "ErrorResponse: " + jsonSyntaxException.message?.take(85),
                            response.raw().request.url.toString().let { path ->
                                if (path.length >= 100)
                                    path.take(100)
                                else path
                            },
                            PartnerSettings.getResId()
                        )
                    ).send()
                    // The rebuilt exception copies the message, stack trace and cause of the parse
                    // failure before it is logged.
                    val exception =
                        JsonSyntaxException(jsonSyntaxException.message.toString())
                    exception.stackTrace = jsonSyntaxException.stackTrace
                    exception.initCause(jsonSyntaxException.cause)
                    l0.J(
                        TAG,
                        "Error occured", exception
                    )
                }
            } ?: run {
                // With no error body, only a 401 status triggers this call.
                if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
            }
            // errorResponse is still null here when the body was absent or failed to parse.
            Result.failure(ServerException(message, errorResponse, response.code()))
        }
    } catch (t: Throwable) {
        // A connectivity failure passes through as it is. Any other throwable is printed and
        // wrapped with the generic error message, keeping the original as its cause.
        when (t) {
            is NoConnectivityException -> Result.failure(t)
            else -> {
                t.printStackTrace()
                val mException = IOException(getErrorMessage(), t)
                Result.failure(mException)
            }
        }
    }
}
