/*
 * Calls the order API to request additional help and turns every reply into a Result. On each
 * response it first updates the server time offset, saves the auth token and refreshes the
 * blocking error. An error reply is parsed into an ErrorResponse, whose code or HTTP status may
 * trigger sync, socket, preference or client-side effects. Failures come back as ServerException,
 * NoConnectivityException or IOException.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.UpdateKptRequest
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the orders API call so that no exception but coroutine cancellation escapes; every other
 * outcome, including a network or parsing failure, comes back as a Result.
 */
suspend fun NewOrdersRepo.requestAdditionalHelpSafe(req: UpdateKptRequest): Result<Any?> {
    return try {
        val response = ordersApi.requestAdditionalHelp(req)
        updateServerTimeOffset(response)
        saveAuthToken(response)
        val dData = blockingErrorData
        SettingsManager.setBlockingError(if (!dData?.title.isNullOrBlank()) dData else null)
        if (response.isSuccessful) {
            // A null body becomes Unit, so a success result never holds null.
            Result.success(response.body() ?: Unit)
        } else {
            var message = errorMessage
            var errorRes: ErrorResponse? = null
            var shouldFallback = false
            try {
                errorRes = response.errorBody()?.let {
                    MerchantApp.gson.fromJson<ErrorResponse>(
                        it.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                }
                message = errorRes?.message ?: message
                // Server error codes that need special handling on the client
                when(errorRes?.code) {
                    1008 -> SettingsManager.applyElsaVoSync(true)
                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    950, 954, 955 -> {
                        SettingsManager.applyElsaVoSync(errorRes?.displayData == null)
                        // Cancels all queued and running calls on both clients; a failure here is
                        // logged and does not change the result.
                        try { NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll(); NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll() } catch(e:Exception) { l0.J("MerchantLogger", "Error occured", e) }
                    }
                    else -> if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                }
                errorRes?.displayData?.let { SettingsManager.setBlockingError(it) } ?: run { shouldFallback = true }
            } catch (e: com.google.gson.JsonSyntaxException) {
                // The error body did not match the expected contract
                if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                // Tags are capped: a 150-character URL is cut to its first 100, the parse message
                // to 85.
                AnalyticsEvent(eventName = "api_contract_breach_error", tags=arrayOf("ErrorResponse: ${e.message?.take(85)}", "${response.raw().request.url.toString().let{if(it.length>=100)it.take(100) else it}}", PartnerSettings.resId)).track()
                // Rebuilds the exception with the same message, stack trace and cause before
                // logging it.
                val wrapped = JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                }
                l0.J(TAG, "Error occured", wrapped)
                return Result.failure(ServerException(message, errorRes, response.code()))
            } catch (e: Throwable) {
                if (e is NoConnectivityException) return Result.failure(e)
                e.printStackTrace(); return Result.failure(IOException(errorMessage, e))
            }
            if (shouldFallback && response.code() == 401) SettingsManager.applyElsaVoSync(true)
            Result.failure(ServerException(message, errorRes, response.code()))
        }
    } catch (e: Throwable) {
        // Rethrown so that cancellation reaches the calling coroutine.
        if (e is CancellationException) throw e
        if (e is NoConnectivityException) return Result.failure(e)
        e.printStackTrace(); Result.failure(IOException(errorMessage, e))
    }
}
