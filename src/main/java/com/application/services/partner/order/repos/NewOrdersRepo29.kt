/*
 * Sends the rider feedback for an order and turns the HTTP reply into a Result. Every reply first
 * refreshes the server time offset, the auth token and the blocking error in SettingsManager. On a
 * failed status it parses the error body into ErrorResponse, changes SettingsManager or
 * ConfigManager state according to its code, and returns a ServerException. Malformed error JSON
 * is tracked as an analytics event, and any other thrown error becomes an IOException with the
 * repository's default message.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RBTFeedbackSubmitData
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.OrderStatusUpdateResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun submitRiderFeedback(
    baseRepo: BaseRepo,
    ordersAPI: OrdersAPI,
    data: OrderItem
): Result<OrderStatusUpdateResponse> {
    try {
        // Only the first rider's feedback is sent. With no rider details, or an empty list, the
        // feedback is null and the request still goes out with the order id.
        val feedback = data.riderDetails?.firstOrNull()?.riderRiderFeedbackData
        val response = ordersAPI.submitRiderFeedback(RBTFeedbackSubmitData(data.id, feedback))
        // These calls come before the status check, so failed replies update the same state.
        baseRepo.updateServerTimeOffset(response)
        baseRepo.saveAuthToken(response)
        val blockingErrorData = baseRepo.getBlockingErrorData()
        // A blocking error without a title is treated as no blocking error
        SettingsManager.setBlockingError(if (blockingErrorData?.title.isNullOrBlank()) null else blockingErrorData)
        if (response.isSuccessful) {
            return Result.success(response.body() ?: Unit as OrderStatusUpdateResponse)
        }
        // This message is replaced only when the parsed error body carries a non-null message.
        var errorMessage = baseRepo.getErrorMessage()
        var errorResponse: ErrorResponse? = null
        try {
            val responseBody = response.errorBody()
            // With no error body there is no code to inspect, so only a 401 status triggers
            // applyElsaVoSync(true).
            if (responseBody == null) {
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } else {
                errorResponse = MerchantApp.gson.fromJson<ErrorResponse>(
                    responseBody.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type
                )
                val message = errorResponse?.message
                if (message != null) {
                    errorMessage = message
                }
                // A null errorResponse, or any code not listed here, falls to the else branch,
                // which reacts only to a 401 status.
                when (errorResponse?.code) {
                    1008 -> {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    955, 950, 954 -> {
                        // The argument is true only when the body has no display data. The calls
                        // held by both HTTP clients' dispatchers are then cancelled, and a failure
                        // to cancel is logged rather than thrown.
                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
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
                        if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                }
                // Display data from the error body replaces the blocking error set from baseRepo
                // above. Without it, a 401 calls applyElsaVoSync(true), possibly a second time.
                val displayData = errorResponse?.displayData
                if (displayData != null) {
                    SettingsManager.setBlockingError(displayData)
                } else if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            }
        } catch (e: JsonSyntaxException) {
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            // The event carries at most 85 characters of the parse message, the URL cut to 100
            // characters, and PartnerSettings.getResId().
            val url = response.raw().request.url.toString()
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    "ErrorResponse: " + e.message?.take(85),
                    if (url.length >= 100) url.take(100) else url,
                    PartnerSettings.getResId()
                )
            ).track()
            // Re-create the exception so the logged error keeps the original trace and cause
            val loggedException = JsonSyntaxException(e.message.toString())
            loggedException.stackTrace = e.stackTrace
            loggedException.initCause(e.cause)
            l0.J(baseRepo.TAG, "Error occured", loggedException)
        }
        // This is reached for every unsuccessful status. errorResponse stays null when there was
        // no body or the body failed to parse.
        return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
    } catch (throwable: Throwable) {
        // NoConnectivityException is returned unchanged, while every other throwable, including
        // one raised while reading the error body, is wrapped.
        if (throwable is NoConnectivityException) {
            return Result.failure(throwable)
        }
        throwable.printStackTrace()
        return Result.failure(IOException(baseRepo.getErrorMessage(), throwable))
    }
}
