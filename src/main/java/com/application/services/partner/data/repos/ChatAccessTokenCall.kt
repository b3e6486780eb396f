/*
 * Fetches a chat access token from the configs API and returns the outcome as a Result. Each
 * response, successful or not, first hands its auth token and server time to the BaseRepo callback
 * and refreshes the blocking error. On failure, the error body is parsed as an ErrorResponse whose
 * code picks side effects on SettingsManager, the network clients or stored preferences, ending in
 * a ServerException. An unparseable error body is tracked as an analytics event instead. Anything
 * thrown becomes a failure, with NoConnectivityException passed through and all else wrapped in
 * IOException.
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
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.awaitResponse
import java.io.IOException

/**
 * Holds no state of its own; callback supplies token saving, time offset, the default error
 * message, the tag and blocking error data, while repo supplies the API.
 */
class ChatAccessTokenCall(
    private val callback: BaseRepo,
    private val repo: ConfigsRepo
) {
    /**
     * Non-2xx statuses come back as unsuccessful responses rather than exceptions, so only
     * transport or parsing errors reach the outer catch.
     */
    suspend operator fun invoke(): Result<ChatAccessTokenResponse> = try {
        val response = repo.configsApi.getChatAccessToken().awaitResponse()
        callback.saveAuthToken(response)
        callback.updateServerTimeOffset(response)
        // A blocking error with a null or blank title is replaced by null before being stored.
        SettingsManager.setBlockingError(callback.blockingErrorData?.takeIf { !it.title.isNullOrBlank() })
        val isSuccessful = response.isSuccessful
        if (isSuccessful) {
            // An empty body falls back to Unit, as the generic API call helper does
            Result.success(response.body() ?: Unit as ChatAccessTokenResponse)
        } else {
            // The callback's default message stays unless the error body carries one; errorRes
            // stays null when there is no body or it fails to parse.
            var errorMessage = callback.errorMessage
            var errorRes: ErrorResponse? = null
            try {
                // displayed is the value of the last displayData let, so it is null both without
                // an error body and when the parsed body lacks displayData.
                val displayed = response.errorBody()?.let { errorBody ->
                    val errorResponse =
                        GsonHolder.gson.fromJson<ErrorResponse>(
                            errorBody.charStream(),
                            object : TypeToken<ErrorResponse>() {}.type
                        )
                    errorRes = errorResponse
                    errorResponse?.message?.let {
                        errorMessage = it
                    }
                    // A null errorResponse gives a null code and falls to the else branch.
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        955, 950, 954 -> {
                            // Passes true only when the error has no displayData to show.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                // Cancelling queued and running calls on both clients may throw;
                                // the error is logged and swallowed so a failure result is still
                                // returned.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (error: Exception) {
                                l0.J("MerchantLogger", "Error occured", error)
                            }
                        }
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                    errorResponse?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                    }
                }
                // A 401 whose body parses without displayData also reaches this check, after the
                // else branch may already have made the same call.
                if (displayed == null && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (ex: JsonSyntaxException) {
                // On a malformed body the message stays the default and errorRes stays null.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                val requestPath = response.raw().request.url.encodedPath
                // Caps the path at 100 characters, so a 150-character path keeps its first 100.
                val cleanedPath = if (requestPath.length < 100) requestPath else requestPath.take(100)
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${ex.message?.take(85)}",
                        cleanedPath,
                        PartnerSettings.resId
                    )
                ).track()
                // The rebuilt exception keeps the original message, stack trace and cause.
                val error = JsonSyntaxException(ex.message.toString())
                error.stackTrace = ex.stackTrace
                error.initCause(ex.cause)
                l0.J(callback.TAG, "Error occured", error)
            }
            // The HTTP status travels with the exception, for example 401.
            Result.failure(ServerException(errorMessage, errorRes, response.code()))
        }
    } catch (error: Throwable) {
        // Connectivity errors are returned unchanged, so callers can tell them apart from the
        // IOException wrapping used for every other throwable.
        if (error is NoConnectivityException) {
            Result.failure(error)
        } else {
            error.printStackTrace()
            Result.failure(IOException(callback.errorMessage, error))
        }
    }
}
