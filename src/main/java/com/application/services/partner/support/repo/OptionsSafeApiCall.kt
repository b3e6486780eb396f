/*
 * Calls the support options endpoint on the IO dispatcher and turns the HTTP outcome into a
 * Result. Each response, successful or not, first updates the auth token, the server time offset
 * and the blocking error. For a failed response, Gson parses the error body, and its error code
 * decides which session and network side effects run. An error body that is not valid JSON is
 * reported as an analytics event instead. Failures come back as a ServerException carrying the
 * message, the parsed error and the HTTP code. Thrown exceptions become either an unchanged
 * NoConnectivityException or an IOException.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.requests.SupportOptionsRequest
import com.application.services.partner.support.model.responses.OptionsResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Same tag for both network clients, so the calls cancelled below are the ones on the clients
 * tagged with it.
 */
private const val NETWORK_CLIENT_TAG = "Zomato-Android-Merchant"

suspend fun SupportRepository.getOptionsSafeApiCall(
    baseRepo: BaseRepo,
    supportOptionsRequest: SupportOptionsRequest
): Result<OptionsResponse> = withContext(Dispatchers.IO) {
    // with(baseRepo) lets baseRepo's members be called unqualified inside this block.
    with(baseRepo) {
        try {
            val getOptionsResponse = supportApi.getOptions(supportOptionsRequest)
            // These two calls run before the success check, so error responses update the token
            // and the time offset too.
            saveAuthToken(getOptionsResponse)
            updateServerTimeOffset(getOptionsResponse)
            // A blocking error whose title is null or blank becomes null before it is passed to
            // SettingsManager.
            val blockingError =
                getBlockingErrorData().takeIf { blockingErrorData -> !blockingErrorData?.title.isNullOrBlank() }
            SettingsManager.setBlockingError(blockingError)
            if (getOptionsResponse.isSuccessful) {
                return@withContext Result.success(getOptionsResponse.body() ?: Unit as OptionsResponse)
            }
            // Starts as the generic message; a message parsed from the error body replaces it.
            var errorMessage = getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                val errorBody = getOptionsResponse.errorBody()
                if (errorBody == null) {
                    // With no error body, only a 401 status triggers the sync call.
                    if (getOptionsResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                } else {
                    MerchantApp.getInstance()
                    val gson = MerchantApp.getGson()
                    errorResponse = gson.fromJson<ErrorResponse>(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse?.message?.let { errorMessage = it }
                    // The parsed code picks the side effect; for example, code 955 with
                    // displayData present calls applyElsaVoSync(false).
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        955, 950, 954 -> {
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            // initialise the pinning and non-pinning network clients
                            try {
                                // Cancels every queued and running call on both clients' OkHttp
                                // dispatchers; any exception is caught so the failure Result is
                                // still returned.
                                NetworkClientFactory.getPinningClient(NETWORK_CLIENT_TAG).dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient(NETWORK_CLIENT_TAG).dispatcher.cancelAll()
                            } catch (exception: Exception) {
                                l0.J("MerchantLogger", "Error occured", exception)
                            }
                        }

                        // Codes 1020 and 715 stop the socket service and clear the stored config
                        // preferences.
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> {
                            if (getOptionsResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                    // Parsed displayData replaces the blocking error set earlier from
                    // getBlockingErrorData.
                    val displayData = errorResponse?.displayData
                    if (displayData != null) {
                        SettingsManager.setBlockingError(displayData)
                    } else if (getOptionsResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
            } catch (e: JsonSyntaxException) {
                if (getOptionsResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // Caps the parser message at 85 characters; a null message yields the tag
                // "ErrorResponse: null".
                val conversionError =
                    e.message?.take(85)
                val rawTypeTag = "ErrorResponse"
                val apiErrorRaw = getOptionsResponse.raw().request.url.toString()
                // Keeps at most the first 100 characters of the URL, so a 150-character URL is cut
                // to 100.
                val apiResponse = if (apiErrorRaw.length < 100) {
                    apiErrorRaw
                } else {
                    apiErrorRaw.take(100)
                }
                AnalyticsEvent(
                    eventName = "api_contract_breach_error",
                    tags = arrayOf(
                        "$rawTypeTag: $conversionError",
                        apiResponse,
                        PartnerSettings.getResId()
                    )
                ).track()
                l0.J(
                    TAG,
                    "Error occured",
                    JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    }
                )
            }
            // errorResponse stays null when the body was missing or malformed, and errorMessage
            // then keeps its default.
            Result.failure(
                ServerException(
                    errorMessage,
                    errorResponse,
                    getOptionsResponse.code()
                )
            )
        } catch (e: Throwable) {
            // An offline failure passes through unwrapped; any other throwable is wrapped in an
            // IOException with the generic message.
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                val exception = IOException(getErrorMessage(), e)
                Result.failure(exception)
            }
        }
    }
}
