/*
 * Fetches the current user profile and wraps the outcome in a Result. Every response first
 * refreshes the auth token, the server time offset and the blocking error. A failed response has
 * its error body parsed with Gson as ErrorResponse, and the body's code selects changes to local
 * settings. The failure is returned as a ServerException carrying the message, the parsed body and
 * the HTTP status. Malformed error JSON is tracked as an analytics event, and a
 * NoConnectivityException passes through unchanged.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.login.UserProfileResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.awaitResponse

/**
 * Uses BaseRepo for the token, time-offset and message helpers, and ConfigsRepo for the profile
 * API.
 */
class ConfigsRepo6 (private val result: BaseRepo, private val repo: ConfigsRepo) {
    suspend fun invoke(): Result<Any?> {
        try {
            // The apply block runs for success and error alike, so state is refreshed before the
            // status check; a blocking error whose title is null or blank is stored as null.
            val configsResponse = repo.configsApi.getCurrentUserProfile().awaitResponse().apply {
                result.saveAuthToken(this)
                result.updateServerTimeOffset(this)
                SettingsManager.setBlockingError(result.getBlockingErrorData()?.takeUnless { it.title.isNullOrBlank() })
            }

            if (configsResponse.isSuccessful) {
                return Result.success(configsResponse.body() ?: Unit as UserProfileResponse)
            }

            // Starts as the default message and is replaced only when the body parses and carries
            // a message.
            var errorMessage = result.getErrorMessage()
            var errResponse: ErrorResponse? = null
            try {
                // Becomes true only when displayData is stored; while it stays false, the 401
                // check after body handling runs.
                var blockingErrorSet = false
                val errorBody = configsResponse.errorBody()
                if (errorBody != null) {
                    errResponse = GsonHolder.gson.fromJson<ErrorResponse>(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errResponse?.message?.let { msg ->
                        errorMessage = msg
                    }

                    // React to the server error codes that need local state changes
                    val code = errResponse?.code
                    // The branches are checked in order and only one runs, so the HTTP 401 branch
                    // applies only when the body's code matches none of the listed values.
                    if (code == 1008) {
                        SettingsManager.applyElsaVoSync(true)
                    } else if (code == 955 || code == 950 || code == 954) {
                        // Passes true only when the body has no displayData; for example, code 950
                        // with displayData present passes false.
                        SettingsManager.applyElsaVoSync(errResponse?.displayData == null)
                        // A failure to cancel is logged and swallowed, so it cannot turn the
                        // server error into the generic IOException result.
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    } else if (code == 1020 || code == 715) {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    } else if (configsResponse.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }

                    // Overrides the blocking error stored in the apply block with the server's
                    // displayData.
                    errResponse?.displayData?.let { data ->
                        SettingsManager.setBlockingError(data)
                        blockingErrorSet = true
                    }
                }

                // Also reached when the error body is null, so a 401 without a body still calls
                // applyElsaVoSync(true).
                if (!blockingErrorSet && configsResponse.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // Parsing failed before any code handling ran, so the 401 case is repeated here.
                if (configsResponse.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // Trims the parser message to 85 characters and the request path to 100 characters
                // for the event payload.
                val errorJsonPartial = e.message?.take(85)
                val responseBodyPartial = configsResponse.raw().request.url.encodedPath.let {
                    if (it.length >= 100) it.take(100) else it
                }
                val resEntityId = PartnerSettings.resId
                AnalyticsEvent(
                    "api_contract_breach_error", arrayOf(
                        "ErrorResponse: $errorJsonPartial",
                        responseBodyPartial,
                        resEntityId
                    )
                ).track()
                // Logs a new JsonSyntaxException that keeps the original's stack trace and cause.
                l0.J(result.TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                })
            }

            // Reached both after a parsed body and after a parse failure; errResponse stays null
            // when the body was absent or unparseable.
            return Result.failure(
                ServerException(
                    errorMessage,
                    errResponse,
                    configsResponse.code()
                )
            )
        } catch (th: Throwable) {
            // Catches any throwable from the call, the settings updates or the parsing, and keeps
            // a connectivity failure distinct from other errors.
            return if (th is NoConnectivityException) {
                Result.failure(th)
            } else {
                th.printStackTrace()
                Result.failure(IOException(result.getErrorMessage(), th))
            }
        }
    }
}
