/*
 * Wraps the lead-list network calls in Result values for callers, so that failures come back as
 * values and are not thrown. getLeadListData runs on the dispatcher given to the constructor,
 * stores the auth token and server time offset from every response, and turns an error body into a
 * ServerException while reacting to specific server error codes. The other calls send their query
 * maps through filterNonNullEntries and hand the request to safeApiCall from BaseRepo, so they
 * skip getLeadListData's per-code handling.
 */
package com.application.services.partner.epicentre.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.network.LeadListAPI
import com.application.services.partner.epicentre.network.model.FilterRequestData
import com.application.services.partner.epicentre.network.model.LeadListApiResponse
import com.application.services.partner.epicentre.network.model.LeadListSaveInputData
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.filterNonNullEntries
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Repository implementation for Lead list related data.
 *
 */
class LeadListRepo(val service: LeadListAPI, coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) : BaseRepo(coroutineDispatcher) {

    suspend fun getLeadListData(queryMap: Map<String?, String?>?,
                                filterRequestData: FilterRequestData?): Result<LeadListApiResponse> = withContext(dispatcher) {
        try {
            val adjustedQueryMap = queryMap?.filterNonNullEntries() ?: emptyMap()

            val response = service.getLeadListData(adjustedQueryMap, filterRequestData)
            saveAuthToken(response)
            updateServerTimeOffset(response)
            // A blocking error whose title is null or blank is treated as absent, so null is
            // passed on instead of an empty message.
            var displayData: ErrorDisplayData? = getBlockingErrorData()
            if (displayData?.title.isNullOrBlank())
                displayData = null
            ApiErrorHandler.setBlockingError(displayData)

            if (response.isSuccessful) {
                Result.success(response.body() ?: Unit as LeadListApiResponse)
            } else {
                // Starts as the generic message and is replaced only when the parsed error body
                // carries its own message.
                var apiFailureReason = getErrorMessage()
                var errorResponse: ErrorResponse? = null
                try {
                    val jsonString = response.errorBody()
                    // With no error body there is no server code to check, so only an HTTP 401
                    // triggers the sync call.
                    if (jsonString == null) {
                        if (response.code() == 401)
                            ApiErrorHandler.applyElsaVoSync(true)
                    } else {
                        val gson = MerchantApp.getInstance().gson
                        errorResponse = gson.fromJson<ErrorResponse?>(
                            jsonString.charStream(), object : TypeToken<ErrorResponse>() {}.type
                        )
                        errorResponse?.message?.let {
                            apiFailureReason = it
                        }
                        // If Gson yields null for the body, errorResponse?.code is null and the
                        // else branch applies. For example, code 950 with displayData present
                        // calls applyElsaVoSync(false), cancels every queued and running call on
                        // both clients, and then lets the display data replace the blocking error.
                        when (errorResponse?.code) {
                            1008 ->ApiErrorHandler.applyElsaVoSync(true)

                            1020, 715 -> {
                                ApiErrorHandler.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            955, 950, 954 -> {
                                ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                                try {
                                    // A failure while cancelling is only logged, so the
                                    // ServerException is still returned.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }

                            else ->
                                if (response.code() == 401)
                                    ApiErrorHandler.applyElsaVoSync(true)
                        }
                        // Display data from the server, when present, is shown as the blocking error.
                        errorResponse?.displayData?.let {
                            // This runs after the earlier setBlockingError call, so server display
                            // data overrides the value taken from getBlockingErrorData.
                            ApiErrorHandler.setBlockingError(it)
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    if (response.code() == 401)
                        ApiErrorHandler.applyElsaVoSync(true)
                    // The exception message is cut to 85 characters and the request URL to 100
                    // characters before they are sent as event parameters.
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            response.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it },
                            AppPreferences.getResId(),
                        )
                    ).send()
                    // The log gets a new JsonSyntaxException that carries the original's message,
                    // stack trace and cause.
                    l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    })
                }
                // The failure carries the message, the parsed body (null if parsing failed or
                // there was no body) and the HTTP status code.
                Result.failure(ServerException(apiFailureReason, errorResponse, response.code()))
            }
        } catch (e: NoConnectivityException) {
            Result.failure(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any other throwable, including one raised while handling the response above, becomes
            // an IOException with the generic message and keeps the original as its cause.
            Result.failure(IOException(getErrorMessage(), e))
        }
    }

    suspend fun getLeadListDetailsData(queryMap: Map<String?, String?>?, filterRequestData: FilterRequestData?):
            Result<LeadListApiResponse> = safeApiCall {
        service.getLeadListDetailsData(queryMap?.filterNonNullEntries() ?: emptyMap(), filterRequestData)
    }

    suspend fun getLeadListDriveResponseUserInputData(queryMap: Map<String?, String?>?
    ): Result<LeadListApiResponse> = safeApiCall {
        service.getLeadListDriveResponseUserInputData(queryMap?.filterNonNullEntries() ?: emptyMap())
    }

    /**
     * Null keys and values are dropped like in the sibling calls; a null map sends no params.
     */
    suspend fun getResLeadListDrives(queryMap: LinkedHashMap<String?, String?>?, filterRequestData: FilterRequestData?
    ): Result<LeadListApiResponse> = safeApiCall {
        service.getResLeadListDrives(queryMap?.filterNonNullEntries() ?: emptyMap(), filterRequestData)
    }

    /**
     * The input is forwarded as given, including null, with no local checks.
     */
    suspend fun saveDriveResponse(leadListSaveInputData: LeadListSaveInputData?
    ): Result<GenericApiResponse> = safeApiCall {
        service.saveDriveResponse(leadListSaveInputData)
    }
}
