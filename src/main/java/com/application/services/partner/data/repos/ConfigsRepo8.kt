/*
 * Requests a chat payload token through the configs API and turns the HTTP response into a Result.
 * Every response first updates the server time offset, the saved auth token and the blocking
 * error. A successful body becomes a success. An error body is parsed into an ErrorResponse, and
 * its code drives changes to settings. A parse failure is reported as an analytics event. Any
 * thrown exception goes through failureFor.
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

suspend fun BaseRepo.getMxChatPayloadToken(
    configsRepo: ConfigsRepo,
    queryMap: HashMap<String, Any>
): Result<ChatAccessTokenResponse> {
    return try {
        // Query values are turned into strings before the call, so a map entry holding 5 is sent
        // as "5".
        val response = configsRepo.configsApi.getMxChatPayloadToken(HashMap(queryMap.mapValues { it.value.toString() })).awaitResponse()
        updateServerTimeOffset(response)
        saveAuthToken(response)
        // A blocking error without a title is cleared
        SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })
        if (response.isSuccessful) {
            // An empty body fails the cast and ends up as an IOException failure
            return Result.success(response.body() ?: (Unit as ChatAccessTokenResponse))
        } else {
            // msg starts as the repo's generic errorMessage and is replaced only when the parsed
            // body carries a message.
            var msg = errorMessage
            var errorResponse: ErrorResponse? = null
            var exception: JsonSyntaxException? = null
            response.errorBody()?.let {
                try {
                    val gson = GsonHolder.gson
                    errorResponse = gson.fromJson(it.charStream(), ErrorResponseType().type)
                    msg = errorResponse?.message ?: msg

                    // Codes 1008, 1020/715 and 955/950/954 are handled first, and only other codes
                    // fall back to the HTTP 401 check.
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)

                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        955, 950, 954 -> {
                            // For 955, 950 and 954, the sync flag is set to true only when no
                            // display data came back, and in-flight calls on both network clients
                            // are cancelled.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            checkNetworkClients()
                        }

                        else -> if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    }
                    // Display data, when present, becomes the new blocking error. Without display
                    // data, a 401 applies the sync flag here as well.
                    errorResponse?.displayData.takeIf { it != null }?.apply {
                        SettingsManager.setBlockingError(this)
                    }.also {
                        if (it == null && response.code() == 401)
                            SettingsManager.applyElsaVoSync(true)

                    }

                } catch (je: JsonSyntaxException) {
                    // The syntax error is kept so that reporting happens after the let block. The
                    // request still ends as a ServerException with the default message.
                    exception = je
                } catch (e: Throwable) {
                    return failureFor(e)
                }
            } ?: run {
                if (response.code() == 401)
                    SettingsManager.applyElsaVoSync(true)
            }
            exception?.let {
                try {
                    if (response.code() == 401)
                        SettingsManager.applyElsaVoSync(true)

                    // The parser message is cut to 85 characters and the URL to 100 characters for
                    // the analytics payload.
                    val jsonParsingErrString = it.message?.take(85)
                    var url = response.raw().request.url.toString()
                    url = if (url.length >= 100) {
                        url.take(100)
                    } else {
                        url
                    }
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: $jsonParsingErrString",
                            url,
                            PartnerSettings.resId
                        )
                    ).also { it.send() }
                    // A new JsonSyntaxException with the original message, stack trace and cause
                    // is passed to l0.J.
                    val newErr = JsonSyntaxException("${it.message}")
                    newErr.stackTrace = it.stackTrace
                    newErr.initCause(it.cause)
                    l0.J(TAG, "Error occured", newErr)
                } catch (e: Throwable) {
                    return failureFor(e)
                }
            }

            // The failure carries the HTTP status code alongside any parsed ErrorResponse.
            return Result.failure(ServerException(msg, errorResponse, response.code()))
        }

    } catch (e: Throwable) {
        return failureFor(e)

    }
}

/**
 * A NoConnectivityException passes through unchanged. Any other throwable is printed and wrapped
 * in an IOException with the generic errorMessage.
 */
private fun BaseRepo.failureFor(e: Throwable): Result<Nothing> =
    if (e is NoConnectivityException) {
        Result.failure(e)
    } else {
        e.printStackTrace()
        Result.failure(IOException(errorMessage, e))
    }

/**
 * Cancels every queued and running call on the pinning and non-pinning clients. An exception while
 * obtaining them is caught and given to l0.J instead of propagating.
 */
private fun checkNetworkClients() {
    try {
        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
    } catch (ex: Exception) {
        l0.J("MerchantLogger", "Error occured", ex)
    }
}
