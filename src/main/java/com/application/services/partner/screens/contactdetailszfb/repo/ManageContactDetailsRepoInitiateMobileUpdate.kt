/*
 * Sends an initiate-mobile request through the repo's service and turns the HTTP outcome into a
 * Result. On success the Result carries the response body. A non-successful response becomes a
 * ServerException with the server's message, the parsed ErrorResponse and the status code. Before
 * branching, the repo's time-offset and token handlers run on the response. On errors, the parsed
 * error code decides which AppStateManager flags to set and whether to cancel network calls or
 * stop the socket service and clear preferences, and a thrown error becomes a failed Result.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.AppStateManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.contactdetailszfb.data.InitiateMobileRequest
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import com.application.services.partner.analytics.AnalyticsEvent

import java.io.IOException

/**
 * The arguments go into InitiateMobileRequest in order, after a leading null.
 */
internal suspend inline fun ManageContactDetailsRepo.safeInitiateMobileUpdate(
    isdCode: Int,
    mobile: String?,
    hash: String?,
    makeCall: Boolean,
    otpUuid: String?,
    screen_name: String?,
    isPrimary: Boolean?
): Result<InitiateSFAResponse> {
    try {
        // Anything thrown by the call, including loss of connectivity, goes to the outer catch.
        val result = service.initiateMobile(
            InitiateMobileRequest(
                null,
                isdCode,
                mobile,
                hash,
                makeCall,
                otpUuid,
                screen_name,
                isPrimary
            )
        )
        updateServerTimeOffset(result)
        saveAuthToken(result)
        // Runs for both success and error responses; blockingErrorData is passed only if its title
        // is non-blank, and null otherwise.
        AppStateManager.setBlockingError(blockingErrorData?.takeIf { it.title?.isNotBlank() == true })
        if (result.isSuccessful) {
            // A missing body fails this cast and is reported as an IOException below
            return Result.success(result.body() ?: Unit as InitiateSFAResponse)
        } else {
            // parsedResponse stays null when there is no error body or parsing fails, and message
            // keeps errorMessage unless the server sent a non-null message.
            var parsedResponse: ErrorResponse? = null
            var message: String = errorMessage
            try {
                // null when there is no error body or no display data to show
                val shownDisplayData = result.errorBody()?.let { body ->
                    parsedResponse =
                        MerchantApp.getGson()
                            .fromJson(body.charStream(), InitiateSfaErrorResponseTypeToken().type)
                    parsedResponse?.message?.let { message = it }
                    // For example, code 1008 sets the sync flag whatever the HTTP status, while a
                    // 401 with a missing or unlisted code sets it in the else branch.
                    when (parsedResponse?.code) {
                        1008 -> AppStateManager.setElsaVoSync(true)
                        955, 950, 954 -> {
                            // The flag is set to true only when the error carries no displayData.
                            AppStateManager.setElsaVoSync(parsedResponse?.displayData == null)
                            try {
                                // Both clients' dispatchers are cancelled, and a failure here is
                                // only logged, so error handling carries on.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        1020, 715 -> {
                            AppStateManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (result.code() == 401) {
                                AppStateManager.setElsaVoSync(true)
                            }
                        }
                    }

                    // The block yields Unit only when displayData exists, so shownDisplayData is
                    // non-null exactly when a blocking error was set here.
                    parsedResponse?.displayData?.let {
                        AppStateManager.setBlockingError(it)
                        Unit
                    }
                }

                // Also covers a response with no error body, where the block above never ran.
                if (shownDisplayData == null && result.code() == 401) {
                    AppStateManager.setElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                if (result.code() == 401) {
                    AppStateManager.setElsaVoSync(true)
                }

                val tag = "api_contract_breach_error"
                // The message is cut to 85 characters and the URL to 100.
                val attrs = arrayOf(
                    "ErrorResponse: " + e.message?.take(85),
                    result.raw().request.url.toString().take(100),
                    AppPreferences2.resId
                )
                AnalyticsEvent(tag, attrs).track()

                // The exception is logged with only its message, and the original stack trace and
                // cause are copied onto it.
                l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                })
            }

            return Result.failure(ServerException(message, parsedResponse, result.code()))
        }
    } catch (e: Throwable) {
        // NoConnectivityException is returned unwrapped; any other throwable is wrapped in an
        // IOException carrying errorMessage.
        when (e) {
            is NoConnectivityException -> return Result.failure(e)
            else -> {
                e.printStackTrace()
                return Result.failure(IOException(errorMessage, e))
            }
        }
    }
}
