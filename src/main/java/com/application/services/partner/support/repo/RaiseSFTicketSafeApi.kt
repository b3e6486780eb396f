/*
 * Calls the support API to raise a ticket and turns every outcome into a Result, updating shared
 * app settings along the way. Each response first refreshes the auth token, the server time offset
 * and the stored blocking error before its status is checked. A failed response's body is parsed
 * into an ErrorResponse, whose code and display data decide which SettingsManager and
 * ConfigManager actions run. Exceptions other than cancellation become failures instead of being
 * thrown.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.requests.CreateSalesForceTicketRequest
import com.application.services.partner.support.model.responses.TicketResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the ticket request and wraps every outcome in a Result instead of throwing; any Throwable
 * from the call or handling, except cancellation, ends in a failure.
 */
suspend fun BaseRepo.raiseSFTicketSafeApi(
    supportRepository: SupportRepository,
    createSalesForceTicketRequest: CreateSalesForceTicketRequest
): Result<TicketResponse> {
    return try {
        val response = supportRepository.supportApi.raiseOneSupportTicket(createSalesForceTicketRequest)
        // These steps run for successful and failed responses alike, before the status is
        // inspected.
        saveAuthToken(response)
        updateServerTimeOffset(response)
        val blockingError = getBlockingErrorData()
        // A blocking error that is null or has a blank title is cleared by storing null.
        SettingsManager.setBlockingError(if (blockingError?.title.isNullOrBlank()) null else blockingError)
        when {
            response.isSuccessful -> {
                Result.success(response.body() ?: Unit as TicketResponse)
            }
            else -> {
                // Starts from the generic message; a non-null message in the parsed body replaces
                // it, so a body with message "x" yields a ServerException carrying "x".
                var errorMessage = getErrorMessage()
                val errorBody = response.errorBody()

                if (errorBody != null) {
                    var errorResult: ErrorResponse? = null
                    try {
                        val errorBodyStr: ErrorResponse? =
                            MerchantApp.getGson().fromJson(errorBody.charStream(), UpdateGSTAndSaveMappingTypeToken().type)
                        if (errorBodyStr?.message != null) errorMessage = errorBodyStr.message
                        errorResult = errorBodyStr
                        // Codes 1020 and 715 stop the socket service and clear preferences. Code
                        // 1008 syncs with true. Codes 950, 954 and 955 sync with true only when
                        // there is no displayData, then cancel every call on both network clients.
                        // Any other code, including a null parse result, syncs only on HTTP 401.
                        when (errorBodyStr?.code) {
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            950, 954, 955 -> {
                                SettingsManager.applyElsaVoSync(errorBodyStr?.displayData == null)
                                // A failure while cancelling is logged and swallowed, so handling
                                // still reaches the display-data step and the failure result.
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }
                            else -> if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                        // Display data, when present, becomes the blocking error whatever the
                        // code; otherwise a 401 triggers the sync again.
                        val errorData = errorBodyStr?.displayData
                        when {
                            errorData != null -> {
                                SettingsManager.setBlockingError(errorData)
                            }
                            response.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        // An unparseable body keeps the generic message and a null errorResult,
                        // still syncs on 401, and reports the breach with up to 85 characters of
                        // the parser message and 100 of the URL.
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf(
                                "ErrorResponse: ${e.message?.take(
                                    85
                                )}",
                                "${response.raw().request.url.toString().take(
                                    100
                                )}",
                                AppPreferences2.getResId()
                            )
                        )
                            .send()
                        // Log a copy carrying the original message, stack trace and cause
                        val loggedException = JsonSyntaxException(e.message.toString())
                        loggedException.stackTrace = e.stackTrace
                        loggedException.initCause(e.cause)
                        l0.J(TAG, "Error occured", loggedException)
                    }

                    // Reached after a successful parse or a JsonSyntaxException; other exceptions
                    // thrown while parsing go to the outer catch.
                    Result.failure(ServerException(errorMessage, errorResult, response.code()))
                } else {
                    // Without an error body, the failure carries only the generic message and the
                    // HTTP status.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    Result.failure(ServerException(errorMessage, null, response.code()))
                }
            }
        }
    } catch(ex: Throwable) {
        // Cancellation is rethrown so the coroutine stops. Connectivity errors pass through
        // unchanged. Anything else is wrapped in an IOException with the generic message and the
        // original exception as its cause.
        when (ex) {
            is CancellationException -> throw ex
            is NoConnectivityException -> {
                Result.failure(ex)
            }
            else -> {
                ex.printStackTrace()
                Result.failure(IOException("${getErrorMessage()}", ex))
            }
        }
    }
}
