/*
 * Sends the log-out-from-all-devices verify request and returns its outcome as a Result, so
 * callers don't have to catch exceptions. The public wrapper calls the private worker. The worker
 * saves the auth token and server time offset from the response and refreshes the blocking error
 * before it checks for success. On failure it parses the error body with Gson and acts on the
 * error code and HTTP status. Depending on these it calls applyElsaVoSync, cancels network calls
 * or clears preferences, then returns a ServerException.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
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
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun SettingsRepo.logoutFromAllDevicesVerifyCall(
    baseRepo: BaseRepo,
    request: VerifySfaRequest,
): Result<VerifySFAResponse> {
    // A NoConnectivityException keeps its own type. Any other throwable becomes an IOException
    // with the generic message and the original as cause.
    return try {
        logoutFromAllDevicesVerifyResult(baseRepo, request)
    } catch (e: NoConnectivityException) {
        Result.failure(e)
    } catch (t: Throwable) {
        t.printStackTrace()
        Result.failure(
            exception = IOException(baseRepo.getErrorMessage(), t),
        )
    }
}

private suspend fun SettingsRepo.logoutFromAllDevicesVerifyResult(
    baseRepo: BaseRepo,
    request: VerifySfaRequest,
): Result<VerifySFAResponse> {
    val response = settingsAPI.logoutFromAllDevicesVerify(request)
    // These run before isSuccessful is checked, so error responses update the token and offset
    // too.
    baseRepo.saveAuthToken(response)
    baseRepo.updateServerTimeOffset(response)

    // A blocking error with a null or blank title is passed on as null.
    val blockingErrorData = baseRepo.blockingErrorData?.takeIf { it.title.isNullOrBlank().not() }
    SettingsManager.setBlockingError(blockingErrorData)

    return if (response.isSuccessful) {
        Result.success(
            value = response.body() ?: Unit as VerifySFAResponse,
        )
    } else {
        // The generic message stays unless the parsed body carries a non-null message.
        var displayMessage = baseRepo.getErrorMessage()
        var errorResponse: ErrorResponse? = null
        var exception: JsonSyntaxException? = null
        response.errorBody()?.let {
            try {
                errorResponse = GsonHolder.gson.fromJson(
                    it.charStream(),
                    LogoutMerchantErrorType().type
                )
                errorResponse?.message?.let { dispMessage ->
                    displayMessage = dispMessage
                }
                // For codes 955, 950 and 954, the sync flag is true only when the body has no
                // displayData. All calls on both named clients are cancelled, and a failure there
                // is only logged.
                when (errorResponse?.code) {
                    955, 950, 954 -> {
                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                                .let { networkClient ->
                                    networkClient.dispatcher.cancelAll()
                                }
                            NetworkClientFactory
                                .getNonPinningClient("Zomato-Android-Merchant")
                                .let { networkClient ->
                                    networkClient.dispatcher.cancelAll()
                                }
                        } catch (ex: Exception) {
                            l0.J("MerchantLogger", "Error occured", ex)
                        }
                    }
                    1020,
                    715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    1008 -> SettingsManager.applyElsaVoSync(true)

                    else -> if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
                // A non-null displayData replaces the blocking error set above. Otherwise a 401
                // applies the sync again.
                errorResponse?.let {
                    if (it.displayData == null) {
                        if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    } else {
                        SettingsManager.setBlockingError(it.displayData)
                    }
                }
            } catch (e: JsonSyntaxException) {
                exception = e
            }
        } ?: run {
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
        }
        // Reached only when the body isn't valid JSON, so errorResponse is null and the generic
        // message is kept.
        exception?.let {
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            AnalyticsEvent(
                eventName = "api_contract_breach_error",
                tags = arrayOf(
                    "ErrorResponse: ${it.message?.take(85)}",
                    response.raw().request.url.encodedPath.take(100),
                    PartnerSettings.resId
                )
            ).send()
            l0.J(
                baseRepo.TAG,
                "Error occured",
                JsonSyntaxException(it.message.toString()).apply {
                    // The logged copy keeps the parse error's stack trace and cause.
                    stackTrace = it.stackTrace
                    initCause(it.cause)
                }
            )
        }
        // The parsed body is null if the error body was missing or parsing failed.
        Result.failure(
            exception = ServerException(displayMessage, errorResponse, response.code()),
        )
    }
}
