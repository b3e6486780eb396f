/*
 * Calls the delete-account verify endpoint and always returns a Result instead of throwing. Before
 * checking the status, it passes the response to baseRepo to record server time and the auth
 * token, and publishes any titled blocking error. On a failed response, the error body is parsed
 * into ErrorResponse. Its code selects side effects on ApiErrorHandler, on the network client
 * dispatchers or on stored config, and its message replaces the default error text. A body that
 * cannot be parsed is reported as an analytics event and logged instead. Server failures become a
 * ServerException carrying the HTTP code, a connectivity loss is returned unchanged, and any other
 * throwable is wrapped in an IOException with baseRepo's default message.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.contactdetailszfb.data.VerifySFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.VerifySfaRequest
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun deleteZomatoAccountVerifySafeCall(
    baseRepo: BaseRepo,
    manageRepo: ManageContactDetailsRepo,
    request: VerifySfaRequest,
): Result<VerifySFAResponse> {
    return try {
        val response = manageRepo.service.deleteZomatoAccountVerify(request)
        baseRepo.updateServerTimeOffset(response)
        baseRepo.saveAuthToken(response)

        // A blocking error whose title is null or blank counts as none, so setBlockingError
        // receives null. This runs for both successful and failed responses.
        val blockingError = baseRepo.blockingErrorData?.takeIf {
            !it.title.isNullOrBlank()
        }
        ApiErrorHandler.setBlockingError(blockingError)

        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit as VerifySFAResponse)
        } else {
            // Starts as the repo's default message and is replaced only when the parsed body
            // carries a message.
            var errorMessage = baseRepo.errorMessage
            var errorResponse: ErrorResponse? = null
            try {
                val handled = response.errorBody()?.let {
                    errorResponse = MerchantApp.gson.fromJson(
                        it.charStream(),
                        ErrorResponseType().type
                    )
                    errorResponse?.message?.let { serverMessage ->
                        errorMessage = serverMessage
                    }
                    // These codes only trigger side effects, and every branch still ends in the
                    // failure result below. For example, code 954 with no displayData calls
                    // applyElsaVoSync(true).
                    when (errorResponse?.code) {
                        1008 -> ApiErrorHandler.applyElsaVoSync(true)
                        954, 955, 950 -> {
                            val data = errorResponse?.displayData
                            ApiErrorHandler.applyElsaVoSync(data == null)
                            try {
                                // Cancels calls on both the pinning and non-pinning clients. An
                                // exception here is logged so that the rest of the error handling
                                // still runs.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: java.lang.Exception) {
                                l0.J(
                                    "MerchantLogger",
                                    "Error occured",
                                    e,
                                )
                            }
                        }

                        1020, 715 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> {
                            // Only codes outside the cases above reach this branch, and it acts
                            // only on HTTP 401.
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    }
                    // Runs after the earlier setBlockingError call, so when the body has
                    // displayData, that value is the last one set.
                    errorResponse?.displayData?.let {
                        ApiErrorHandler.setBlockingError(it)
                    }
                }
                // No error body or no display data to show
                if (handled == null && response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                if (response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                // The analytics fields are capped: the message at 85 characters and the request
                // URL at 100. A 140-character URL keeps its first 100 characters.
                val message = e.message?.take(85)
                val errorBodyString = response.raw().request.url.toString().let {
                    if (it.length < 100) {
                        it
                    } else {
                        it.take(100)
                    }
                }
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: $message",
                        errorBodyString,
                        PartnerSettings.resId,
                    ),
                ).send()
                // Builds a copy that keeps the original stack trace and cause for logging.
                val newException = JsonSyntaxException(e.message.toString())
                newException.stackTrace = e.stackTrace
                newException.initCause(e.cause)
                l0.J(
                    baseRepo.TAG,
                    "Error occured",
                    newException,
                )
            }

            // errorResponse is still null here when there was no error body or parsing failed.
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (e: Throwable) {
        // A connectivity failure is passed through as is, so callers can tell it apart from the
        // IOException used for every other throwable.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(baseRepo.errorMessage, e))
        }
    }
}
