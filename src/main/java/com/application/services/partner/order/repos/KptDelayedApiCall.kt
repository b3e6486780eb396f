/*
 * Sends a request marking an order as KPT delayed and turns the Retrofit response into a Result.
 * The invoke method calls the network data source and lets the shared BaseRepo handler record the
 * server time offset and auth token. It then refreshes the app-wide blocking error before checking
 * for success. Failed HTTP responses go to errorResult, which parses the error body with Gson,
 * applies settings side effects by error code or 401 status, and wraps the outcome in a
 * ServerException. Exceptions thrown anywhere in that path are caught in invoke and returned as
 * failures instead of propagating.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.order.OrderItem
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
import retrofit2.Response

/**
 * Holds one order and its request parameters; each invoke call makes one request with them.
 */
class KptDelayedApiCall(
    private val errorHandler: BaseRepo,
    private val repo: NewOrdersRepo,
    private val item: OrderItem,
    private val params: Map<String, String>
) {
    suspend operator fun invoke(): Result<OrderStatusUpdateResponse> {
        return try {
            // The delay is taken from params["pickup_delay_mins"] and sent empty when that key is
            // absent.
            val response = repo.networkDataSource.markKptDelayedForOrder(
                orderId = item.id,
                pickUpDelayInMins = params["pickup_delay_mins"].orEmpty(),
            )
            // Runs for every response, successful or not, so the time offset, token and blocking
            // error are refreshed before the status is checked.
            errorHandler.updateServerTimeOffset(response)
            errorHandler.saveAuthToken(response)
            // Only blocking data with a non-blank title is kept; otherwise null is passed to
            // setBlockingError.
            errorHandler.getBlockingErrorData().takeIf {
                !it?.title.isNullOrBlank()
            }.let { SettingsManager.setBlockingError(it) }
            if (response.isSuccessful) {
                // An empty body falls back to Unit
                Result.success(response.body() ?: Unit as OrderStatusUpdateResponse)
            } else {
                errorResult(response)
            }
        } catch (t: Throwable) {
            // A NoConnectivityException is returned unchanged so callers can tell it apart. Any
            // other throwable, including one escaping errorResult, becomes an IOException with the
            // generic message and the original as its cause.
            when (t) {
                is NoConnectivityException -> Result.failure(t)
                else -> {
                    t.printStackTrace()
                    Result.failure(IOException(errorHandler.getErrorMessage(), t))
                }
            }
        }
    }

    private suspend fun errorResult(response: Response<OrderStatusUpdateResponse>): Result<OrderStatusUpdateResponse> {
        // Starts as the generic message and is replaced only when the parsed body carries its own
        // message.
        var message = errorHandler.getErrorMessage()
        var exceptionError: ErrorResponse? = null
        // Set when the body supplied display data, which skips the extra 401 sync at the end.
        var credentialsDataUpdated = false
        // With no error body, parsing is skipped and only the 401 check below applies.
        response.errorBody()?.run {
            try {
                exceptionError = MerchantApp.gson.fromJson(charStream(), object : TypeToken<ErrorResponse>() {}.type)
                exceptionError?.message?.let { message = it }
                when (exceptionError?.code) {
                    1008 -> SettingsManager.applyElsaVoSync(true)
                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    // For these codes the sync flag is true only when no display data came back.
                    // For example, code 950 with display data applies false and then stores that
                    // data as the blocking error.
                    950, 954, 955 -> {
                        SettingsManager.applyElsaVoSync(exceptionError?.displayData == null)
                        try {
                            // Failures while cancelling calls are caught so they do not abort the
                            // rest of the error handling.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    else -> if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
                exceptionError?.displayData?.let {
                    SettingsManager.setBlockingError(it)
                    credentialsDataUpdated = true
                }
            } catch (ex: JsonSyntaxException) {
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The analytics tags cap the parser message at 85 characters and the URL at 100,
                // so a 250-character URL sends only its first 100.
                ex.message?.take(85).let { err ->
                    val url = response.raw().request.url.toString()
                    AnalyticsEvent(
                        eventName = "api_contract_breach_error",
                        tags = arrayOf(
                            "ErrorResponse: $err",
                            if (url.length >= 100) url.take(100) else url,
                            PartnerSettings.resId
                        )
                    ).send()
                }
                // Logged as a fresh exception carrying the original trace and cause
                val loggedException = JsonSyntaxException(ex.message.toString()).apply {
                    stackTrace = ex.stackTrace
                    initCause(ex.cause)
                }
                l0.J(errorHandler.TAG, "Error occured", loggedException)
                // Returns early with the generic message and a null error object, skipping the
                // final 401 check.
                return Result.failure(ServerException(message, exceptionError, response.code()))
            }
        }
        // The 401 sync runs here only if no display data was stored.
        if (!credentialsDataUpdated && response.code() == 401) {
            SettingsManager.applyElsaVoSync(true)
        }

        return Result.failure(ServerException(message, exceptionError, response.code()))
    }
}
