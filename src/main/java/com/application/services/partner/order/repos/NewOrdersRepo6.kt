/*
 * Fetches all orders and turns the HTTP outcome into a Result, updating shared app settings along
 * the way. After any response arrives, successful or not, the server time offset and auth token
 * are stored and the blocking error is refreshed before the status is checked. On an error status
 * the error body is parsed as an ErrorResponse, whose message replaces the generic one and whose
 * code picks further settings changes. The failure then carries a ServerException with that
 * message, the parsed body and the HTTP code.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.orders.OrdersGetAllResponse
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the orders call so callers see no thrown exception but coroutine cancellation: every other
 * outcome, including transport and parsing failures, comes back as a Result. A null status set is sent as an empty
 * string.
 */
suspend fun NewOrdersRepo.getAllOrdersSafe (orderStatuses: Set<String>?, fetchRefunds: Boolean?): Result<OrdersGetAllResponse> {
        return try {
            val response = ordersApi.getOrders(
                orderStatuses?.joinToString(",") ?: "",
                fetchRefunds
            )
            updateServerTimeOffset(response)
            saveAuthToken(response)
            // Only a blocking error with a non-blank title is kept; otherwise null is stored,
            // which replaces any earlier blocking error.
            val blockingErrorData = getBlockingErrorData()
            SettingsManager.setBlockingError(
                blockingErrorData?.takeIf { !it.title.isNullOrBlank() }
            )
            // A missing body falls into the failure branch below through the failed cast
            if (response.isSuccessful) Result.success(value = response.body() ?: Unit as OrdersGetAllResponse) else {
                var errorResponse: ErrorResponse? = null
                // Starts from the generic message, so a missing or unparseable body still gives
                // the failure a message.
                var errorMessage = getErrorMessage()
                try {
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        errorResponse =
                            MerchantApp.getInstance().getGson().fromJson(
                                errorBody.charStream(),
                                object : TypeToken<ErrorResponse?>() {}.type
                            )
                        errorResponse?.message?.let { errorMessage = it }
                        // Codes 1020 and 715 stop the socket service and clear preferences; 955,
                        // 950 and 954 also cancel every queued and running call on both network
                        // clients.
                        when (errorResponse?.code) {
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            955, 950, 954 -> {
                                // Passes true only when the error carries no display data.
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                }catch (e: Exception){
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }

                            else -> if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                    // Display data from the error body overrides the blocking error stored before
                    // the status check.
                    if (errorResponse?.displayData == null) {
                        if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    } else {
                        SettingsManager.setBlockingError(errorResponse.displayData)
                    }
                } catch (e: com.google.gson.JsonSyntaxException) {
                    // When the error body is malformed, errorResponse stays null, but a 401 status
                    // is still handled.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            response.raw().request.url.toString().let { if (it.length < 100) it else it.substring(0, 100) },
                            AppPreferences.getResId()
                        )
                    ).track()
                    // Log a copy carrying the original stack trace and cause
                    val loggedException = JsonSyntaxException(e.message.toString())
                    loggedException.stackTrace = e.stackTrace
                    loggedException.initCause(e.cause)
                    l0.J(TAG, "Error occured", loggedException)
                }
                // This runs on every non-success path, whether or not the body parsed.
                ServerException(
                    errorMessage, errorResponse, response.code()
                ).run {
                    Result.failure(exception = this)
                }
            }
        }catch (e: Throwable){
            // Connectivity failures pass through unchanged so callers can tell them apart;
            // cancellation is rethrown; anything else becomes an IOException with the generic message.
            when(e){
                is CancellationException -> throw e
                is NoConnectivityException -> {
                    Result.failure(e)
                }
                else -> {
                    // Any other exception, including a failed body cast, is printed and wrapped
                    // with the generic message as its cause.
                    e.printStackTrace()
                    Result.failure(IOException(getErrorMessage(), e))
                }
            }
        }
    }
