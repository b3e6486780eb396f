/*
 * Calls the rejected-order-trends endpoint and wraps the outcome in a Result, catching every
 * Throwable instead of letting it escape. Every response first refreshes the server time offset,
 * auth token and blocking error through BaseRepo and SettingsManager. A failed response has its
 * error body parsed with Gson into an ErrorResponse. The parsed message replaces the default one,
 * and the parsed code selects side effects on SettingsManager, ConfigManager and the network
 * clients. A body that fails to parse is reported as an analytics event and logged, and the result
 * is a ServerException holding the message, the parsed error and the HTTP code.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.statistics.data.TimeInterval
import com.application.services.partner.statistics.data.deliveredOrderDetails.DeliveredOrdersDetailsFeed
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.Response

suspend fun StatisticsHomeRepository.safeUpdateRejectedOrderTrends(
    baseRepo: BaseRepo,
    rejectedOrderTrendRequest: TimeInterval
): Result<DeliveredOrdersDetailsFeed?> {
    try {
        val response = api.updateRejectedOrderTrends(rejectedOrderTrendRequest)

        // These calls run before the success check, so error responses also update the time offset
        // and auth token.
        baseRepo.updateServerTimeOffset(response)
        baseRepo.saveAuthToken(response)

        // A blocking error is set only when its title has non-blank text; otherwise null is
        // passed.
        SettingsManager.setBlockingError(
            baseRepo.getBlockingErrorData()?.takeIf { it.title.isNullOrBlank().not() }
        )

        return if (response.isSuccessful) {
            Result.success(response.body() ?: Unit as DeliveredOrdersDetailsFeed)
        } else {
            // Starts as BaseRepo's default message and is overwritten only when the parsed body
            // has a message.
            var errorMessage: String = baseRepo.errorMessage
            // Stays null when there is no error body, when Gson returns null, or when parsing
            // throws.
            var errorResponse: ErrorResponse? = null
            try {
                // Null when there is no error body or the error carries no display data
                val blockingErrorShown = response.errorBody()?.let { errorBody ->
                    errorResponse = MerchantApp.gson.fromJson(
                        errorBody.charStream(),
                        ErrorResponseTypeToken().type
                    )

                    errorResponse?.message?.let {
                        errorMessage = it
                    }

                    // Branches on the parsed code, not the HTTP status; a null code falls to else,
                    // which still checks for HTTP 401.
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        // For these codes the flag passed is true only when the error has no
                        // displayData.
                        955,
                        950,
                        954 -> {
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            // Failures while cancelling are logged here, so they do not reach the
                            // outer catch and turn the result into an IOException.
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: java.lang.Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        1020,
                        715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> {
                            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }

                    errorResponse?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                    }
                }

                // Covers 401 responses with no error body or no displayData, so
                // applyElsaVoSync(true) may run a second time after the else branch.
                if (blockingErrorShown == null && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // After a parse failure, errorMessage keeps the default and errorResponse stays
                // null, but the HTTP code still reaches the ServerException.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The exception message is cut to 85 characters and the request URL to 100.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.toString().take(100),
                        PartnerSettings.resId
                    )
                ).send()
                // The logged exception is a new JsonSyntaxException that copies the original's
                // message, stack trace and cause.
                l0.J(
                    baseRepo.TAG,
                    "Error occured",
                    JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    }
                )
            }

            // Returned for every unsuccessful response, whether or not the body parsed.
            Result.failure(
                ServerException(
                    errorMessage,
                    errorResponse,
                    response.code()
                )
            )
        }
    } catch (exception: Throwable) {
        // Connectivity failures are returned unchanged; any other Throwable, including one from
        // the API call itself, becomes an IOException with the default message and the original as
        // its cause.
        if (exception is NoConnectivityException) {
            return Result.failure(exception)
        }

        exception.printStackTrace()
        return Result.failure(IOException(baseRepo.errorMessage, exception))
    }
}
