/*
 * Fetches GSTIN details through the support API and turns the HTTP response into a Result. On
 * every response, baseRepo first updates the server time offset and auth token, and the global
 * blocking error is reset. On a non-success status, the error body is parsed as ErrorResponse to
 * pick the message. Depending on its code, SettingsManager state is updated, queued network calls
 * are cancelled or preferences are cleared, and the call ends in a ServerException carrying the
 * message, the parsed body and the HTTP code. A malformed error body is tracked and logged rather
 * than thrown, and any other throwable becomes a failure.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.responses.updategstindiy.ResGSTINResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException

@Suppress("UNCHECKED_CAST")
internal suspend fun SupportRepository.getGstinDetailsSafeCall(baseRepo: BaseRepo): Result<ResGSTINResponse?> {
    val api = supportApi
    return try {
        val response: Response<ResGSTINResponse> = api.getGSTINDetails()
        // Runs before the status check, so failed responses also update the offset and token.
        baseRepo.updateServerTimeOffset(response)
        baseRepo.saveAuthToken(response)
        val blockingErrorData = baseRepo.getBlockingErrorData()
        // Only blocking errors with a non-blank title are shown
        val setBlockingErrorArg: ErrorDisplayData? =
            blockingErrorData?.takeIf {
                it.title != null && !it.title.isBlank()
            }
        // Called on every response, with null when there is no blocking error with a title. The
        // error path below may then replace it with the body's displayData.
        SettingsManager.setBlockingError(setBlockingErrorArg)
        if (response.isSuccessful) {
            // An empty body is reported as Unit
            Result.success(response.body() ?: Unit) as Result<ResGSTINResponse?>
        } else {
            // Starts from the repository's default message; a non-null message in the parsed body
            // replaces it.
            var errorMsg: String? = baseRepo.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                val responseBody = response.errorBody()
                if (responseBody != null) {
                    MerchantApp.MerchantAppInstance.getInstance2()
                    errorResponse = MerchantApp.gson
                        .fromJson(responseBody.charStream(), ErrorResponseTypeToken().type)
                    errorResponse?.message?.let {
                        errorMsg = it
                    }
                    val errorCode = errorResponse?.code
                    // Only the first matching branch runs. The 401 branch here is reached only
                    // when the body code matches none of the listed codes.
                    if (errorCode == 1008) {
                        SettingsManager.applyElsaVoSync(true)
                    } else if (errorCode == 955 || errorCode == 950 || errorCode == 954) {
                        // True only when the error body carries no displayData.
                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                        try {
                            // A failure while cancelling is logged and does not change the
                            // returned result.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (exception: Exception) {
                            l0.J("MerchantLogger", "Error occured", exception)
                        }
                    } else if (errorCode == 1020 || errorCode == 715) {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    } else if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    val displayData = errorResponse?.displayData
                    // A body displayData overrides the blocking error set before the status check.
                    if (displayData != null) {
                        SettingsManager.setBlockingError(displayData)
                    } else if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                } else if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (syntaxException: JsonSyntaxException) {
                // If fromJson threw, errorResponse stays null and errorMsg keeps its default, but
                // a 401 still applies the flag.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + syntaxException.message?.take(85),
                        response.raw().request.url.toString().let {
                            // Caps the URL at 100 characters: a 140-character URL is sent as its
                            // first 100, while the exception message is cut to 85.
                            if (it.length >= 100) it.take(100) else it
                        },
                        PartnerSettings.getResId()
                    )
                ).track()
                // New instance that keeps the original message, stack trace and cause.
                val wrappedException = JsonSyntaxException(syntaxException.message.toString())
                wrappedException.stackTrace = syntaxException.stackTrace
                wrappedException.initCause(syntaxException.cause)
                l0.J(baseRepo.TAG, "Error occured", wrappedException)
            }
            // Reached after normal error parsing and after a caught parse failure, so every
            // non-success response returns this failure.
            Result.failure(ServerException(errorMsg.orEmpty(), errorResponse, response.code()))
        }
    } catch (e: Throwable) {
        // NoConnectivityException is returned unwrapped. Every other throwable, including
        // non-JsonSyntaxException errors from parsing, is wrapped in an IOException with the
        // default message.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(baseRepo.getErrorMessage(), e))
        }
    }
}
