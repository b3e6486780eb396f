/*
 * Sends a form upload through the repository's api, records server time and the auth token from
 * the response, and turns the outcome into a Result. A successful HTTP response yields its body.
 * An unsuccessful one is parsed as an ErrorResponse, whose code and display data trigger
 * ApiErrorHandler side effects before a ServerException is returned. A malformed error body is
 * reported as an analytics event and logged, yet still ends in a ServerException.
 */
package com.application.services.partner.epicentre.meetingsTracker.repo

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Rethrows CancellationException; every other outcome is wrapped in a Result. NoConnectivityException passes through as
 * is, and any other Throwable becomes an IOException carrying getErrorMessage().
 */
internal suspend fun AddMeetingsRepo.uploadFormSafeCall(formData: Map<String, @JvmSuppressWildcards Any>): Result<BaseResponse> {
    return try {
        val response = this.api.uploadForm(formData)
        this.updateServerTimeOffset(response)
        this.saveAuthToken(response)
        // Runs for every response, successful or not. takeUnless passes null when the title is
        // null or blank, so such blocking data is never forwarded as is.
        ApiErrorHandler.setBlockingError(
            this.getBlockingErrorData()
                ?.takeUnless { it.title.isNullOrBlank() }
        )
        if (response.isSuccessful) {
            Result.success(response.body() ?: (Unit as BaseResponse))
        } else {
            // Starts as the generic message and is replaced only by a non-null message from the
            // parsed error body. It becomes the ServerException message.
            var errorResponse = getErrorMessage()
            var errorResponseVal: ErrorResponse? = null
            // Holds a parse failure so that the 401 check, reporting and logging run after the
            // parsing block instead of inside its catch.
            var controlFlowThrowable: JsonSyntaxException? = null
            var noErrorBody = false
            var noDisplayData = false
            val errorBody = response.errorBody()
            if (errorBody == null) {
                noErrorBody = true
            } else {
                try {
                    val gson = MerchantApp.getInstance().gson
                    val fromJson = gson.fromJson<ErrorResponse?>(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse?>() {}.type
                    )
                    errorResponseVal = fromJson
                    fromJson?.message?.let { message ->
                        errorResponse = message
                    }
                    // A null parse result or an unlisted code falls to the else branch, which
                    // reacts only to HTTP 401.
                    when (errorResponseVal?.code) {
                        1008 -> {
                            var elsaVoSync = true
                            ApiErrorHandler.applyElsaVoSync(elsaVoSync)
                        }

                        1020, 715 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        // For these codes the flag is true only when the error came without
                        // display data. Calls on both network clients are then cancelled, and a
                        // failure while cancelling is logged rather than thrown.
                        950, 954, 955 -> {
                            ApiErrorHandler.applyElsaVoSync(errorResponseVal?.displayData == null)
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (exception: Exception) {
                                l0.J(
                                    "MerchantLogger",
                                    "Error occured",
                                    exception
                                )
                            }
                        }

                        else -> {
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    }
                    // Display data from the error body replaces the blocking error that was set at
                    // the start for this response.
                    val displayData = errorResponseVal?.displayData
                    if (displayData == null) {
                        noDisplayData = true
                    } else {
                        ApiErrorHandler.setBlockingError(displayData)
                        noDisplayData = false
                    }
                } catch (e: JsonSyntaxException) {
                    controlFlowThrowable = e
                }
            }
            if (controlFlowThrowable == null) {
                // For example, a 401 whose body carries display data gets no call from here,
                // though the else branch of the code switch may already have made one.
                if ((noErrorBody || noDisplayData) && response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            } else {
                val syntaxError = controlFlowThrowable as JsonSyntaxException
                // A malformed error body on a 401 still gets the same call as a well-formed one.
                if (response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                // The parser message is cut to 85 characters and the request URL to 100 before
                // sending.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${syntaxError.message?.take(85)}",
                        response.raw().request.url.toString().take(100),
                        PartnerSettings.getResId()
                    )
                ).send()
                val tag = TAG
                val message2 = syntaxError.message
                // Logs a fresh exception copying the original's stack trace and cause. A null
                // message becomes the text "null" through toString().
                JsonSyntaxException(message2.toString()).apply {
                    setStackTrace(syntaxError.stackTrace)
                    initCause(syntaxError.cause)
                    l0.J(tag, "Error occured", this)
                }
            }
            // Every unsuccessful response ends here, carrying the parsed error when there is one
            // and null otherwise.
            Result.failure(ServerException(errorResponse, errorResponseVal, response.code()))
        }
    } catch (throwable: Throwable) {
        // Wrapping cancellation in a Result would keep the calling coroutine from stopping.
        if (throwable is CancellationException) throw throwable
        if (throwable is NoConnectivityException) {
            Result.failure(throwable)
        } else {
            throwable.printStackTrace()
            // Covers failures from the api call, the response hooks and the error handling above,
            // and keeps the original as the cause.
            Result.failure(IOException(getErrorMessage(), throwable))
        }
    }
}
