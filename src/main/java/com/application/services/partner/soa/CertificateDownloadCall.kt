/*
 * Runs one certificate download request through SOANetworkSource and turns the outcome into a
 * Result. Before it looks at the status, it has BaseRepo record the server time offset and the
 * auth token from the response, and it refreshes the blocking error from BaseRepo's data. A
 * successful status yields the body. Otherwise the error body is parsed with the app's Gson into
 * ErrorResponse, whose code and display data drive SettingsManager side effects, and a
 * ServerException carries the message, the parsed response and the HTTP code. Thrown errors become
 * failures, except CancellationException, which is rethrown.
 */
package com.application.services.partner.soa

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.soa.soa.data.CertificateRequest
import com.application.services.partner.soa.soa.data.CertificateResponse
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Performs the certificate download and folds every outcome into a Result; only coroutine
 * cancellation is thrown from here.
 */
internal suspend fun certificateDownloadCall(
    errorHandler: BaseRepo,
    networkSource: SOANetworkSource,
    request: CertificateRequest
): Result<CertificateResponse> {
    return try {
        val response = networkSource.downloadCertificateS3Url(request)
        // These bookkeeping calls run for every response, successful or not, before the status is
        // checked.
        errorHandler.updateServerTimeOffset(response)
        errorHandler.saveAuthToken(response)
        // Blocking error data whose title is null or blank is passed on as null.
        SettingsManager.setBlockingError(
            errorHandler.getBlockingErrorData()?.takeIf {
                it.title.isNullOrBlank().not()
            }
        )
        if (response.isSuccessful) {
            val responseBody = response.body()
            Result.success(responseBody ?: Unit as CertificateResponse)
        } else {

            // Starts from the repo's generic message; a non-null message in the parsed error body
            // replaces it.
            var errorDetails = errorHandler.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            response.errorBody()?.let { errorBody ->
                try {
                    errorResponse = MerchantApp
                        .getInstance()
                        .gson
                        .fromJson<ErrorResponse>(
                            errorBody.charStream(),
                            object : TypeToken<ErrorResponse>() {}.type
                        )
                    errorResponse?.message?.let {
                        errorDetails = it
                    }
                    // The parsed error code picks the side effects; any code not listed falls back
                    // to the HTTP status and applies the sync flag only for 401.
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(
                            true
                        )

                        // Both codes stop the socket service and then clear the config
                        // preferences, in that order.
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        955,
                        950,
                        954 -> {
                            // The flag is true only when the error carries no display data.
                            SettingsManager.applyElsaVoSync(
                                errorResponse?.displayData == null
                            )
                            // Cancels queued and running calls on both the pinning and non-pinning
                            // clients; any exception here is logged and swallowed, so the
                            // ServerException is still returned.
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                                    .dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                                    .dispatcher.cancelAll()
                            } catch (ex: Exception) {
                                l0.J(
                                    "MerchantLogger",
                                    "Error occured",
                                    ex
                                )
                            }
                        }

                        else -> if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                    // Display data, when present, replaces the blocking error set before the
                    // status check; without it, a 401 status still applies the sync flag.
                    errorResponse?.displayData?.also { displayData ->
                        SettingsManager.setBlockingError(displayData)
                    } ?: if (response.code() == 401) SettingsManager.applyElsaVoSync(true) else {
                    }
                } catch (e: JsonSyntaxException) {
                    // Parsing failed, so the ErrorResponse code is unknown and only the HTTP
                    // status is checked.
                    if (response.code() == 401)
                        SettingsManager.applyElsaVoSync(
                            true
                        )
                    // The error body did not match ErrorResponse; report the contract breach
                    AnalyticsEvent(
                        eventName = "api_contract_breach_error",
                        tags = arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            response.raw().request.url
                                .toString().let {
                                    // The tags are bounded: the exception message to 85 characters
                                    // and the URL to 100, so a 150-character URL is logged as its
                                    // first 100 characters.
                                    if (it.length >= 100) it.take(100)
                                    else
                                        it
                                },
                            AppPreferences.getResId()
                        )
                    ).log()
                    l0.J(
                        errorHandler.TAG,
                        "Error occured",
                        JsonSyntaxException(e.message.toString()).also {
                            // The rebuilt exception keeps the original stack trace and cause.
                            it.stackTrace = e.stackTrace
                            it.initCause(e.cause)
                        }
                    )
                }
            } ?: if (response.code() == 401) SettingsManager.applyElsaVoSync(true) else {
            }
            // errorResponse stays null when the body is absent or can't be parsed, and
            // errorDetails then still holds the repo's default message.
            Result.failure(ServerException(errorDetails, errorResponse, response.code()))
        }
    } catch (t: Throwable) {
        // Rethrown so that coroutine cancellation propagates instead of turning into a failed
        // Result.
        if (t is CancellationException) throw t
        // Connectivity failures are returned as they are, so callers can tell them apart; anything
        // else is wrapped in an IOException that carries the repo's error message.
        if (t is NoConnectivityException) Result.failure(t) else {
            t.printStackTrace()
            Result.failure(IOException(errorHandler.getErrorMessage(), t))
        }
    }
}
