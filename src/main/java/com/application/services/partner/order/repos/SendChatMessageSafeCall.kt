/*
 * Sends a reply to a review and wraps the outcome in a Result instead of throwing. Every response
 * first updates the server time offset, auth token and blocking error through BaseRepo and
 * SettingsManager. A successful response yields its body. An error response has its payload parsed
 * as ErrorResponse, its error code handled through SettingsManager, and becomes a ServerException
 * carrying the message, the parsed body and the HTTP code. A malformed payload is reported to
 * analytics and logged, and thrown exceptions become failures.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.reviews.ReplyRequest
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.net.HttpURLConnection

suspend fun ReviewsRepository.sendChatMessageSafeCall(
    tag: String,
    comment: String,
    reviewId: String,
    disputeAfterReply: Boolean,
    resId: String
): Result<Any> {
    return try {
        val response =
            reviewsAPI.sendChatMessage(
                ReplyRequest(
                    comment = comment,
                    reviewId = reviewId,
                    disputeReview = disputeAfterReply,
                    resId = resId
                )
            )
        BaseRepo.updateServerTimeOffset(response)
        BaseRepo.saveAuthToken(response)
        // The blocking error is kept only when its title has text; a null or blank title passes
        // null to SettingsManager.
        val blockingError = BaseRepo.getBlockingErrorData().takeIf { !it?.title.isNullOrBlank() }
        SettingsManager.setBlockingError(blockingError)
        if (response.isSuccessful) {
            // A null body maps to Unit, so a success never carries null.
            Result.success(response.body() ?: Unit)
        } else {
            // Starts as the BaseRepo default and is replaced only when the parsed payload has a
            // non-null message.
            var errorMessage = BaseRepo.getErrorMessage()
            var errorBody: ErrorResponse? = null
            var isBlocking = false
            try {
                val responseBody = response.errorBody()
                // Without an error payload only the 401 check below applies
                if (responseBody != null) {
                    MerchantApp.getInstance2()
                    errorBody = MerchantApp.gson.fromJson(
                        responseBody.charStream(),
                        object : TypeToken<ErrorResponse?>() {}.type
                    )
                    errorBody?.message?.let { errorMessage = it }
                    when (errorBody?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        // Codes 1020 and 715 stop the socket service before clearing the
                        // ConfigManager preferences.
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        955, 950, 954 -> {
                            // Passes true only when the payload has no displayData.
                            SettingsManager.applyElsaVoSync(null == errorBody?.displayData)
                            try {
                                // Cancel the calls in flight on both network clients
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        else -> if (HttpURLConnection.HTTP_UNAUTHORIZED == response.code()) SettingsManager.applyElsaVoSync(
                            true
                        )
                    }
                    // displayData replaces the blocking error set earlier for this response and
                    // marks it blocking, which skips the 401 check below.
                    if (errorBody != null && errorBody.displayData != null) {
                        isBlocking = true
                        SettingsManager.setBlockingError(errorBody.displayData)
                    }
                }
                if (!isBlocking) {
                    if (HttpURLConnection.HTTP_UNAUTHORIZED == response.code()) SettingsManager.applyElsaVoSync(
                        true
                    )
                }
            } catch (e: JsonSyntaxException) {
                // After a parse failure errorBody stays null and errorMessage keeps the BaseRepo
                // default, so only the status code decides the sync flag.
                if (HttpURLConnection.HTTP_UNAUTHORIZED == response.code()) SettingsManager.applyElsaVoSync(
                    true
                )
                val analyticEvent = AnalyticsEvent(
                    eventName = "api_contract_breach_error",
                    tags = arrayOf(
                        "ErrorResponse: " + e.message?.take(85).toString(),
                        response.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it },
                        AppPreferences2.getResId()
                    )
                )
                analyticEvent.send()
                // The rebuilt exception keeps the message, stack trace and cause of the parse
                // error and is logged under the caller's tag.
                val breachError = JsonSyntaxException(e.message.toString())
                breachError.stackTrace = e.stackTrace
                breachError.initCause(e.cause)
                l0.J(tag, "Error occured", breachError)
            }
            Result.failure(
                ServerException(errorMessage, errorBody, response.code())
            )
        }
    } catch (e: Throwable) {
        // A connectivity failure is returned unchanged; any other throwable is printed and wrapped
        // in an IOException with the default message.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(BaseRepo.getErrorMessage(), e))
        }
    }
}
