/*
 * Fetches the promos intro data through the repository's api and turns the HTTP response into a
 * Result. Every response first updates the server time offset, the saved auth token and the
 * blocking error from dataRepo. A success yields the body. A failure parses the error body into
 * ErrorResponse, dispatches on its code to ApiErrorHandler, and returns a ServerException carrying
 * the message, the parsed body and the status. Anything thrown becomes a failure:
 * NoConnectivityException is passed through unchanged, and any other Throwable is wrapped in an
 * IOException with dataRepo.errorMessage.
 */
package com.application.services.partner.promos.repos

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.promos.models.network.IntroPitchResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.net.HttpURLConnection

// Запрос вводного экрана промо с обработкой ошибок сервера
internal suspend fun PromosRepository.getPromosIntroCall(dataRepo: BaseRepo): Result<IntroPitchResponse> {
    return try {
        val response = api.getIntroData()
        dataRepo.updateServerTimeOffset(response)
        dataRepo.saveAuthToken(response)
        // This runs for success and error responses alike; a blocking error whose title is null or
        // blank is passed as null instead.
        ApiErrorHandler.setBlockingError(
                dataRepo.blockingErrorData?.takeIf { !it.title.isNullOrBlank() })
        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit as IntroPitchResponse)
        } else {
            // The fallback message stays in place unless the parsed body carries a non-null
            // message.
            var msg = dataRepo.errorMessage
            var parsed: ErrorResponse? = null
            try {
                val err = response.errorBody()
                var blockingErrorShown = false
                if (err != null) {
                    MerchantApp.MerchantAppInstance.getInstance()
                    parsed = MerchantApp.gson.fromJson(err.charStream(),
                            object : TypeToken<ErrorResponse>() {}.type)
                    parsed?.message?.let { msg = it }
                    // Codes not listed here act only on an HTTP 401 status; a null code also lands
                    // in the else branch.
                    when (parsed?.code) {
                        1008 -> ApiErrorHandler.applyElsaVoSync(
                                true)
                        1020,
                        715 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        955,
                        950,
                        954 -> {
                            // The argument is true only when the error body has no displayData.
                            ApiErrorHandler.applyElsaVoSync(parsed?.displayData == null)
                            try {
                                // Eviction failures are logged and swallowed, so the
                                // ServerException below is still returned.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                                        .cache?.evictAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                                        .cache?.evictAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        else -> if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                                ApiErrorHandler.applyElsaVoSync(true)
                    }
                    // A displayData entry replaces the blocking error set at the top and
                    // suppresses the 401 fallback below.
                    parsed?.displayData?.let {
                        ApiErrorHandler.setBlockingError(it)
                        blockingErrorShown = true
                    }
                }
                // This also covers a 401 with a null error body. A parsed 401 without displayData
                // that hit the else branch calls applyElsaVoSync(true) a second time.
                if (!blockingErrorShown && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            } catch (ex: JsonSyntaxException) {
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                                "ErrorResponse: ${ex.message?.take(85)}",
                                response.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it },
                                PartnerSettings.getTrackingInfo()
                        )
                ).send()
                val tag = dataRepo.TAG
                // The copy keeps the original message, stack trace and cause for the log entry.
                val error = JsonSyntaxException(ex.message.toString())
                error.stackTrace = ex.stackTrace
                error.initCause(ex.cause)
                l0.J(tag, "Error occured", error)
            }
            // This is returned whether or not parsing succeeded, with the HTTP status code
            // attached.
            Result.failure(ServerException(msg, parsed, response.code()))
        }
    } catch (t: Throwable) {
        // The check comes before the stack trace print, so offline failures reach callers
        // unwrapped and without a trace.
        if (t is NoConnectivityException) return Result.failure(t)
        t.printStackTrace()
        Result.failure(IOException(dataRepo.errorMessage, t))
    }
}
