/*
 * Runs the lead-list drives request and turns its outcome into a Kotlin Result. Once the call
 * returns, the auth token and server time offset are saved from the response, and the blocking
 * error is pushed to ApiErrorHandler before success is checked. On failure, the error body is
 * parsed with Gson, and its code picks a side effect: applying the ElsaVo sync, cancelling all
 * calls on both network clients, or stopping the socket service and clearing config preferences.
 * Connectivity errors are returned as they are, cancellation is rethrown, and any other throwable
 * becomes an IOException.
 */
package com.application.services.partner.epicentre.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.network.model.FilterRequestData
import com.application.services.partner.epicentre.network.model.LeadListApiResponse
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.exception.ServerException
import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientProvider

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun LeadListRepo.getResLeadListDrivesSafeCall(
    repository: BaseRepo,
    queryParams: Map<String, Any>?,
    data: FilterRequestData
): Result<LeadListApiResponse> {
        return try {
            // A null map becomes an empty one, so the service always receives a map.
            val queryParams = queryParams?.let { ListUtils2.filterNonNullEntries(it) }
            ?: emptyMap()

            val response = service.getResLeadListDrives(
                queryParams,
                data,
            )

            repository.saveAuthToken(response)
            repository.updateServerTimeOffset(response)

            // This runs for successful and failed responses alike; a missing blocking error, or
            // one with a blank title, passes null.
            ApiErrorHandler.setBlockingError(
                BaseRepo.getBlockingErrorData()?.takeIf {
                    !it.title.isNullOrBlank()
                }
            )


            if (response.isSuccessful) {
                return Result.success(response.body() ?: Unit as LeadListApiResponse)
            }

            // Starts as the repository's generic message and is replaced only when the parsed
            // error body has a message.
            var message = repository.getErrorMessage()
            var errorResponse: ErrorResponse?= null
            try {
                // displayResult takes the value of the last let in the lambda, so it is null at
                // least when there is no error body or no display data.
                val displayResult = response.errorBody()?.let { errorBody ->
                    errorResponse = MerchantApp.getGson().fromJson(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )

                    errorResponse?.message?.let { message = it }

                    when (errorResponse?.code) {
                        1008         -> ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                        955, 950, 954 -> {
                            // For these codes, ElsaVo is applied only when the error carries no
                            // display data.
                            ApiErrorHandler.applyElsaVoSync(
                                isElsaVo = (errorResponse?.getDisplayData() == null)
                            )
                            try {
                                // Any failure while cancelling is caught, so a ServerException is
                                // still returned.
                                NetworkClientProvider.getPrimaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientProvider.getSecondaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        1020, 715 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                            }
                        }
                    }

                    //set display data if available
                    errorResponse?.getDisplayData()?.let {
                        ApiErrorHandler.setBlockingError(it)
                    }
                }

                // No error body or no display data to show
                if (displayResult == null && response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                }
            } catch (e: JsonSyntaxException) {
                // Even when the body can't be parsed, a 401 still applies the ElsaVo sync.
                if (response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                }
                // The tracked values are bounded: the message is cut to 85 characters and the URL
                // to its first 100, so a 150-character URL is sent as 100.
                val errorMessage = "ErrorResponse: ${e.message?.take(85)}"
                val url = response.raw().request.url.toString()
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        errorMessage,
                        if (url.length >= 100) url.take(100) else url,
                        AppPreferences2.getResId()
                    )
                ).track()
                // The logged exception keeps the original message, stack trace and cause.
                val exception = JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                }
                l0.J(repository.TAG, "Error occured", exception)
            }

            // errorResponse is null here when there was no body or parsing failed, and message
            // then stays the generic one.
            Result.failure(ServerException(message, errorResponse, response.code()))

        } catch (e: NoConnectivityException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into a failed Result; this
            // catch must come before the Throwable catch.
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            // Unexpected errors are wrapped with the generic message and keep the original as the
            // cause.
            Result.failure(IOException(repository.getErrorMessage(), e))
        }
    }
