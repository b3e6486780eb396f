/*
 * Calls one of two ticket-detail endpoints, applies session side effects from the response, and
 * wraps the outcome in a Result. On success the parsed body is returned. On an HTTP error, the
 * error body is parsed into ErrorResponse and its code selects a session action. The result is
 * then a ServerException carrying the best message found and the HTTP status. Thrown errors are
 * rethrown if they are cancellation, returned as-is if they are NoConnectivityException, and
 * otherwise wrapped in IOException.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.SettingsManager
import com.application.services.partner.support.model.responses.SFTicketDetailsResponse
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches one ticket's details and turns every outcome but cancellation into a Result, applying session side
 * effects along the way.
 */
suspend fun SupportRepository.getSFTicketDetailResult(
    dataRepository: BaseRepo,
    forceRefresh: Boolean?,
    ticketId: String,
    sfTicketId: String,
): Result<SFTicketDetailsResponse> {
    return try {
        // A null or false forceRefresh uses the SF endpoint with sfTicketId; only true uses
        // ticketId.
        val response = if (forceRefresh == true) {
            supportApi.getOneSupportTicketDetail(ticketId)
        } else {
            supportApi.getSFTicketDetail(sfTicketId, true)
        }
        // These updates run before the status check, so error responses also refresh the time
        // offset and token.
        dataRepository.updateServerTimeOffset(response)
        dataRepository.saveAuthToken(response)
        // Null is passed when there is no blocking error or its title is blank.
        val blockingError = dataRepository.blockingErrorData?.takeIf { !it.title.isNullOrBlank() }
        SettingsManager.setBlockingError(blockingError)

        if (response.isSuccessful) {
            // An empty body fails this cast and ends up as an IOException failure below
            Result.success(response.body() ?: (Unit as SFTicketDetailsResponse))
        } else {
            // errorResponse stays null and errorMessage keeps the repository default unless
            // parsing succeeds and supplies a message.
            var errorResponse: ErrorResponse? = null
            var errorMessage = dataRepository.errorMessage
            try {
                val errorBody = response.errorBody()
                val displayed = if (errorBody != null) {
                    errorResponse = MerchantApp.gson.fromJson(
                        errorBody.charStream(),
                        ErrorResponseTypeToken().type
                    )
                    errorResponse?.message?.let { errorMessage = it }
                    // Codes not listed here fall through to the else branch, which only reacts to
                    // HTTP 401.
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        955, 950, 954 -> {
                            // The flag is true only when the error carries no displayData.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                // Failures while cancelling are logged and swallowed, so the
                                // failure Result is still returned.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        // Codes 1020 and 715 stop the socket service and clear stored preferences.
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                    // A present displayData replaces the blocking error set from dataRepository
                    // above.
                    errorResponse?.displayData?.let { displayData ->
                        SettingsManager.setBlockingError(displayData)
                    }
                } else {
                    null
                }
                // displayed is null when there is no error body or no displayData, so a 401 in
                // those cases still sets the flag.
                if (displayed == null && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // A malformed error body still gets the 401 handling before it is reported.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // Arguments are capped so that the message keeps its first 85 characters and the
                // URL its first 100, e.g. a 150-character URL is cut to 100.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.toString()
                            .let { if (it.length >= 100) it.take(100) else it },
                        PartnerSettings.resId
                    )
                ).track()
                // toString turns a null message into the text "null"; the stack trace and cause
                // are copied onto the new exception.
                val jsonException = JsonSyntaxException(e.message.toString())
                jsonException.stackTrace = e.stackTrace
                jsonException.initCause(e.cause)
                l0.J(dataRepository.TAG, "Error occured", jsonException)
            }
            // This is reached whether the error body parsed or not and carries the HTTP status
            // code.
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown; connectivity errors pass through unwrapped; anything else
        // becomes an IOException with the default message.
        if (e is CancellationException) throw e
        // Returning this unwrapped lets callers tell offline failures apart from the generic
        // IOException below.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            // This also covers the failed cast on an empty body and any non-syntax exception
            // thrown while handling the error.
            Result.failure(IOException(dataRepository.errorMessage, e))
        }
    }
}
