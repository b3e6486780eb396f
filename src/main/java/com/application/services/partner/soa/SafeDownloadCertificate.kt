/*
 * Downloads a certificate through the repository's network source and turns the HTTP response into
 * a Result, updating settings along the way. Every response first goes through saveAuthToken,
 * updateServerTimeOffset and a blocking-error refresh. On a failed response, the error body is
 * parsed into an ErrorResponse: its code picks a reaction, and its message replaces the default
 * error text. Thrown exceptions also become failures, except cancellation, which is rethrown so
 * coroutine cancellation keeps working.
 */
package com.application.services.partner.soa

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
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
import com.zomato.commons.network.NetworkClientProvider
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * On success, returns the response body, or Unit when the body is null; every other outcome is a
 * Result.failure rather than a thrown exception.
 */
suspend fun BaseRepo.safeDownloadCertificate(
    tag: String,
    arg: SOARepository
): Result<Any> {
    try {
        val response = arg.networkSource.downloadCertificateS3Url(tag)
        saveAuthToken(response)
        updateServerTimeOffset(response)
        // A blocking error without a message is not shown
        SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })
        return if (!response.isSuccessful) {
            // Default message, kept when the error body is absent, cannot be parsed, or has no
            // message.
            var err = getErrorMessage()
            var error: ErrorResponse? = null
            try {
                val shown = response.errorBody()?.let {
                    error = MerchantApp.getInstance().gson.fromJson<ErrorResponse>(
                        it.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    error?.message?.let { message -> err = message }
                    // Example: code 954 with displayData present calls setElsaVoSync(false) and
                    // cancels all calls on both clients; with displayData null, it calls
                    // setElsaVoSync(true).
                    when (error?.code) {
                        1008 -> {
                            SettingsManager.setElsaVoSync(true)
                        }
                        955,
                        950,
                        954 -> {
                            SettingsManager.setElsaVoSync(error?.displayData == null)
                            try {
                                NetworkClientProvider.getClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientProvider.getDefaultClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        1020,
                        715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            // A 401 with an unlisted code still sets the flag; a 401 whose error
                            // body yields no result is handled after this block.
                            if (response.code() == 401) { SettingsManager.setElsaVoSync(true) }
                        }
                    }
                    error?.displayData?.let { displayData -> SettingsManager.setBlockingError(displayData) }
                }
                // shown takes the value of the last let in the block, so it is null both when
                // there is no error body and when the parsed error has no displayData; either case
                // with a 401 sets the flag.
                if (shown == null && response.code() == 401) SettingsManager.setElsaVoSync(true)
            } catch (e: JsonSyntaxException) {
                // For a malformed error body, a 401 still sets the flag, and err keeps its default
                // message.
                if (response.code() == 401) SettingsManager.setElsaVoSync(true)
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + e.message?.take(85),
                        response.raw().request.url.toString().take(100),
                        AppPreferences2.resId
                    )
                ).send()
                // Logs a new JsonSyntaxException carrying the original message, stack trace and
                // cause.
                l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                })
            }
            // Carries the message, the parsed error (null if missing or unparsable) and the HTTP
            // status code.
            Result.failure(ServerException(err, error, response.code()))
        } else {
            Result.success(response.body() ?: Unit)
        }
    } catch (t: Throwable) {
        if (t is CancellationException) throw t
        // Connectivity failures pass through unwrapped so callers can tell them apart; any other
        // throwable is wrapped in an IOException with the default message.
        if(t is NoConnectivityException) return Result.failure(t)
        t.printStackTrace()
        return Result.failure(IOException(getErrorMessage(), t))

    }
}
