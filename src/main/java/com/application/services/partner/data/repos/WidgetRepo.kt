/*
 * Fetches the business report widget on the IO dispatcher and turns the response into a Result, as
 * BaseRepo.safeApiCall does, but it also updates app-wide settings. Each response first refreshes
 * the server time offset, the stored auth token and the blocking error from remote config. A
 * failed response's error body is parsed as an ErrorResponse, and its code decides whether to flag
 * an auth failure, cancel in-flight calls on both network clients, or stop the socket service and
 * clear preferences. An error body that is not valid JSON is sent as an analytics event instead.
 * The failure carries a ServerException with the message, the parsed model and the HTTP code.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BusinessReportWidgetResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.WidgetsApi
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetRepo(private val widgetsApi: WidgetsApi): BaseRepo(Dispatchers.IO) {

    suspend fun fetchBusinessWidget(): Result<BusinessReportWidgetResponse> {
        return withContext(dispatcher) {
            try {
                val response = widgetsApi.fetchBusinessReportWidget()
                updateServerTimeOffset(response)
                saveAuthToken(response)
                // The remote-config blocking error is used only when its title is non-blank;
                // otherwise null is passed, which replaces any earlier blocking error.
                SettingsManager.updateBlockingError(blockingErrorData?.takeIf { !it.title.isNullOrBlank() })
                if (response.isSuccessful) {
                    Result.success(response.body() ?: Unit as BusinessReportWidgetResponse)
                } else {
                    // Starts as the default message, which depends on a remote flag, and is
                    // replaced below by the error body's message when the body has one.
                    var message = errorMessage
                    var errorModel: ErrorResponse? = null
                    try {
                        // Non-null only when the error response carried display data
                        val errorDataUpdated = response.errorBody()?.let { body ->
                            errorModel = GsonHolder.gson.fromJson<ErrorResponse?>(
                                body.charStream(),
                                object :
                                    TypeToken<ErrorResponse>() {}.type
                            )
                            errorModel?.message?.let { message = it }

                            // A null model or a null code falls to the else branch.
                            when (errorModel?.code) {
                                1008 -> SettingsManager.isAuthFail = true

                                955,
                                950,
                                954 -> {
                                    // Auth failure is flagged only when there is no display data
                                    // to show; for example, code 954 with displayData present
                                    // leaves isAuthFail false, and the data is shown further down.
                                    SettingsManager.isAuthFail = errorModel?.displayData == null
                                    try {
                                        // Cancels every queued and running call on both shared
                                        // clients; a failure here is only logged, so the Result is
                                        // still built.
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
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
                                    // For any other code, an HTTP 401 on its own flags auth
                                    // failure.
                                    if(response.code() ==  401) {
                                        SettingsManager.isAuthFail = true
                                    }
                                }
                            }
                            // Display data from the error body replaces the blocking error set
                            // from remote config above.
                            errorModel?.displayData?.let { SettingsManager.updateBlockingError(it) }
                        }
                        // errorDataUpdated is the value of the let block's last expression, so it
                        // is null when there is no error body or no displayData.
                        if (errorDataUpdated == null && response.code() == 401) {
                            SettingsManager.isAuthFail = true
                        }
                    } catch (e: JsonSyntaxException) {
                        // A malformed body still flags auth failure on a 401, and message and
                        // errorModel keep whatever was set before parsing failed.
                        if (response.code() == 401) {
                            SettingsManager.isAuthFail = true
                        }
                        // The analytics arguments are trimmed: the parser message to 85 characters
                        // and the URL to 100.
                        val url = response.raw().request.url.toString()
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf(
                                "ErrorResponse: ${e.message?.take(85)}",
                                if (url.length >= 100) url.take(100) else url,
                                AppPreferences2.getUserId()
                            )
                        ).send()
                        // The exception that gets logged is a new JsonSyntaxException that copies
                        // the original's message, stack trace and cause.
                        val exception = JsonSyntaxException(e.message.toString()).apply {
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        }
                        l0.J(TAG, "Error occured", exception)
                    }
                    Result.failure(
                        ServerException(
                            message,
                            errorModel,
                            response.code()
                        )
                    )
                }
            } catch (ne: NoConnectivityException) {
                // Passed through unwrapped, unlike the other throwables below.
                Result.failure(ne)
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any other throwable, including one thrown by the settings calls above, becomes
                // an IOException with the default message.
                Result.failure(IOException(errorMessage, e))
            }
        }
    }
}
