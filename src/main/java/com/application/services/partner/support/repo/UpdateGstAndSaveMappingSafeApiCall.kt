/*
 * Performs one multipart GSTIN-mapping upload and turns every outcome except coroutine
 * cancellation into a Result. After the call returns, the base repository stores the auth token
 * and server time offset, and the session-wide blocking error is refreshed, all before success is
 * checked. On an unsuccessful response, the error body is parsed into an ErrorResponse. Its code
 * picks which session side effects run, and its message and display data override the repository's
 * default message and the blocking error. An error body that cannot be parsed is reported as an
 * API contract breach instead.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.responses.updategstindiy.UpdateResGSTINMappingResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the GSTIN update and wraps the outcome in a Result: success carries the body, an HTTP
 * error carries a ServerException, and any thrown error other than cancellation ends as a failure
 * instead of propagating.
 */
suspend fun updateGstAndSaveMappingSafeApiCall(dataRepository: BaseRepo, supportRepository: SupportRepository, gstiNBody: RequestBody?, isVerifiedBody: RequestBody?, file: MultipartBody.Part?): Result<UpdateResGSTINMappingResponse> {
    return try {
        val apiCall = supportRepository.supportApi.updateGSTAndSaveMapping(
            gstiNBody,
            isVerifiedBody,
            file
        )
        // Token and time offset are stored before the success check, so error responses update
        // them as well as successful ones.
        dataRepository.saveAuthToken(apiCall)
        dataRepository.updateServerTimeOffset(apiCall)
        // The blocking error is kept only when display data exists and its title is non-blank; a
        // null or whitespace-only title such as "  " clears it. Error-body parsing below may set
        // it again.
        val displayData: ErrorDisplayData? = dataRepository.getBlockingErrorData()
        if (displayData != null) {
            val it = displayData.title ?: ""
            if (it.isNotBlank()) {
                SettingsManager.setBlockingError(displayData)
            } else {
                SettingsManager.setBlockingError(null)
            }
        } else {
            SettingsManager.setBlockingError(null)
        }
        // A null response takes the failure path too; with no error body it ends as a
        // ServerException with the default message and code 0.
        if (apiCall != null && apiCall.isSuccessful) {
            Result.success(apiCall.body() ?: Unit as UpdateResGSTINMappingResponse)
        } else {
            var errorResponse: ErrorResponse? = null
            // Default message, replaced only when the parsed body has a non-null message.
            var errorMessage: String = dataRepository.getErrorMessage()
            var jsonSyntaxException: JsonSyntaxException? = null
            // Set when the error body carries display data; it stops the 401 fallback sync further
            // down.
            var isSpecialErrorHandled: Boolean = false
            apiCall?.errorBody()?.let {
                // Parsing uses the app's shared Gson; a malformed body is caught and kept for
                // reporting instead of being rethrown.
                try {
                    errorResponse = MerchantApp.getInstance().getGson().fromJson(
                        it.charStream(),
                        object : TypeToken<ErrorResponse?>() {}.type
                    )
                    errorResponse?.message?.let {
                        errorMessage = it
                    }
                    when (errorResponse?.code) {
                        // For these codes the sync flag is true only when the body has no display
                        // data, and pooled connections of both clients are evicted; an eviction
                        // error is logged, not propagated.
                        955, 950, 954 -> {
                            SettingsManager.applyElsaVoSync( errorResponse?.displayData == null, )
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                                    .connectionPool.evictAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                                    .connectionPool.evictAll()
                            } catch (exception: Exception) {
                                l0.J("MerchantLogger", "Error occured", exception)
                            }
                        }
                        1008 -> {
                            SettingsManager.applyElsaVoSync( true,)
                        }
                        // These codes stop the socket service and clear stored config preferences.
                        1020, 715->{
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            // Any other code, including a null code, syncs only on HTTP status
                            // 401.
                            if (apiCall.code() == 401) {
                                SettingsManager.applyElsaVoSync( true,)
                            }
                        }
                    }
                    // Display data from the error body replaces any blocking error set earlier in
                    // this call.
                    errorResponse?.displayData?.let {
                        isSpecialErrorHandled = true
                        SettingsManager.setBlockingError(it)
                    }
                } catch (ex: JsonSyntaxException) {
                    jsonSyntaxException = ex
                }
            }
            // When fromJson throws, errorResponse stays null, so the failure carries the default
            // message; the 401 check repeats here because the code branch never ran.
            if (jsonSyntaxException != null) {
                if (apiCall?.code() == 401) {
                    SettingsManager.applyElsaVoSync( true,)
                }
                // Error body did not match the expected contract
                val url = apiCall.raw().request.url.encodedPath
                // The exception message is cut to 85 characters and the path to 100, so a
                // 130-character path sends only its first 100.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${jsonSyntaxException.message?.take(85)}",
                        if (url.length >= 100) url.take(100) else url,
                        PartnerSettings.resId,
                    )
                ).send()
                l0.J(
                    dataRepository.TAG,
                    "Error occured",
                    JsonSyntaxException(jsonSyntaxException.message.toString()).apply {
                        this.stackTrace = jsonSyntaxException.stackTrace
                        this.initCause(jsonSyntaxException.cause)
                    }
                )
            } else if (!isSpecialErrorHandled && apiCall?.code() == 401) {
                SettingsManager.applyElsaVoSync( true,)
            }
            Result.failure(
                ServerException(
                    errorMessage,
                    errorResponse,
                    apiCall?.code() ?: 0,
                )
            )
        }
    } catch (ex: Throwable) {
        // Cancellation is rethrown so the caller's coroutine still cancels instead of receiving a
        // failure Result.
        if (ex is CancellationException) throw ex
        // Connectivity failures are returned as they are, so callers can tell them apart from
        // every other non-cancellation error, which is wrapped in an IOException.
        if (ex is NoConnectivityException) {
            Result.failure(ex)
        } else {
            ex.printStackTrace()
            // The original throwable stays attached as the cause; the message is the repository's
            // default.
            Result.failure(IOException(dataRepository.getErrorMessage(), ex))
        }
    }
}
