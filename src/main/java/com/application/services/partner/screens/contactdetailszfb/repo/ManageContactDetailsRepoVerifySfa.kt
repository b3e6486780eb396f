/*
 * Calls the verify-SFA endpoint and returns its outcome as a Result instead of throwing. On every
 * response it first stores the auth token, updates the server time offset and forwards any pending
 * blocking error whose title is not blank. A successful response yields its body. A failed one has
 * its error body parsed with Gson to pick the message and to run side effects through
 * ApiErrorHandler and ConfigManager, chosen by the body's code. Anything thrown during the call is
 * turned into a failed Result.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.contactdetailszfb.data.VerifySFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.VerifySfaRequest
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

internal suspend fun ManageContactDetailsRepo.verifySfaSafeCall(otp: String, hash: String): Result<VerifySFAResponse> {
    return try {
        val response = service.verifySFA(VerifySfaRequest(otp, hash))
        // Token and time offset are saved before isSuccessful is checked, so error responses
        // update them too.
        saveAuthToken(response)
        updateServerTimeOffset(response)
        // Only forward pending display data that has a non-blank title
        ApiErrorHandler.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })
        if (response.isSuccessful)
            Result.success(response.body() ?: (Unit as VerifySFAResponse))
        else {
            // The default from getErrorMessage is kept unless the parsed body has a non-null
            // message.
            var message: String = getErrorMessage()
            var errorBody: ErrorResponse? = null
            var blockingErrorHandled = false

            try {
                val errorBodyStream = response.errorBody()?.charStream()
                if (errorBodyStream != null) {
                    val gson = MerchantApp.getGson()
                    val type = object : TypeToken<ErrorResponse>() {}.type
                    errorBody = gson.fromJson(errorBodyStream, type)
                    errorBody?.message?.let { message = it }

                    // Only the body's code picks the branch; the HTTP status is read only in the
                    // else branch.
                    when (errorBody?.code) {
                        1008 -> {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                        955, 950, 954 -> {
                            // For example, code 950 with no displayData passes true; with
                            // displayData it passes false, and that displayData is then set as the
                            // blocking error below.
                            val shouldShowPartialPure = errorBody?.displayData == null
                            ApiErrorHandler.applyElsaVoSync(shouldShowPartialPure)
                            try {
                                // Cancels queued and running calls on both clients; a failure here
                                // is only logged and the failure Result is still returned.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        // These codes stop the socket service and clear stored preferences without
                        // calling applyElsaVoSync in this branch.
                        1020, 715 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    }

                    errorBody?.displayData?.let {
                        ApiErrorHandler.setBlockingError(it)
                        blockingErrorHandled = true
                    }
                }

                // Covers a 401 with no error stream or no displayData; for a 401 that reached the
                // else branch above, applyElsaVoSync runs a second time.
                if (!blockingErrorHandled && response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                if (response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                // Event fields are trimmed: the parse message to 85 characters and the request URL
                // to 100.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + e.message?.take(85),
                        response.raw().request.url.toString().run { if (length >= 100) take(100) else this },
                        PartnerSettings.resId
                    )
                ).send()
                // Logs a new JsonSyntaxException that keeps the original stack trace and cause; a
                // null message becomes the text "null".
                l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                })
            }

            // errorBody stays null when there was no error stream or parsing threw.
            Result.failure(ServerException(message, errorBody, response.code()))
        }
    } catch (e: Throwable) {
        // NoConnectivityException is returned unchanged; every other throwable is wrapped in an
        // IOException with the generic message and kept as its cause.
        if (e is NoConnectivityException)
            Result.failure(e)
        else {
            e.printStackTrace()
            Result.failure(IOException(getErrorMessage(), e))
        }
    }
}
