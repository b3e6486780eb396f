/*
 * Fetches the access and payload tokens, records server time and the auth token, and turns the
 * HTTP outcome into a Result. A successful response yields its body. An error response has its
 * JSON body parsed into ErrorResponse, whose code can trigger a sync, clear preferences or cancel
 * in-flight calls, and whose displayData becomes the blocking error. A malformed error body fires
 * an analytics event. Transport failures come back as failures instead of being thrown.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.chat.GetAccessAndPayloadTokensResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.util.HashMap
import retrofit2.awaitResponse

/**
 * Callers get a failure Result instead of an exception in every case that reaches the outer catch.
 */
suspend fun ConfigsRepo.safeFetchAccessAndPayloadTokens(
    headers: HashMap<String, String>
): Result<GetAccessAndPayloadTokensResponse> {
    try {
        val response = configsApi.fetchAccessAndPayloadTokens(headers).awaitResponse()

        updateServerTimeOffset(response)
        saveAuthToken(response)
        // Runs on every response, before success is checked. It passes blockingErrorData only when
        // its title has non-whitespace text, and otherwise passes null.
        SettingsManager.setBlockingError(
            blockingErrorData?.run {
                title?.takeIf { it.isNotBlank() && it.isNotEmpty() }
                    ?.let { blockingErrorData }
            }
        )

        if (response.isSuccessful) {
            // A missing body is replaced by a default-constructed response, so a success never
            // carries null.
            return Result.success(response.body() ?: GetAccessAndPayloadTokensResponse())
        } else {
            // Keeps the fallback errorMessage unless the parsed error supplies its own message.
            var serverMessage: String = errorMessage
            var errorResponse: ErrorResponse? = null
            var serverError: ErrorDisplayData? = null
            var contractBreach: JsonSyntaxException? = null

            try {
                response.errorBody()?.apply {
                    errorResponse = GsonHolder.gson.fromJson<ErrorResponse>(
                        charStream(), object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse?.message?.let { serverMessage = it }

                    // The branch is chosen by the server's error code, not by the HTTP status.
                    when (errorResponse?.code) {

                        1008 -> SettingsManager.applyElsaVoSync(true)

                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        955, 950, 954 -> {
                            // The sync flag is set only when the error carries no displayData to
                            // show.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                val pClient = NetworkClientFactory.getPinningClient(
                                    "Zomato-Android-Merchant"
                                )
                                val nClient = NetworkClientFactory.getNonPinningClient(
                                    "Zomato-Android-Merchant"
                                )

                                // cancelAll stops both queued and running calls on each client. A
                                // failure here is only logged, so the ServerException is still
                                // returned.
                                pClient.dispatcher.cancelAll()
                                nClient.dispatcher.cancelAll()

                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        else -> {
                            // For unlisted codes, an HTTP 401 alone triggers the sync.
                            if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                        }
                    }

                    // Server displayData replaces any blocking error set earlier from
                    // blockingErrorData, and it also suppresses the 401 fallback below.
                    errorResponse?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                        serverError = it
                    }
                }
            } catch (e: JsonSyntaxException) {
                contractBreach = e
            }

            // This also covers a 401 with no error body at all, where nothing was parsed.
            if (contractBreach == null && serverError == null && response.code() == 401) {
                SettingsManager.applyElsaVoSync(
                    true
                )
            }

            contractBreach?.let {
                if (response.code() == 401) SettingsManager.applyElsaVoSync(true)

                // A 150-character URL is cut to its first 100 characters, and the error text is
                // kept to 85 characters.
                val url = response.raw().request.url.toString()
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + it.message?.take(85),
                        if (url.length >= 100) url.take(100) else url,
                        PartnerSettings.resId
                    )
                ).fire()

                // The logged exception is a copy carrying the original's message, stack trace and
                // cause.
                val wrapped = JsonSyntaxException(it.message.toString())
                wrapped.stackTrace = it.stackTrace
                wrapped.initCause(it.cause)
                l0.J(TAG, "Error occured", wrapped)
            }
            // errorResponse is null here if the body was missing or could not be parsed.
            return Result.failure(
                ServerException(
                    serverMessage,
                    errorResponse,
                    response.code()
                )
            )
        }

    } catch (e: Throwable) {
        // Connectivity failures pass through unchanged, while any other throwable is wrapped in an
        // IOException carrying errorMessage.
        if (e is NoConnectivityException) {
            return Result.failure(e)
        } else {
            e.printStackTrace()
        }

        return Result.failure(
            IOException(errorMessage, e)
        )
    }
}
