/*
 * Fetches policy details through the repo's API and returns the outcome as a Result, catching any
 * Throwable. Each response first updates the server time offset and auth token. A successful
 * response yields its body. Otherwise the error body is parsed with Gson, its code drives session
 * side effects, and a ServerException with the message, parsed response and HTTP code is returned.
 * Error bodies that cannot be parsed are reported to analytics and logged.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.PolicyDetailsResponse
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun NewOrdersRepo.getPolicyDetailsSafe(policyId: String, errorTag: String, tag: String): Result<PolicyDetailsResponse> = try {
    val response = ordersApi.getPolicyDetails(policyId, errorTag, tag)
    updateServerTimeOffset(response)
    saveAuthToken(response)
    // The local copy starts from the repo default, but the outer catch sees only the repo's value,
    // not a message parsed below.
    var errorMessage = this.errorMessage
    var errorResponse: ErrorResponse? = null
    // Passes null when the repo's blocking error has no non-blank title, and display data parsed
    // below can replace it.
    SettingsManager.setBlockingError(blockingErrorData?.takeIf { !it.title.isNullOrBlank() })

    if (response.isSuccessful)
        // An empty body fails this cast and is reported as an IOException below
        Result.success(response.body() ?: Unit as PolicyDetailsResponse)
    else {
        try {
            var errorDisplayData: ErrorDisplayData? = null
            response.errorBody()?.let { json ->
                val type = object : TypeToken<ErrorResponse>() {}.type
                errorResponse = MerchantApp.gson.fromJson<ErrorResponse>(json.charStream(), type)
                // Keeps the default message when the parsed body has none.
                errorMessage = errorResponse?.message ?: errorMessage
                // The status-code checks below still run when the body code is null or unmatched,
                // so a 401 can trigger applyElsaVoSync more than once.
                when (errorResponse?.code) {
                    1008 -> SettingsManager.applyElsaVoSync(true)
                    955, 950, 954 -> {
                        // For example, code 950 with displayData present passes false.
                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                        try {
                            // Cancels calls on both shared clients, and a failure here is only
                            // logged.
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
                    else -> if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                }
                errorDisplayData = errorResponse?.displayData
            }

            // Display data from the body becomes the blocking error; with none, or with no error
            // body at all, a 401 still triggers the sync.
            errorDisplayData?.let { SettingsManager.setBlockingError(it) } ?: run {
                if (response.code() == 401)
                    SettingsManager.applyElsaVoSync(true)
            }

        } catch (jsonSyntaxException: JsonSyntaxException) {
            if (response.code() == 401)
                SettingsManager.applyElsaVoSync(true)
            // Reports the parse error message cut to 85 characters, the request URL cut to 100
            // characters, and the merchant id.
            AnalyticsEvent(
                "api_contract_breach_error", arrayOf(
                    "ErrorResponse: ${jsonSyntaxException.message?.take(85)}",
                    response.raw().request.url.toString().let { url -> if (url.length >= 100) url.take(100) else url },
                    AppPreferences.merchantId
                )
            ).send()
            // Logs a copy that carries the original message, stack trace and cause.
            val loggedException = JsonSyntaxException(jsonSyntaxException.message.toString())
            loggedException.stackTrace = jsonSyntaxException.stackTrace
            loggedException.initCause(jsonSyntaxException.cause)
            l0.J(TAG, "Error occured", loggedException)
        }
        // Every non-success response ends here, whether or not its body parsed.
        Result.failure(ServerException(errorMessage, errorResponse, response.code()))
    }
} catch (e: Throwable) {
    // Connectivity errors pass through unchanged, and anything else becomes an IOException with
    // the repo's default message.
    if (e is NoConnectivityException) {
        Result.failure(e)
    } else {
        e.printStackTrace()
        Result.failure(IOException(errorMessage, e))
    }
}
