/*
 * Fetches a customer's contact through the new-orders network source and returns the outcome as a
 * Result. On any response it first stores the auth token and server time offset on the repository
 * and publishes the repository's blocking error if it has a title. A success yields the body. A
 * failure parses the error body using the type token from RejectionInfoErrorResponseType and then
 * acts on its code: it may set the sync flag, cancel queued calls, or stop the socket service and
 * clear preferences, before returning a ServerException.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.CustomerContactAPI
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody

/**
 * Wraps the contact request so no exception but coroutine cancellation escapes: every other
 * outcome, including network and parse errors, is returned as a Result.
 */
internal suspend fun customerContactSafeApiCall(repository: BaseRepo, repo: NewOrdersRepo, str: String?): Result<CustomerContactAPI> {
    try {
        // The action string is fixed, and a null str is sent as an empty string.
        val response = repo.networkDataSource.getCustomerContact("view_phone_number", str.orEmpty())
        repository.saveAuthToken(response)
        repository.updateServerTimeOffset(response)
        var displayData: ErrorDisplayData? = repository.blockingErrorData
        // An error with a null or blank title is dropped, so SettingsManager receives null instead
        // of an untitled blocking error.
        if (displayData?.title.isNullOrBlank()) {
            displayData = null
        }
        SettingsManager.setBlockingError(displayData)
        return if (response.isSuccessful) {
            Result.success(response.body() ?: Unit as CustomerContactAPI)
        } else {
            // Starts as the repository's default message and is replaced only when the parsed
            // error carries a non-null message.
            var generalErrorMessage: String? = repository.errorMessage
            var errorResponse: ErrorResponse? = null
            try {
                val errorResponseBody: ResponseBody? = response.errorBody()
                var blockingErrorShown = false
                if (errorResponseBody != null) {
                    errorResponse = MerchantApp.gson.fromJson(
                        errorResponseBody.charStream(),
                        RejectionInfoErrorResponseType().type
                    )
                    if (errorResponse?.message != null) {
                        generalErrorMessage = errorResponse.message
                    }
                    // A null errorResponse falls to the else branch, so a 401 still sets the flag
                    // there.
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.setElsaVoSync(true)

                        955, 950, 954 -> {
                            // The flag is set only when the error has no display data, because
                            // that data is shown below as a blocking error instead.
                            SettingsManager.setElsaVoSync(errorResponse?.displayData == null)
                            // Cancels every dispatched call on both clients, and a failure here is
                            // logged without stopping the Result from being built.
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e2: Exception) {
                                l0.J("MerchantLogger", "Error occured", e2)
                            }
                        }

                        1020, 715 -> {
                            // The socket service is stopped before the stored preferences are
                            // cleared.
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> if (response.code() == 401) {
                            SettingsManager.setElsaVoSync(true)
                        }
                    }
                    val errorDisplayData = errorResponse?.displayData
                    if (errorDisplayData != null) {
                        SettingsManager.setBlockingError(errorDisplayData)
                        blockingErrorShown = true
                    }
                }
                // Without a blocking error to show, an unauthorized status still triggers the flag
                if (!blockingErrorShown && response.code() == 401) {
                    SettingsManager.setElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                if (response.code() == 401) {
                    SettingsManager.setElsaVoSync(true)
                }
                var body: String = response.raw().request.url.toString()
                // Only the first 100 characters of the request URL go into the analytics event.
                if (body.length >= 100) {
                    body = body.take(100)
                }
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + e.message?.take(85),
                        body,
                        PartnerSettings.getResId()
                    )
                ).send()
                // The logged copy keeps the original message, stack trace and cause.
                val exception = JsonSyntaxException(e.message.toString())
                exception.stackTrace = e.stackTrace
                exception.initCause(e.cause)
                l0.J(repository.TAG, "Error occured", exception)
            }
            Result.failure(ServerException(generalErrorMessage ?: repository.errorMessage, errorResponse, response.code()))
        }
    } catch(e: Throwable) {
        // Cancellation is rethrown so the calling coroutine scope still sees it.
        if (e is CancellationException) throw e
        // Connectivity failures keep their own type, while any other Throwable is wrapped as an
        // IOException with the repository message.
        if (e is NoConnectivityException) return Result.failure<CustomerContactAPI>(e)
        e.printStackTrace()
        return Result.failure<CustomerContactAPI>(IOException(repository.errorMessage, e))
    }
}
