/*
 * Fetches contact details through the repo's service and turns the HTTP response into a Result.
 * Each response first updates the server time offset, saves the auth token and refreshes the
 * blocking error from getBlockingErrorData. A successful response yields its body. An error
 * response is parsed with Gson into ErrorResponse, whose code chooses side effects through
 * ApiErrorHandler, and it ends as a ServerException carrying the message, the parsed body and the
 * HTTP status. Throwables other than cancellation go to handleContactDetailsFailure.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.contactdetailszfb.data.ManageContactDetailsResponse
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ConfigManager
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientProvider
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every outcome is returned as a Result; any throwable from the call or the handling below, other
 * than cancellation, becomes a failure rather than escaping.
 */
internal suspend fun BaseRepo.getContactDetailsResult(repo: ManageContactDetailsRepo): Result<*> {
    return try {
        val response = repo.service.getContactDetails()
        updateServerTimeOffset(response)
        saveAuthToken(response)
        val blockingErrorData = getBlockingErrorData()
        // Data whose title is null or blank is replaced by null, so only a titled blocking error
        // is set.
        ApiErrorHandler.setBlockingError(
            if (blockingErrorData?.title.isNullOrBlank()) null else blockingErrorData
        )
        if (response.isSuccessful)
            return Result.success(response.body() ?: Unit as ManageContactDetailsResponse)
        else {
            // Starts as the default from getErrorMessage and is replaced only when the parsed body
            // has a non-null message.
            var message: String? = getErrorMessage()
            val error = response.errorBody()
            var errorResponse: ErrorResponse? = null
            try {
                if (error != null) {
                    errorResponse = MerchantApp.getGson().fromJson(
                        error.charStream(),
                        object : TypeToken<ErrorResponse>() {}.getType()
                    )
                    message = errorResponse?.message ?: message
                    // The parsed code chooses the side effect; for example, code 950 without
                    // displayData calls applyElsaVoSync(true) and cancels all calls on the
                    // dispatchers of both network clients.
                    when (errorResponse?.code) {
                        1008 -> ApiErrorHandler.applyElsaVoSync(true)
                        955, 950, 954 -> {
                            ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                NetworkClientProvider.getClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientProvider.getSecondaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                // A failure while cancelling is only logged, so the
                                // ServerException is still returned.
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        1020, 715 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> {
                            // A 401 status is checked here only for codes outside the listed ones.
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    }
                }
                // Display data from the error body is passed on as a blocking error
                if (errorResponse?.displayData != null) {
                    ApiErrorHandler.setBlockingError(errorResponse.displayData)
                } else if (response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // The error body does not match the expected error contract
                if (response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                // The analytics event keeps at most 85 characters of the parse message and at most
                // 100 of the request path.
                val path = response.raw().request.url.encodedPath
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        if (path.length >= 100) path.take(100) else path,
                        PartnerSettings.getTrackingInfo()
                    )
                ).track()
                // The logged exception copies the parse error's message, stack trace and cause.
                val contractError = JsonSyntaxException(e.message.toString())
                contractError.stackTrace = e.stackTrace
                contractError.initCause(e.cause)
                l0.J(TAG, "Error occured", contractError)
            }
            // Reached whether or not parsing succeeded; errorResponse stays null when the body was
            // absent or could not be parsed.
            return Result.failure<Any>(ServerException(message.orEmpty(), errorResponse, response.code()))
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine is still cancelled and is not turned into a
        // failure Result.
        throw e
    } catch (e: Throwable) {
        handleContactDetailsFailure(e)
    }
}

private suspend fun BaseRepo.handleContactDetailsFailure(e: Throwable): Result<*> {
    // NoConnectivityException is returned unchanged so callers can tell a missing connection apart
    // from other errors.
    return if (e is NoConnectivityException) {
        Result.failure<Any>(e)
    } else {
        e.printStackTrace()
        // Other throwables become an IOException with the default error message and the original
        // as its cause.
        Result.failure<Any>(IOException(getErrorMessage(), e))
    }
}
