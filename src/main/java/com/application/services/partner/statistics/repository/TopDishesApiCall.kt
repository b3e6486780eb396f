/*
 * Calls the top-dishes endpoint for a date range and turns the HTTP response into a Result. invoke
 * wraps fetch and maps thrown errors to failures. fetch first records the server time offset and
 * auth token and refreshes the blocking error from the handler. On a non-success response it
 * parses the error body with Gson, applies side effects chosen by the error code, and returns a
 * ServerException holding the message, parsed error and HTTP code.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.statistics.data.topdishes.UpdatedTopDishes
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.net.HttpURLConnection

/**
 * The handler supplies time and token bookkeeping and the fallback error message, the repository's
 * api makes the request, and params is passed to that call.
 */
internal class TopDishesApiCall(
    private val handler: BaseRepo,
    private val repository: StatisticsHomeRepository,
    private val params: ResOpsDateRange
) {
    suspend operator fun invoke(): Result<UpdatedTopDishes> =
        try {
            fetch()
        } catch (e: NoConnectivityException) {
            // Connectivity failures are returned unwrapped so callers can tell them apart from
            // other errors, which are wrapped in an IOException with the handler's message.
            Result.failure(e as Throwable)
        } catch (e: Throwable) {
            e.printStackTrace()
            Result.failure(IOException(handler.getErrorMessage(), e))
        }

    private suspend fun fetch(): Result<UpdatedTopDishes> {
        val response = repository.api.updateTopDishes(params)
        handler.updateServerTimeOffset(response)
        handler.saveAuthToken(response)
        // Passes null unless the handler's blocking error has a non-blank title, so a blank or
        // missing title counts as no error.
        ApiErrorHandler.setBlockingError(
            handler.getBlockingErrorData().takeIf { it?.title?.isNotBlank() == true }
        )
        if (response.isSuccessful) {
            return Result.success(response.body() ?: return Result.success(Unit as UpdatedTopDishes))
        }

        // Starts with the handler's generic message and is replaced only when the error body
        // parses and carries a message.
        var errorMessage = handler.getErrorMessage()
        var error: ErrorResponse? = null
        return try {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                error = MerchantApp.MerchantAppInstance.getInstance().gson
                    .fromJson(errorBody.charStream(), ErrorResponseTypeToken().type)
                error?.message?.let { errorMessage = it }
                // Example: code 955 without displayData passes true to applyElsaVoSync, and with
                // displayData it passes false.
                when (error?.code) {
                    1008 -> ApiErrorHandler.applyElsaVoSync(true)
                    955, 950, 954 -> {
                        ApiErrorHandler.applyElsaVoSync(error?.displayData == null)
                        try {
                            // Cancelling the calls in flight is best effort: a failure here is logged and does not
                            // change the returned result.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    1020, 715 -> {
                        ApiErrorHandler.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    else -> if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                }
            }
            // Server displayData replaces the blocking error set earlier; without it a 401 calls
            // applyElsaVoSync again, so a 401 with an unlisted code and no displayData calls it
            // twice.
            val displayData = error?.displayData
            if (displayData != null) {
                ApiErrorHandler.setBlockingError(displayData)
            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                ApiErrorHandler.applyElsaVoSync(true)
            }
            Result.failure(ServerException(errorMessage, error, response.code()))
        } catch (e: JsonSyntaxException) {
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                ApiErrorHandler.applyElsaVoSync(true)
            }
            // The exception message is cut to 85 characters and the request URL to 100 before they
            // are sent.
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    "ErrorResponse: ${e.message?.take(85)}",
                    response.raw().request.url.toString().take(100),
                    AppPreferences.getResId()
                )
            ).send()

            // Logs a new exception built from the message text that keeps the original stack trace
            // and cause.
            l0.J(handler.TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                stackTrace = e.stackTrace
                initCause(e.cause)
            })
            Result.failure(ServerException(errorMessage, error, response.code()))
        }
    }
}
