/*
 * Sends a ticket update through one of two support endpoints and turns the HTTP response into a
 * Result. Every response first refreshes the stored auth token, server time offset and blocking
 * error. An error body is then parsed with Gson, and its code decides which settings side effects
 * run. HTTP errors come back as a ServerException failure and a NoConnectivityException is
 * returned unchanged. Any other error becomes an IOException, while coroutine cancellation is
 * rethrown.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.requests.UpdateSFTicketRequest
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun updateTicketDetailCall(
    baseRepo: BaseRepo,
    isOneSupport: Boolean?,
    repository: SupportRepository,
    request: UpdateSFTicketRequest
): Result<Any?> {
    try {
        // Only an explicit true selects the one-support endpoint; false and null both use the
        // standard one.
        val res = if (isOneSupport == true){
            repository.supportApi.updateOneSupportTicketDetail(request)
        }else{
            repository.supportApi.updateTicketDetail(request)
        }
        baseRepo.saveAuthToken(res)
        baseRepo.updateServerTimeOffset(res)
        // takeIf turns data whose title is null or blank into null, so setBlockingError receives
        // null rather than that data.
        SettingsManager.setBlockingError(
            BaseRepo.getBlockingErrorData()
                ?.takeIf { !it.title.isNullOrBlank() })
        if (res.isSuccessful) {
            val body = res.body()
            // A successful call with no body still succeeds, carrying Unit instead of null.
            return Result.Companion.success(body ?: Unit)
        } else {
            // Holds the generic text and is replaced only when the error body parses and carries a
            // message.
            var msg = BaseRepo.getErrorMessage()

            var errorResponse: ErrorResponse? = null
            try {
                val errorResponseMessage = res.errorBody()
                // Null when no error body was sent or no display data was shown
                val shownDisplayData = if (errorResponseMessage == null) {
                    null
                } else {
                    errorResponse = MerchantApp.getInstance().getGson().fromJson(
                        errorResponseMessage.charStream(),
                        ErrorResponseTypeToken().type
                    )

                    errorResponse?.getMessage()?.let { msg = it }

                    val errorCode = errorResponse?.getCode()
                    // The 401 branch is reached only when the parsed code matches none of the
                    // listed values.
                    if (errorCode == 1008) {
                        SettingsManager.applyElsaVoSync(true)
                    } else if (errorCode == 955 || errorCode == 950 || errorCode == 954) {
                        SettingsManager.applyElsaVoSync(errorResponse?.getDisplayData() == null)
                        try {
                            // Queued and running calls on both shared clients are cancelled, and a
                            // failure while doing so is only logged.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (ex: Exception) {
                            l0.J(
                                "MerchantLogger",
                                "Error occured",
                                ex
                            )
                        }
                    } else if (errorCode == 1020 || errorCode == 715) {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    } else if (res.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }

                    // This runs after the code checks, so display data from the error replaces the
                    // blocking error set earlier.
                    errorResponse?.getDisplayData()?.let { SettingsManager.setBlockingError(it) }
                }
                if (shownDisplayData == null && res.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // With a malformed body, errorResponse stays null and msg keeps the generic text.
                if (res.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }

                // The tags hold the first 85 characters of the parse message and the first 100
                // characters of the URL, so a 150-character URL sends only its first 100.
                AnalyticsEvent(
                    eventName = "api_contract_breach_error",
                    tags = arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        res.raw().request.url.toString()
                            .run { if (length >= 100) take(100) else this },
                        PartnerSettings.getResId()),
                ).track()

                // Logs a new JsonSyntaxException that carries the original's message, stack trace
                // and cause.
                l0.J(
                    baseRepo.TAG,
                    "Error occured",
                    JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    })
            }
            return Result.failure(
                ServerException(msg, errorResponse, res.code())
            )
        }
    } catch (e: Throwable) {
        // Catching Throwable would otherwise swallow coroutine cancellation.
        if (e is CancellationException) throw e
        if (e is NoConnectivityException) {
            return Result.failure(e)
        }
        e.printStackTrace()
        // Other failures, such as errors while reading the body, become an IOException with the
        // generic message and the original as its cause.
        return Result.failure(
            IOException(
                BaseRepo.getErrorMessage(),
                e
            ))
    }
}
