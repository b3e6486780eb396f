/*
 * Fetches one order from the network and turns the HTTP outcome into a Result, applying session
 * side effects along the way. Every response first passes through token, server-time and
 * blocking-error handling, and only then is its status checked. A success wraps the body. A
 * failure parses the error body into ErrorResponse, whose code picks session, socket or config
 * actions, and returns a ServerException carrying the message, the parsed response and the status.
 * A malformed error body sends an analytics event instead, and any thrown exception becomes a
 * failure.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.FetchOrderResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

internal suspend fun BaseRepo.fetchOrderDetailsFromNetwork(
    repo: CustomerIssuesRepo,
    orderId: String,
    resId: String,
    source: String
): Result<Any>? {
    try {
        val response: Response<FetchOrderResponse> = repo.networkDataSource.fetchorder(orderId, view = source, resId = resId)
        // These calls run for error responses too, because they come before the isSuccessful
        // check.
        saveAuthToken(response)
        updateServerTimeOffset(response)
        // Blocking data with a null or blank title is turned into null, so setBlockingError
        // receives null rather than an untitled entry.
        val blockingData = getBlockingErrorData()?.takeIf {
            it.title.isNullOrBlank().not()
        }
        SettingsManager.setBlockingError(blockingData)
        // A successful response with no body still succeeds, carrying Unit instead of null.
        if (response.isSuccessful) return Result.success(response.body() ?: Unit)
        else {
            var errorResponse: ErrorResponse? = null
            // Starts as the generic message and is replaced only when the error body parses and
            // contains a message; sc keeps the HTTP status for the checks below.
            var error = getErrorMessage()
            val sc = response.code()
            try {
                response.errorBody()?.let {
                    errorResponse = MerchantApp.getGson().fromJson(
                        it.charStream(),
                        ErrorResponseTypeToken().type
                    )
                    errorResponse?.message?.let { networkError -> error = networkError }

                    // A 401 status reaches applyElsaVoSync(true) only through the else branch; the
                    // listed codes take their own path whatever the status is.
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)

                        955, 950, 954 -> {
                            // Passes true only when the server sent no displayData; for example,
                            // code 950 with displayData present passes false.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            // Cancels calls on both clients; an exception here is logged, and the
                            // failure result is still returned.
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

                        else -> if (sc == 401) SettingsManager.applyElsaVoSync(true)
                    }

                    // Server display data replaces the blocking error that was set earlier from
                    // getBlockingErrorData.
                    errorResponse?.displayData?.let { blockingErrorData ->
                        SettingsManager.setBlockingError(blockingErrorData)
                    }
                } ?: run {
                    if (sc == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
            } catch (ex: JsonSyntaxException) {
                // A malformed body still gets the 401 handling; errorResponse stays null and error
                // keeps the generic message.
                if (sc == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The exception message is cut to 85 characters and the request URL to at most 100
                // before they are sent with the current resId.
                val errorMsg = "ErrorResponse: ${ex.message?.take(85)}"
                val isResponseValid = response.raw().request.url.toString().length >= 100
                val responseSnippet =
                    if (isResponseValid) response.raw().request.url.toString().take(100) else response.raw()
                        .request.url.toString()
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(errorMsg, responseSnippet, PartnerSettings.resId)
                ).send()
                l0.J(
                    TAG,
                    "Error occured",
                    JsonSyntaxException(ex.message.toString()).apply {
                        stackTrace = ex.stackTrace
                        initCause(ex.cause)
                    }
                )
            }

            // Reached both after a normal parse and after a JsonSyntaxException.
            return Result.failure(ServerException(error, errorResponse, sc))
        }
    } catch (t: Throwable) {
        // Catches anything thrown above, including from the network call. A
        // NoConnectivityException is returned unchanged, and any other throwable is wrapped in an
        // IOException with the generic message, keeping the original as its cause.
        return if (t is NoConnectivityException) Result.failure(t)
        else {
            t.printStackTrace()
            Result.failure(IOException(getErrorMessage(), t))
        }
    }
}
