/*
 * Calls the promos FAQ endpoint and wraps the outcome in a Result, giving the body (or Unit when
 * the body is null) on success. Every response first passes through the repo's auth-token and
 * server-time updates, and the blocking error is refreshed from the repo. On a failed response the
 * error body is parsed by Gson into an ErrorResponse, whose code picks side effects in
 * ApiErrorHandler, ConfigManager and the network clients. A ServerException carrying the message,
 * the parsed error and the HTTP code is then returned. A connectivity failure passes through as
 * is, and any other throwable becomes an IOException with the repo's default message.
 */
package com.application.services.partner.promos.repos

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.net.HttpURLConnection

/**
 * The whole body is the try expression, so a throw from the call or from the error handling lands
 * in one of the two outer catches.
 */
suspend fun safeApiCallPromosFaq(repo: BaseRepo, promosRepository: PromosRepository): Result<Any> = try {
    val response = promosRepository.promosApi.getPromosFAQ()
    repo.saveAuthToken(response)
    repo.updateServerTimeOffset(response)
    // Blocking data is set only when its title is non-blank; otherwise null is passed.
    ApiErrorHandler.setBlockingError(repo.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })
    if (response.isSuccessful) Result.success(response.body() ?: Unit)
    else {
        var errorResponse: ErrorResponse? = null
        // Starts as the repo's default and is replaced only when the parsed body has a message.
        var errorMsg: String = repo.errorMessage
        try {
            val errorInBody = response.errorBody()
            // With no error body, only a 401 leads to the handler call with true.
            if (errorInBody == null) {
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            } else {
                val gson = MerchantApp.gson
                errorResponse = gson.fromJson<ErrorResponse>(errorInBody.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                errorResponse?.message?.let {
                    errorMsg = it
                }
                when (errorResponse?.code) {
                    1008 -> ApiErrorHandler.applyElsaVoSync(true)
                    955, 950, 954 -> {
                        // True only when the server sent no displayData with one of these codes.
                        ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                        try {
                            // Cancels calls on both clients; any failure here is logged and not
                            // rethrown.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: java.lang.Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    // These codes stop the socket service and clear stored preferences.
                    1020, 715 -> {
                        ApiErrorHandler.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    else -> {
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                    }
                }
                val displayData = errorResponse?.displayData
                // When displayData is present, it replaces the blocking error set before the
                // status check.
                if (displayData != null) {
                    ApiErrorHandler.setBlockingError(displayData)
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            }
        } catch (e: JsonSyntaxException) {
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                ApiErrorHandler.applyElsaVoSync(true)
            }
            // The event gets the exception message cut to 85 characters, the request path cut to
            // 100 characters, and the resource id.
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf("ErrorResponse: ${e.message?.take(85)}", response.raw().request.url.encodedPath.let { if (it.length >= 100) it.substring(0, 100) else it }, PartnerSettings.getResId())
            ).track()
            // Log a copy carrying the original stack trace and cause
            l0.J(repo.TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                stackTrace = e.stackTrace
                initCause(e.cause)
            })
        }
        // Reached whether or not parsing succeeded, so errorResponse may be null and errorMsg may
        // still be the default.
        Result.failure(ServerException(errorMsg, errorResponse, response.code()))
    }
} catch (e: NoConnectivityException) {
    // Returned unwrapped, unlike the other throwables below.
    Result.failure(e)
} catch (e: Throwable) {
    // This also catches failures while reading the error body stream, which reach the caller as
    // IOException.
    e.printStackTrace()
    Result.failure(IOException(repo.errorMessage, e))
}
