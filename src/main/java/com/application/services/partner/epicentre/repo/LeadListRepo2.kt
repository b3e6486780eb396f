/*
 * Calls the lead list service and turns its response into a Result. Every response, successful or
 * not, first updates the auth token, the server time offset and the blocking error held by
 * ApiErrorHandler. An error response is then parsed as an ErrorResponse. Its code can call
 * applyElsaVoSync, stop the socket service and clear preferences, or cancel all calls on both
 * shared network clients. The parsed error, the message to show and the HTTP code go back to the
 * caller inside a ServerException.
 */
package com.application.services.partner.epicentre.repo

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.network.model.FilterRequestData
import com.application.services.partner.epicentre.network.model.LeadListApiResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.filterNonNullEntries
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the lead list call in a Result instead of throwing. A NoConnectivityException is passed
 * through as it is, cancellation is rethrown, and any other throwable becomes an IOException carrying the generic error
 * message.
 */
suspend fun BaseRepo.getLeadListDetailsDataSafe(
    leadListRepo: LeadListRepo,
    filters: Map<String?, Any?>?,
    filterRequestData: FilterRequestData
): Result<LeadListApiResponse> {
    return try {
        // A null filter map is sent as an empty map, so the service never receives null filters.
        val response:Response<LeadListApiResponse> = leadListRepo.service.getLeadListDetailsData(filters?.filterNonNullEntries() ?: mapOf(),filterRequestData)
        // These run before the success check, so error responses also update the auth token and
        // the server time offset.
        saveAuthToken(response)
        updateServerTimeOffset(response)
        val blockingError = getBlockingErrorData()
        // Only a blocking error with a non-blank title is kept; a null one, or a title of "  ",
        // clears it by passing null. An error body with displayData can replace it further down.
        val hasBlockingErrorDisplayData = blockingError?.title?.isNotBlank() == true
        ApiErrorHandler.setBlockingError(if (hasBlockingErrorDisplayData) blockingError else null)
        if (response.isSuccessful) {
            // A successful response without a body fails this cast and ends up in the outer catch
            Result.success(response.body() ?: Unit as LeadListApiResponse)
        } else {
            var errorResponse: ErrorResponse? = null
            var isTypedErrorHandled =  false
            // Starts as the generic message and is replaced only by a non-null message from the
            // parsed body; it stays generic when the body is missing or is not valid JSON.
            var errorMessageToUse = getErrorMessage()
            try {
                // With no error body this block is skipped, errorResponse stays null and only the
                // 401 check after it runs.
                response.errorBody()?.let { errorBody ->
                    errorResponse = MerchantApp.getInstance().gson.fromJson(
                        errorBody.charStream(),
                        LeadListErrorResponseType().getType()
                    )
                    // servErr is null when the body parses to null, for example an empty body; its
                    // code is then null and it falls to the else branch.
                    errorResponse.let { servErr ->
                        errorMessageToUse = servErr?.message ?: errorMessageToUse
                        val errorCode = servErr?.code
                        var isHyperPK = false
                        // Codes 1008, 950, 954, 955, 715 and 1020 take their own actions; any
                        // other code reacts only to an HTTP 401.
                        when (errorCode) {
                            1008 -> {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }

                            955,
                            950,
                            954 -> {
                                isHyperPK = true
                            }

                            1020,
                            715 -> {
                                ApiErrorHandler.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            else -> {
                                if (response.code() == 401) {
                                    ApiErrorHandler.applyElsaVoSync(true)
                                }
                            }
                        }
                        if (isHyperPK) {
                            // applyElsaVoSync receives true only when the error carries no
                            // displayData.
                            ApiErrorHandler.applyElsaVoSync(servErr?.displayData == null)
                            // Reset the shared network clients
                            try {
                                val pinningClient =
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                                pinningClient.dispatcher.cancelAll()
                                val nonPinningClient =
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                                nonPinningClient.dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J(
                                    "MerchantLogger",
                                    "Error occured",
                                    e
                                )
                            }
                        }
                        val blockingError = errorResponse?.displayData
                        // A parsed displayData overrides the blocking error set before the success
                        // check and marks the error as handled, which skips the 401 fallback that
                        // follows.
                        if (errorResponse != null && blockingError != null) {
                            ApiErrorHandler.setBlockingError(blockingError)
                            isTypedErrorHandled = true
                        }
                    }
                }
                // Covers a 401 whose body was absent or had no displayData.
                if (!isTypedErrorHandled && response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            } catch (jse: JsonSyntaxException) {
                // A malformed body leaves errorResponse null and the message generic, but a 401 is
                // still passed to applyElsaVoSync.
                if (response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                // The event records the parser message cut to 85 characters, the request URL cut
                // to 100 characters, and the res id.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + jse.message?.take(85),
                        response.raw().request.url.toString()
                            .let { if (it.length >= 100) it.take(100) else it },
                        PartnerSettings.getResId()
                    )
                ).track()
                l0.J(
                    TAG,
                    "Error occured",
                    JsonSyntaxException(jse.message.toString()).apply {
                        stackTrace = jse.stackTrace
                        initCause(jse.cause)
                    })
            }
            // Example: a 500 whose body parses to message "x" and code 1 yields
            // ServerException("x", that ErrorResponse, 500); a 500 with an unparseable body yields
            // the generic message, null and 500.
            Result.failure(
                ServerException(
                    errorMessageToUse,
                    errorResponse,
                    response.code()
                )
            )
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of receiving a failure Result.
        if (e is CancellationException) throw e
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            // Any other throwable is wrapped with the generic message and kept as the cause. This
            // includes a successful response with an empty body that fails the cast.
            e.printStackTrace()
            Result.failure(IOException(getErrorMessage(), e))
        }
    }
}
