/*
 * Fetches the compensation options for one customer issue and turns the HTTP result into a Kotlin
 * Result. invokeSuspend makes the network call and, for every response, records the server time
 * offset, the auth token and any titled blocking error. It then returns the body on success or
 * hands off to handleErrorResponse. handleErrorResponse parses the error body with Gson, triggers
 * SettingsManager side effects for selected error codes and HTTP 401, and wraps the message in a
 * ServerException. Thrown errors other than cancellation go to handleFailure.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.OrderCompensationOptionsResponse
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
 * dataRepo supplies the error text, token and time-offset handling, and repo supplies the network
 * data source; the fetch wrapper passes one OrderRefundRepo as both.
 */
internal class CustomerIssuesCompensationOptionsCall(
    private val dataRepo: BaseRepo,
    private val repo: OrderRefundRepo,
    private val issueType: String,
    private val issueId: String,
) {

    suspend fun invokeSuspend(): Result<OrderCompensationOptionsResponse?> {
        val response: Response<OrderCompensationOptionsResponse>
        try {
            response = repo.networkDataSource.fetchCustomerIssuesCompensationOptions(issueType, issueId)
            // These three steps run before the success check, so error responses also update the
            // offset, the token and the blocking error.
            dataRepo.updateServerTimeOffset(response)
            dataRepo.saveAuthToken(response)
            // A blocking error whose title is null or blank is replaced by null before it is
            // passed on.
            SettingsManager.setBlockingError(dataRepo.blockingErrorData?.takeIf { !it.title.isNullOrBlank() })

            if (response.isSuccessful) {
                // A missing body yields null
                return Result.success(response.body())
            }

            return handleErrorResponse(response)
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels instead of ending as a
            // failure Result.
            if (t is CancellationException) throw t
            return handleFailure(t)
        }
    }

    private suspend fun handleErrorResponse(response: Response<OrderCompensationOptionsResponse>): Result<OrderCompensationOptionsResponse?> {
        // This default message is replaced only when the parsed error body has a non-null message.
        var errorMessage: String = dataRepo.errorMessage
        var errorResponse: ErrorResponse? = null
        val errorBody = response.errorBody()

        // With no error body, only HTTP 401 triggers a side effect, and the failure carries the
        // default message and a null errorResponse.
        if (errorBody == null) {
            when (response.code()) {
                401 -> {
                    SettingsManager.applyElsaVoSync(isLogoutCall = true)
                }
            }
        } else {
            try {
                errorResponse = MerchantApp.getInstance().getGson().fromJson<ErrorResponse>(
                    errorBody.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type
                )

                errorResponse?.message?.let {
                    errorMessage = it
                }

                // The code in the error body is checked first; the HTTP status is consulted only
                // in the else branch and again below.
                when (errorResponse?.code) {
                    1008 -> {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    // The argument is true only when the body has no displayData, and every queued
                    // and running network call is then cancelled.
                    955, 950, 954 -> {
                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                        logNetworkClients()
                    }
                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    else -> {
                        when (response.code()) {
                            401 -> {
                                SettingsManager.applyElsaVoSync(isLogoutCall = true)
                            }
                        }
                    }
                }

                // displayData from the error body replaces the blocking error that invokeSuspend
                // set from dataRepo.
                val displayData = errorResponse?.displayData
                if (displayData != null) {
                    SettingsManager.setBlockingError(displayData)
                } else if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(isLogoutCall = true)
                }
            } catch (exception: JsonSyntaxException) {
                // On a malformed body, errorResponse stays null and the default message is used.
                when (response.code()) {
                    401 -> {
                        SettingsManager.applyElsaVoSync(isLogoutCall = true)
                    }
                }
                val rawData = response.raw().request

                // The exception message is capped at 85 characters and the request URL at 100, so
                // a 150-character URL is sent as its first 100.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${exception.message?.take(85)}",
                        rawData.url.toString().let {
                            if (it.length >= 100) it.take(100)
                            else it
                        },
                        PartnerSettings.resId
                    )
                ).send()

                l0.J(
                    dataRepo.TAG,
                    "Error occured",
                    JsonSyntaxException(exception.message.toString()).also {
                        it.stackTrace = exception.stackTrace
                        it.initCause(exception.cause)
                    }
                )
            }
        }
        return serverFailure(errorMessage, errorResponse, response.code())
    }


    /**
     * Cancels all calls on both the pinning and the non-pinning client; a failure is only logged,
     * so error handling carries on.
     */
    private fun logNetworkClients() {
        try {
            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
        }
    }

    private fun serverFailure(
        errorMessage: String,
        errorResponse: ErrorResponse?,
        code: Int
    ): Result<OrderCompensationOptionsResponse?> {
        return Result.failure(
            exception = ServerException(
                errorMessage,
                errorResponse,
                code
            )
        )
    }

    /**
     * NoConnectivityException is returned unchanged so callers can tell it apart; any other error
     * is wrapped in an IOException with the default message and the original as its cause.
     */
    private fun handleFailure(t: Throwable): Result<OrderCompensationOptionsResponse?> {
        if (t is NoConnectivityException) {
            return Result.failure(exception = t)
        }
        t.printStackTrace()
        return Result.failure(exception = IOException(dataRepo.errorMessage, t))
    }
}
