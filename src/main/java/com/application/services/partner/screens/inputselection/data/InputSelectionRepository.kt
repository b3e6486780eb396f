/*
 * Fetches input-selection snippets through InputSelectionAPI on the base repository's dispatcher
 * and turns each outcome into a Result. Every response first refreshes the auth token, the server
 * time offset and the blocking error. A success yields the body. A failure parses the error body
 * with Gson, reacts to specific error codes through SettingsManager and ConfigManager, and returns
 * a ServerException. An error body that is not valid JSON is reported as an analytics event and
 * logged, and any thrown error becomes either the NoConnectivityException itself or an IOException
 * wrapping errorMessage.
 */
package com.application.services.partner.screens.inputselection.data

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.inputselection.model.InputSelectionResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection

class InputSelectionRepository(
    private val api: InputSelectionAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseRepo(coroutineDispatcher) {

    suspend fun getInputSelectionSnippet(
        url: String,
        requestData: LinkedHashMap<String, String>,
    ): Result<InputSelectionResponse> = withContext(dispatcher) {
        // The outer try catches anything thrown by the call or by the handling below and turns it
        // into a failed Result instead of letting it propagate.
        try {
            val response = api.getInputSelectionSnippets(url = url, params = requestData)
            // The token and the server time offset are taken before the success check, so they run
            // for successful responses as well as failed ones.
            saveAuthToken(response)
            updateServerTimeOffset(response)
            // A blocking error is only shown when it has a title
            SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })
            if (response.isSuccessful) {
                return@withContext Result.success(response.body() ?: Unit as InputSelectionResponse)
            }
            var errorResponse: ErrorResponse? = null
            // errorMsg starts as the base repository's errorMessage and is replaced only by a
            // non-null message from the parsed error body.
            var errorMsg: String = errorMessage
            try {
                if (response.errorBody() != null) {
                    val gson = MerchantApp.getInstance().gson
                    // If the body is malformed, Gson throws JsonSyntaxException, which skips the
                    // rest of this block and leaves errorResponse null and errorMsg at its
                    // default.
                    errorResponse = gson.fromJson(
                        response.errorBody()!!.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse?.message?.let {
                        errorMsg = it
                    }
                    // The cases match the code field of the parsed error body, not the HTTP
                    // status.
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.handleAuthFailure(isForceUpgrade = true)
                        }
                        // These codes stop the socket service and clear stored preferences without
                        // any auth-failure call.
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        955,
                        950,
                        954,
                        -> {
                            // For these codes, isForceUpgrade is true only when the error carries
                            // no displayData.
                            SettingsManager.handleAuthFailure(isForceUpgrade = errorResponse?.displayData == null)
                            try {
                                // Each client's calls are cancelled separately, so a failure in one
                                // only gets logged and never stops the ServerException result.
                                NetworkClientProvider.getPrimaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientProvider.getSecondaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        else -> {
                            // Any other code triggers auth handling only for a 401 that also
                            // carries displayData.
                            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED && errorResponse?.displayData != null) {
                                SettingsManager.handleAuthFailure(isForceUpgrade = true)
                            }
                        }
                    }
                }
                // Runs whenever the error body parsed or was absent, and overrides the blocking
                // error set earlier. handleAuthFailure can therefore run twice for one response,
                // for example code 1008 with status 401 and no displayData.
                val displayData = errorResponse?.displayData
                if (displayData != null) {
                    SettingsManager.setBlockingError(displayData)
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SettingsManager.handleAuthFailure(isForceUpgrade = true)
                }
            } catch (e: JsonSyntaxException) {
                // With an unparseable body, only a 401 still gets auth handling; displayData
                // handling is skipped.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SettingsManager.handleAuthFailure(isForceUpgrade = true)
                }
                // The parser message is cut to 85 characters and the request URL to 100 before
                // both go into the analytics event with the tracking info.
                val requestUrl = response.raw().request.url.toString()
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        if (requestUrl.length >= 100) requestUrl.take(100) else requestUrl,
                        PartnerSettings.getTrackingInfo()
                    )
                ).send()
                // The logged copy carries the original message, stack trace and cause, so the log
                // shows where parsing failed.
                l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                })
            }

            // Every non-successful response ends here, whether or not its body parsed, with
            // errorMsg, the possibly null parsed error and the HTTP status.
            Result.failure(
                ServerException(
                    message = errorMsg,
                    errorResponse = errorResponse,
                    httpResponseCode = response.code()
                )
            )
        } catch (throwable: Throwable) {
            // NoConnectivityException is passed through unchanged so callers can tell it apart.
            // Any other throwable, including one raised while handling a response, is printed and
            // wrapped in an IOException carrying errorMessage.
            if (throwable is NoConnectivityException) {
                Result.failure(throwable)
            } else {
                throwable.printStackTrace()
                Result.failure(IOException(errorMessage, throwable))
            }
        }
    }
}
