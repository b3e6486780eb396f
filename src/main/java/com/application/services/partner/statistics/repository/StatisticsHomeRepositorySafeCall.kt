/*
 * Calls the mealtime-distribution update endpoint and turns the outcome into a Result. Auth token,
 * server time offset and the blocking error are refreshed from every response before its status is
 * checked, and a successful response yields its body. A non-successful response has its error body
 * parsed as ErrorResponse. The body's code and display data then drive calls on ApiErrorHandler,
 * ConfigManager and the shared network clients, and the result is a ServerException failure.
 * Thrown exceptions are routed through errFailure.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.statistics.data.deliveredOrderDetails.UpdatedMealtimeDistribution
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.statistics.network.StatisticsHomeAPI
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException

private suspend fun BaseRepo.safeUpdateMealtimeDistribution(
    api: StatisticsHomeAPI,
    dateRange: ResOpsDateRange
): Result<UpdatedMealtimeDistribution> {

    // A NoConnectivityException is returned as is; any other throwable has its stack trace printed
    // and is wrapped in an IOException carrying the repo's error message, with the original as
    // cause.
    fun errFailure(throwable: Throwable): Result<UpdatedMealtimeDistribution> {
        if(throwable is NoConnectivityException){
            return Result.failure(throwable)
        }
        throwable.printStackTrace()
        return Result.failure(IOException(this.getErrorMessage(),throwable))
    }

    val response : Response<UpdatedMealtimeDistribution>
    try {
        response = api.updateMealtimeDistribution(dateRange)

        // These run before the isSuccessful check, so error responses also update the token and
        // time offset.
        this.saveAuthToken(response)
        this.updateServerTimeOffset(response)

        val blockingErrorData = this.getBlockingErrorData()
        // Passes null when there is no blocking data or its title is blank.
        ApiErrorHandler.setBlockingError(blockingErrorData?.takeIf { !it.title.isNullOrBlank()})

        if (response.isSuccessful) {
            // A missing body fails the cast and is reported as a failure
            return Result.success(response.body() ?: (Unit as UpdatedMealtimeDistribution))
        }
    } catch (throwable: Throwable) {
        return errFailure(throwable)
    }

    // Default message, kept when the error body is missing or has no message.
    var errorMessage : String = this.getErrorMessage()
    var errorResponse: ErrorResponse? = null
    var responseCode : Int = response.code()
    var displayData: ErrorDisplayData? = null
    val errorBody = response.errorBody()
    // Used only when the error body is not valid ErrorResponse JSON. It sends an analytics event
    // with the message cut to 85 characters, the URL cut to 100 and the res id, then logs a copy
    // of the exception.
    val reportContractBreach: (JsonSyntaxException) -> Unit = { e: JsonSyntaxException ->
        if (responseCode == 401) {
            ApiErrorHandler.applyElsaVoSync(true)
        }
        AnalyticsEvent(
            "api_contract_breach_error",
            arrayOf(
                "ErrorResponse: " + e.message?.take(85),
                response.raw().request.url.toString()
                    .let { if (it.length >= 100) it.take(100) else it },
                PartnerSettings.getResId()
            )
        ).send()
        l0.J(
            this.TAG,
            "Error occured",
            JsonSyntaxException(e.message.toString()).apply {
                // The logged copy keeps the original stack trace and cause.
                stackTrace = e.stackTrace
                initCause(e.cause)
            }
        )
    }
    if (errorBody != null) {
        try {
            // Gson returns null for an empty body, leaving errorResponse null so the when below
            // takes its else branch.
            errorResponse = MerchantApp.getGson().fromJson(errorBody.charStream(),
                object : TypeToken<ErrorResponse?>() {}.type
            )

            errorResponse?.message?.let {
                errorMessage = it
            }

            // The body's code is matched before the HTTP status: a 401 reaches the else branch
            // here only when the code is not listed.
            when (errorResponse?.code) {
                1008 -> {
                    ApiErrorHandler.applyElsaVoSync(true)
                }

                1020, 715 -> {
                        ApiErrorHandler.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                }

                955,950,954 -> {
                    // Passes true only when the response carries no display data.
                    ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData==null)

                    try {
                            // Cancels all calls and evicts pooled connections on both clients; a
                            // failure here is only logged, so the ServerException is still
                            // returned.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                }
                else->{
                    if (responseCode == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                }
            }

            // Non-null display data replaces the blocking error set after the request.
            displayData = errorResponse?.displayData

            if (displayData != null) {
                ApiErrorHandler.setBlockingError(displayData)
            }
        } catch (e: JsonSyntaxException) {
            // errorResponse is still null here because parsing failed; if reporting itself throws,
            // errFailure handles it instead.
            try {
                reportContractBreach(e)
                return Result.failure(
                    ServerException(
                        errorMessage,
                        errorResponse,
                        responseCode
                    )
                )
            } catch (throwable: Throwable) {
                return errFailure(throwable)
            }
        } catch (throwable: Throwable) {
            // Other failures, such as reading the stream, yield an IOException rather than a
            // ServerException.
            return errFailure(throwable)
        }
    }

    if (displayData == null) {
        // Also runs after the else branch above, so a 401 without display data can trigger this
        // call twice.
        if (responseCode == 401) {
            ApiErrorHandler.applyElsaVoSync(true)
        }
    }
    // errorResponse may be null when the body was absent or empty.
    return Result.failure(ServerException(errorMessage,errorResponse,responseCode))
}
