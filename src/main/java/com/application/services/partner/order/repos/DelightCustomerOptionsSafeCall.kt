/*
 * Calls the orders API for a partner's customer delight options and turns the HTTP response into a
 * Result. Before checking the status, it refreshes the server time offset and auth token from the
 * response and republishes the blocking error held by BaseRepo. On a non-success status it parses
 * the error body with Gson, reacts to specific error codes through SettingsManager, ConfigManager
 * and the network clients, and returns a ServerException carrying the message, parsed body and
 * status code. Thrown exceptions become failures, except cancellation, which is rethrown.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.delightcustomer.DelightCustomerResponse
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
 * Fetches the customer delight options for [partnerId] and maps error responses and
 * failures into a [Result].
 */
suspend fun NewOrdersRepo.getCustomerDelightOptionsSafe(partnerId: String): Result<DelightCustomerResponse> {
    return try {
        val result = ordersApi.getCustomerDelightOptions(partnerId)
        BaseRepo.updateServerTimeOffset(result)
        BaseRepo.saveAuthToken(result)
        val getBlockingError = BaseRepo.getBlockingErrorData()
        // A blocking error whose title is null or blank is published as null, which replaces any
        // blocking error set before.
        val blockingError = getBlockingError?.takeIf { !it.title.isNullOrBlank() }
        SettingsManager.setBlockingError(blockingError)
        if (result.isSuccessful)
            Result.success(result.body() ?: Unit as DelightCustomerResponse)
        else {
            // Starts from the generic message; a non-null message in the parsed error body
            // replaces it.
            var msg = BaseRepo.getErrorMessage()
            var errorBody: ErrorResponse? = null
            val responseBody = result.errorBody()
            if (responseBody != null) {
                try {
                    errorBody = MerchantApp.gson.fromJson(
                        responseBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorBody?.message?.let {
                        msg = it
                    }
                    // The parsed error code picks the side effect. For example, code 715 stops the
                    // socket service and clears preferences. A code outside the listed ones only
                    // leads to the sync call when the HTTP status is 401.
                    when (errorBody?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        955, 950, 954 -> {
                            // Passes true only when the error body has no displayData.
                            SettingsManager.applyElsaVoSync(errorBody?.displayData == null)

                            // Cancel the calls in flight on both network clients.
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        else -> {
                            if (result.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    if (result.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    AnalyticsEvent(
                        eventName = "api_contract_breach_error",
                        tags = arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            result.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it },
                            PartnerSettings.resId
                        )
                    ).track()
                    // Logs a copy of the exception that keeps the original stack trace and cause.
                    l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    })
                    return Result.failure(ServerException(msg, errorBody, result.code()))
                }
            }

            // displayData from the error body replaces the blocking error published earlier; when
            // it is absent, a 401 status leads to the sync call instead.
            errorBody?.displayData?.let {
                SettingsManager.setBlockingError(it)
            } ?: run {
                if (result.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            }
            Result.failure(ServerException(msg, errorBody, result.code()))
        }
    } catch (t: Throwable) {
        // Rethrowing keeps coroutine cancellation working rather than turning it into a failure
        // result.
        if (t is CancellationException) throw t
        // Connectivity failures are returned unchanged, so callers can tell them apart from other
        // throwables, which are wrapped in an IOException with the generic message.
        if (t is NoConnectivityException) {
            Result.failure(t)
        } else {
            t.printStackTrace()
            // Throwable is caught, so errors also come back as failures instead of propagating;
            // cancellation is rethrown above.
            Result.failure(IOException(BaseRepo.getErrorMessage(), t))
        }
    }
}
