/*
 * Performs the customer-issues statistics request and turns its outcome into a Result. The
 * extension first applies the response's side effects on the repository (server time offset, auth
 * token, blocking error) whatever the status. A non-success status is handed to the private
 * handler, which parses the error body, applies the ApiErrorHandler actions tied to the server
 * error code or HTTP 401, and builds the ServerException returned as the failure.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.statistics.data.customerissues.CustomerIssuesResponse
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.statistics.network.StatisticsHomeAPI
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Fetches customer-issue data for the range; every failure other than cancellation is folded into
 * a Result, so callers never see any other exception from here.
 */
suspend fun BaseRepo.getCustomerIssuesDataCall(
    api: StatisticsHomeAPI,
    dateRange: ResOpsDateRange
): Result<CustomerIssuesResponse> =
    runCatching {
        // The outer runCatching catches thrown exceptions, while the block itself returns the HTTP
        // outcome as an inner Result that getOrElse unwraps.
        val response =
            api.getCustomerIssuesData(
                startDate = dateRange.startDate,
                endDate = dateRange.endDate
            )
        // These calls run before the success check, so error responses also update the time
        // offset, token and blocking error.
        updateServerTimeOffset(response)
        saveAuthToken(response)
        // takeIf yields null unless the title has non-blank text, so a missing or blank title
        // clears any blocking error.
        ApiErrorHandler.setBlockingError(
            getBlockingErrorData().takeIf { it?.title?.isNullOrBlank() == false })

        return@runCatching if (response.isSuccessful) {
            Result.success(response.body() ?: Unit as CustomerIssuesResponse)
        } else {
            Result.failure<CustomerIssuesResponse>(handleFailedCustomerIssuesResponse(response))
        }
    }.getOrElse {
        // Rethrowing keeps coroutine cancellation working instead of reporting it as a failed
        // fetch.
        if (it is CancellationException) throw it
        if (it is NoConnectivityException) {
            Result.failure<CustomerIssuesResponse>(it)
        } else {
            it.printStackTrace()
            // Any other exception is wrapped with the generic error message and kept as the cause.
            Result.failure<CustomerIssuesResponse>(IOException(getErrorMessage(), it))
        }
    }

private suspend fun BaseRepo.handleFailedCustomerIssuesResponse(response: Response<CustomerIssuesResponse>): ServerException {
    // Starts as the generic message and is replaced only if the parsed body carries its own
    // message.
    var errorMessage = getErrorMessage()
    var errorResponse: ErrorResponse? = null
    response.errorBody()?.let {
        try {
            errorResponse =
                MerchantApp.getInstance().gson.fromJson(it.charStream(), object : TypeToken<ErrorResponse>() {}.type)
            errorResponse?.getMessage()?.let { message -> errorMessage = message }
            when (errorResponse?.getCode()) {
                1008 -> {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                // For these codes ElsaVoSync is switched on only when the body has no display
                // data, and all calls on both network clients are cancelled.
                955, 950, 954 -> {
                    val isElsaVoSyncOn: Boolean = errorResponse?.getDisplayData() == null
                    ApiErrorHandler.applyElsaVoSync(isElsaVoSyncOn)
                    try {
                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }
                }
                1020, 715 -> {
                    ApiErrorHandler.stopSocketServiceFromApp()
                    // These codes stop the socket service and clear stored preferences.
                    ConfigManager.clearPreferences()
                }
                else -> {
                    if (response.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                }
            }

            // Server display data becomes the blocking error; without it only a 401 has an effect
            // here.
            errorResponse?.getDisplayData()?.let { displayData ->
                ApiErrorHandler.setBlockingError(displayData)
            } ?: run {
                if(response.code()==401){
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            }

        }
        catch (e: JsonSyntaxException) {
            if(response.code()==401){
                ApiErrorHandler.applyElsaVoSync(true)
            }
            val event = AnalyticsEvent(
                "api_contract_breach_error", arrayOf(
                    "ErrorResponse: ${e.message?.take(85)}",
                    "${response.raw().request.url}".let { if (it.length >= 100) it.take(100) else it },
                    PartnerSettings.getResId()
                )
            )
            event.track()
            // Logs a copy carrying the original message, stack trace and cause.
            val mException = JsonSyntaxException("${e.message}")
            mException.stackTrace = e.stackTrace
            mException.initCause(e.cause)
            l0.J(TAG, "Error occured", mException)
        }
    } ?: run {
        if (response.code() == 401) {
            ApiErrorHandler.applyElsaVoSync(true)
        }
    }
    // errorResponse is null when the body was missing or unparseable, leaving the generic message.
    return ServerException(errorMessage, errorResponse, response.code())
}
