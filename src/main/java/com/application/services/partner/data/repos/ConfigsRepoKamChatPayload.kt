/*
 * Calls the chat payload token endpoint and wraps the outcome in a Result instead of throwing.
 * Every response, successful or not, first updates the server time offset, the saved auth token
 * and the blocking error state. For failures, the error body is parsed with Gson, and specific
 * error codes trigger a sync, cancel all network calls, or stop the socket service and clear
 * preferences. The failure carries a ServerException with the message, the parsed error and the
 * HTTP status. Transport errors become an IOException, except NoConnectivityException, which is
 * passed through unchanged.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.chat.ChatAccessTokenResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.awaitResponse

suspend fun BaseRepo.getKamChatPayloadTokenSafe(
    configsRepo: ConfigsRepo,
    body: HashMap<String, Any>
): Result<ChatAccessTokenResponse?> {
    return try {
        // Every body value is converted with toString, so the API receives a map of strings; for
        // example 5 becomes "5".
        val response = configsRepo.configsApi.getKamChatPayloadToken(HashMap(body.mapValues { it.value.toString() })).awaitResponse()
        updateServerTimeOffset(response)
        saveAuthToken(response)
        val blockingErrorData = getBlockingErrorData()
        // A blocking error whose title is null or blank is stored as null, which leaves no
        // blocking error.
        SettingsManager.setBlockingError(
            if (blockingErrorData?.title.isNullOrBlank()) null else blockingErrorData
        )
        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit as ChatAccessTokenResponse)
        } else {
            // Starts as the default message and is replaced by the server's message only if the
            // error body parses and has one.
            var errorMessage = getErrorMessage()
            var errorResponse: ErrorResponse? = null
            val errorBody = response.errorBody()
            try {
                // null when there is no error body or it carries no display data
                val displayDataShown = errorBody?.let { responseBody ->
                    errorResponse = GsonHolder.gson.fromJson(
                        responseBody.charStream(),
                        ErrorResponseTypeToken().type
                    ) as ErrorResponse?
                    errorMessage = errorResponse?.message ?: errorMessage
                    val code = errorResponse?.code
                    // Code 1008 forces a sync; codes 1020 and 715 stop the socket service and
                    // clear preferences; codes 955, 950 and 954 sync only when there is no display
                    // data; any other code syncs only on HTTP 401.
                    if (code != 1008) {
                        if (code != 1020 && code != 715) {
                            if (code != 955 && code != 950 && code != 954) {
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            } else {
                                SettingsManager.applyElsaVoSync(
                                    errorResponse?.displayData == null
                                )
                                try {
                                    // Cancels every queued and running call on both named clients;
                                    // a failure here is logged and does not interrupt the error
                                    // handling.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e2: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e2)
                                }
                            }
                        } else {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                    } else {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    // Display data from the error replaces the blocking error set earlier, and
                    // this let yields Unit, so the outer value is non-null only when display data
                    // exists.
                    errorResponse?.displayData?.let { displayData ->
                        SettingsManager.setBlockingError(displayData)
                        Unit
                    }
                }
                // Covers a missing body or one without display data, so an HTTP 401 still triggers
                // a sync.
                if (displayDataShown == null && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e3: JsonSyntaxException) {
                // A malformed error body still syncs on 401 and is reported as a contract breach,
                // with the message cut to 85 characters and the URL to 100.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                val url = response.raw().request.url.toString()
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + e3.message?.take(85),
                        if (url.length >= 100) url.take(100) else url,
                        PartnerSettings.getResId()
                    )
                ).send()
                // Logs a new exception built from the message that keeps the original stack trace
                // and cause.
                l0.J(TAG, "Error occured", JsonSyntaxException(e3.message.toString()).apply {
                    stackTrace = e3.stackTrace
                    initCause(e3.cause)
                })
            }
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (t: Throwable) {
        // Any throwable from the steps above ends here as a failure Result rather than
        // propagating.
        if (t is NoConnectivityException) {
            Result.failure(t)
        } else {
            t.printStackTrace()
            Result.failure(IOException(getErrorMessage(), t))
        }
    }
}
