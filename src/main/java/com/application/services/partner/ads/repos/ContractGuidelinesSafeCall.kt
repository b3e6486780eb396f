/*
 * Calls the contract-guideline endpoint and turns the outcome into a Result, so callers get a
 * value or an exception instead of a thrown error. Every response first updates the server time
 * offset, the auth token and the blocking error, whether it succeeded or not. On failure the error
 * body is parsed into an ErrorResponse, and its code decides whether a settings flag is set,
 * pending requests are cancelled or stored preferences are cleared. A body that cannot be parsed
 * is reported as an analytics event, and the result is then a ServerException.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.ads.models.network.ads.ContractGuidelineResponse
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun AdsRepository.contractGuidelinesSafeCall(
        baseRepo: BaseRepo):
        Result<ContractGuidelineResponse> {

    try {

        val response = adsApi.getContractGuideline()

        // These run before the success check, so server time and token are taken from error
        // responses too.
        baseRepo.updateServerTimeOffset(response)
        baseRepo.saveAuthToken(response)

        // Blocking error data whose title is null or blank is passed as null, which replaces any
        // earlier value.
        SettingsManager.setBlockingError(baseRepo.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() } )

        if (response.isSuccessful) {
            // An empty body falls back to Unit in place of the response object
            return Result.success(response.body() ?: Unit as ContractGuidelineResponse)
        }

        var errorResponse: ErrorResponse? = null
        // Starts as the generic message from baseRepo and is replaced only when the parsed error
        // carries its own message.
        var errorMessage = baseRepo.errorMessage
        try {
            // handled holds the value of the last displayData call, so it is null when there is no
            // error body and also when the parsed error has no displayData.
            val handled = response.errorBody()?.let {
                errorResponse = MerchantApp.getGson().fromJson(it.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                errorResponse?.message?.let { errorMessage = it }
                when (errorResponse?.code) {
                    1008 -> SettingsManager.applyElsaVoSync(true)

                    // For these codes the flag is set to true only when displayData is absent;
                    // in-flight requests on both clients are then cancelled, and any exception is
                    // logged and not rethrown.
                    955, 950, 954 -> {
                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                        try {

                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    else -> {
                        // Codes not matched above fall back to the HTTP status, where only 401
                        // sets the flag.
                        when (response.code()) {
                            401 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                }
                // Any displayData from the error body replaces the blocking error set before the
                // success check.
                errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
            }
            // Covers a 401 with no error body; it also runs again when the body had no
            // displayData.
            if (handled == null && response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
        } catch (e: JsonSyntaxException) {

            if(response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }

            // The parser message is cut to 85 characters and the URL to 100, so a 150-character
            // URL sends only its first 100.
            AnalyticsEvent("api_contract_breach_error", arrayOf(
                    "ErrorResponse: ${e.message?.take(85)}",
                    response.raw().request.url.toString().let {
                        if (it.length >= 100) {
                            it.take(100)
                        } else {
                            it
                        }
                    },
                    AppPreferences2.getResId()
            )).send()

            // A new exception is logged with the original message, stack trace and cause.
            l0.J(baseRepo.tag, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                stackTrace = e.stackTrace
                initCause(e.cause)
            })
        }
        // errorResponse is still null here when parsing failed, so only the message and HTTP code
        // describe the failure.
        return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
    } catch (t: Throwable) {
        // Connectivity failures pass through unchanged and cancellation is rethrown; anything else
        // is wrapped in an IOException carrying the generic message.
        return when (t) {
            is kotlin.coroutines.cancellation.CancellationException -> throw t
            is NoConnectivityException -> Result.failure(t)
            else -> {
                t.printStackTrace()
                Result.failure(IOException(baseRepo.errorMessage, t))
            }
        }
    }
}
