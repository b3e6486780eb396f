/*
 * Sends an e-mail update initiation request through the repo's api and turns the outcome into a
 * Result. A successful response yields its body, or Unit when the body is null. An HTTP error
 * yields a ServerException, and a thrown error yields either the NoConnectivityException itself or
 * an IOException. Before branching, the response refreshes the server time offset and auth token
 * and resets the blocking error, so these steps run for success and failure alike. Error bodies
 * are parsed as ErrorResponse, and their code selects side effects on ApiErrorHandler,
 * ConfigManager and both network clients.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.contactdetailszfb.data.VerifySfaRequest
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * Sends the e-mail update initiation request and maps the response to a [Result],
 * forwarding blocking errors and session-related error codes to [ApiErrorHandler].
 */
suspend fun BaseRepo.initiateEmailUpdateCall(
    manageContactDetailsRepo: ManageContactDetailsRepo,
    partnerHash: String,
    email: String,
    isUserAction: Boolean?,
): Result<Any> {
    // Any throwable, including one raised by the error handling below, ends up in the outer catch.
    return try {
        // The otp field is sent as an empty string, and popupActionConfirm carries isUserAction,
        // which may be null.
        val response = manageContactDetailsRepo.api.initiateEmail(
            VerifySfaRequest(
                otp = "",
                hash = partnerHash,
                email = email,
                popupActionConfirm = isUserAction,
            ),
        )
        updateServerTimeOffset(response)
        saveAuthToken(response)
        // A blocking error whose title is null or blank is replaced with null rather than kept.
        ApiErrorHandler.setBlockingError(
            getBlockingErrorData()
                ?.takeUnless { it.title.isNullOrBlank() },
        )

        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit)
        } else {
            // Starts from the generic message, which is replaced only when the parsed body has a
            // non-null message.
            var errorMessage: String = getErrorMessage()
            var errorResponse: ErrorResponse? = null
            // Becomes true when the body carries displayData, and that skips the fallback 401
            // handling further down.
            var handled = false
            var parseError: JsonSyntaxException? = null

            val body = response.errorBody()
            if (body != null) {
                try {
                    MerchantApp.getInstance()
                    errorResponse = MerchantApp.getGson().fromJson(
                        body.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type,
                    )
                    errorResponse?.message?.let { errorMessage = it }

                    // The body code wins over the HTTP status: the HTTP 401 check runs only when
                    // the code matches none of the listed values. For example, code 950 with HTTP
                    // 401 takes the 950 branch only.
                    when (errorResponse?.code) {
                        1008 -> ApiErrorHandler.applyElsaVoSync(true)
                        950, 954, 955 -> {
                            // Passes true only when the error came without displayData.
                            ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                            // A failure to cancel is logged and swallowed, so the ServerException
                            // is still returned.
                            try {
                                // Reset the state held by both network clients
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        715, 1020 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> when (response.code()) {
                            401 -> ApiErrorHandler.applyElsaVoSync(true)
                        }
                    }

                    // displayData overrides the blocking error set before the success check.
                    errorResponse?.displayData?.let { ApiErrorHandler.setBlockingError(it); handled = true }
                } catch (e: JsonSyntaxException) {
                    parseError = e
                }
            }

            // With no error body, parseError stays null and handled stays false, so an HTTP 401
            // still reaches the fallback branch.
            val code = response.code()
            // On malformed JSON, errorResponse stays null and the message stays generic. The
            // report cuts the parse message to 85 characters and the URL to 100.
            if (parseError != null) {
                if (code == 401) ApiErrorHandler.applyElsaVoSync(true)
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + parseError.message?.take(85),
                        response.raw().request.url.toString().take(100),
                        PartnerSettings.resId,
                    ),
                ).send()
                // A new exception copies the parse error's message, stack trace and cause before
                // it is logged.
                val loggedError = JsonSyntaxException(parseError.message.toString())
                loggedError.stackTrace = parseError.stackTrace
                loggedError.initCause(parseError.cause)
                l0.J(TAG, "Error occured", loggedError)
            } else if (!handled && code == 401) {
                ApiErrorHandler.applyElsaVoSync(true)
            }

            Result.failure(ServerException(message = errorMessage, errorResponse = errorResponse, httpResponseCode = code))
        }
    } catch (t: Throwable) {
        // A connectivity failure is returned unchanged, while every other throwable is wrapped in
        // an IOException with the generic message.
        if (t is NoConnectivityException) {
            Result.failure(t)
        } else {
            t.printStackTrace()
            Result.failure(IOException(getErrorMessage(), t))
        }
    }
}
