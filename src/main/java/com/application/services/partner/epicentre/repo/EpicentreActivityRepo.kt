/*
 * Fetches the bottom-sheet data from the activity API on a coroutine dispatcher and wraps the
 * outcome in a Kotlin Result. Every response, successful or not, first goes through
 * updateServerTimeOffset and saveAuthToken and refreshes the global blocking error. For a failed
 * response, Gson parses the error body into ErrorResponse. Its message replaces the default error
 * text, and its code picks side effects in ApiErrorHandler, ConfigManager and the network clients.
 * A NoConnectivityException is returned unchanged, and any other throwable becomes an IOException
 * carrying the default error message.
 */
package com.application.services.partner.epicentre.repo

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.network.EpicentreActivityAPI
import com.application.services.partner.epicentre.network.model.EpicentreActivityBottomSheetResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.AppPreferences2
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The dispatcher defaults to Dispatchers.IO and is passed to BaseRepo. The fetch below switches to
 * the dispatcher held there.
 */
class EpicentreActivityRepo(
    private val api: EpicentreActivityAPI,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    suspend fun getBottomSheets(): Result<EpicentreActivityBottomSheetResponse> =
        withContext(dispatcher) {
            try {
                val response = api.getBottomSheets()
                updateServerTimeOffset(response)
                saveAuthToken(response)

                // A blocking error without a title is not shown
                ApiErrorHandler.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })

                if (response.isSuccessful) {
                    Result.success(response.body() ?: Unit as EpicentreActivityBottomSheetResponse)
                } else {
                    // The message starts as the default error text and is replaced only when the
                    // parsed body has a non-null message; errorResponse is kept so it can be
                    // attached to the ServerException.
                    var message: String = getErrorMessage()
                    var errorResponse: ErrorResponse? = null
                    try {
                        // When there is no error body, the run branch below only handles HTTP 401.
                        response.errorBody()?.let { body ->
                            errorResponse = MerchantApp.gson.fromJson<ErrorResponse>(
                                body.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type
                            )
                            errorResponse?.message?.let { errorMsg -> message = errorMsg }
                            // The body's code, not the HTTP status, picks the action; for example,
                            // code 1020 stops the socket service and clears preferences, while an
                            // unlisted code with HTTP 401 still calls applyElsaVoSync(true).
                            when (errorResponse?.code) {
                                1008 -> ApiErrorHandler.applyElsaVoSync(true)
                                955, 950, 954 -> {
                                    // The flag is true only when the body carries no displayData.
                                    ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                                    try {
                                        // Cancels every queued and running call on both clients; a
                                        // failure here is logged and does not stop the rest of the
                                        // error handling.
                                        NetworkClientProvider.getClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientProvider.getBaseClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }
                                1020, 715 -> {
                                    ApiErrorHandler.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }
                                else -> if (response.code() == 401) {
                                    ApiErrorHandler.applyElsaVoSync(true)
                                }
                            }
                            // The body's displayData overrides the blocking error that was set
                            // before the status check.
                            errorResponse?.displayData?.let {
                                ApiErrorHandler.setBlockingError(it)
                            }
                        } ?: run {
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        // A body that fails to parse still gets the same 401 handling as the other
                        // branches.
                        if (response.code() == 401) {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                        // The parse message is capped at 85 characters and the request URL at 100,
                        // so the event values stay bounded.
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf(
                                "ErrorResponse: ${e.message?.take(85)}",
                                response.raw().request.url.toString().let { url ->
                                    if (url.length >= 100) url.take(100) else url
                                },
                                AppPreferences2.getUserId()
                            )
                        ).send()
                        // Logs a fresh exception that carries the original message, stack trace
                        // and cause.
                        l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        })
                    }
                    // Every unsuccessful response ends here; errorResponse stays null when the
                    // body was absent or failed to parse, and the message then remains the
                    // default.
                    Result.failure(
                        ServerException(
                            message,
                            errorResponse = errorResponse,
                            httpResponseCode = response.code()
                        )
                    )
                }
            } catch (e: NoConnectivityException) {
                Result.failure(e)
            } catch (e: Throwable) {
                e.printStackTrace()
                // Covers all other failures, including non-JSON exceptions thrown while reading
                // the error body.
                Result.failure(IOException(getErrorMessage(), e))
            }
        }
}
