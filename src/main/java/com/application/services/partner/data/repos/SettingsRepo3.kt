/*
 * Fetches the more-section settings for the given filters and returns the outcome as a Result,
 * applying session side effects on the way. Each response first updates the server time offset,
 * the auth token and the app-wide blocking error. On failure, the error body is parsed as an
 * ErrorResponse, and its code decides whether to end the session, cancel all network calls, or
 * stop the socket service and clear preferences. Error bodies that are not valid JSON go to
 * logApiContractBreach, which sends an analytics event.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.AppEventBus
import com.elsavo.network.GsonHolder
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.MoreSectionResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException

suspend fun BaseRepo.getMoreSettingsSafe(
    settingsRepo: SettingsRepo,
    filters: String
): Result<MoreSectionResponse> {
    return try {
        val response = settingsRepo.settingsAPI.getMoreSettings(filters)
        updateServerTimeOffset(response)
        saveAuthToken(response)

        val errorData = getBlockingErrorData()
        // A blank or missing title publishes null, which clears any blocking error shown before.
        AppEventBus.setBlockingError(
            if (errorData?.title.isNullOrBlank()) null else errorData
        )

        if (response.isSuccessful) {
            return Result.success(response.body() ?: Unit as MoreSectionResponse)
        } else {
            var errorResponse: ErrorResponse? = null
            // Starts as the generic message and is replaced by the server's message when the body
            // carries one.
            var errorMessage: String = getErrorMessage()
            try {
                response.errorBody()?.let { errorBody ->
                    errorResponse = GsonHolder.gson.fromJson<ErrorResponse>(
                        errorBody.charStream(), object : TypeToken<ErrorResponse?>() {}.type
                    )
                    errorResponse?.message?.let { errorMessage = it }

                    when (errorResponse?.code) {
                        1008 -> {
                            AppEventBus.handleSessionExpired(true)
                        }
                        955, 950, 954 -> {
                            // The flag is true only when the server sent no displayData to show
                            // instead.
                            AppEventBus.handleSessionExpired(
                                errorResponse?.displayData == null
                            )
                            try {
                                // Cancels queued and running calls on both clients; a failure here
                                // is caught so the error path still returns a failure.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (ex: Exception) {
                                l0.J("MerchantLogger", "Error occured", ex)
                            }
                        }
                        1020, 715 -> {
                            AppEventBus.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            // An unrecognised code still ends the session on HTTP 401.
                            if (response.code() == 401) {
                                AppEventBus.handleSessionExpired(true)
                            }
                        }
                    }
                    // Server-supplied display data replaces the blocking error published above.
                    errorResponse?.displayData?.let { AppEventBus.setBlockingError(it) }
                } ?: run {
                    // No error body, or nothing to display
                    if (response.code() == 401) {
                        AppEventBus.handleSessionExpired(true)
                    }
                }
            } catch (e: JsonSyntaxException) {
                // A malformed body leaves errorResponse null, so the failure below carries the
                // generic message.
                logApiContractBreach(e, response, TAG)
            }

            Result.failure(ServerException(errorMessage, errorResponse, httpResponseCode = response.code()))
        }
    } catch (e: NoConnectivityException) {
        // Passed through unwrapped, so an offline device stays distinguishable from a server
        // error.
        Result.failure(e)
    } catch (e: Throwable) {
        e.printStackTrace()
        // Any other failure, including one thrown by the calls above, becomes an IOException with
        // the generic message and the original as cause.
        Result.failure(IOException(getErrorMessage(), e))
    }
}

fun logApiContractBreach(
    e: Throwable,
    response: Response<*>,
    key: String
) {
    if (response.code() == 401) {
        AppEventBus.handleSessionExpired(true)
    }
    // Truncates the message to 85 characters and the URL to 100; a 150-character URL keeps its
    // first 100, and a shorter one stays whole.
    val errorLogMessage = "ErrorResponse: ${e.message?.take(85)}"
    val text =
        response.raw().request.url.toString().let { it.take(100).takeIf { _ -> it.length >= 100 } ?: it }

    val analyticsEvent = com.application.services.partner.analytics.AnalyticsEvent(
        "api_contract_breach_error",
        arrayOf(errorLogMessage, text, PartnerSettings.getResId())
    )
    analyticsEvent.send() // This will send the event

    // Rebuilds the error as a JsonSyntaxException carrying the original message, stack trace and
    // cause before passing it on under the given key.
    val jsonSyntaxException = JsonSyntaxException(e.message.toString())
    jsonSyntaxException.stackTrace = e.stackTrace
    jsonSyntaxException.initCause(e.cause)
    l0.J(key, "Error occured", jsonSyntaxException)
}
