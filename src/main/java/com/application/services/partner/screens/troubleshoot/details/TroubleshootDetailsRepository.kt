/*
 * Fetches data from TroubleshootApi for a caller-supplied endpoint and wraps the outcome in a
 * Kotlin Result. Both suspend functions run the same sequence: call the API, pass the response to
 * saveAuthToken and updateServerTimeOffset, refresh the blocking error in SettingsManager, then
 * return the body or build a ServerException. On an unsuccessful response, the code in the parsed
 * error body decides which side effects run on SettingsManager, ConfigManager and the network
 * clients. Every thrown exception ends as a failed Result: NoConnectivityException is passed
 * through as is, and anything else is wrapped in an IOException.
 */
package com.application.services.partner.screens.troubleshoot.details

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.GenericPageUIResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ConfigManager
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.io.IOException

/**
 * The dispatcher is handed to BaseRepo and defaults to Dispatchers.IO, so a test can pass its own
 * dispatcher.
 */
class TroubleshootDetailsRepository(
    private val api: TroubleshootApi,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    BaseRepo(coroutineDispatcher) {

    /**
     * Loads the troubleshoot page snippets, then returns the body on success or a ServerException
     * built from the error body on failure.
     */
    suspend fun getTroubleshootData(endPoint: String): Result<GenericPageUIResponse> {
        return try {
            val response = api.getPageSnippets(endPoint)
            saveAuthToken(response)
            updateServerTimeOffset(response)
            // Stores the result of getBlockingErrorData only when its title has text; a null or
            // blank title stores null instead.
            SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })
            if (response.isSuccessful)
                Result.success(response.body() ?: (Unit as GenericPageUIResponse))
            else {
                // Starts with the generic message from getErrorMessage, and is replaced only when
                // the parsed error body has a non-null message.
                var msg = getErrorMessage()
                var errResponse: ErrorResponse? = null

                try {
                    // When errorBody is null, let is skipped and the run block below handles the
                    // 401 check.
                    response.errorBody()?.let { body ->
                        errResponse =
                            MerchantApp.getGson()
                                .fromJson(body.charStream(), object : TypeToken<ErrorResponse?>() {}.type)
                        errResponse?.message?.let {
                            msg = it
                        }
                        // If parsing gave a null ErrorResponse, the code is null and the else
                        // branch runs, so a 401 status still calls applyElsaVoSync(true).
                        when (errResponse?.code) {
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            955, 950, 954 -> {
                                // Passes true only when the error body has no displayData, so the
                                // call with true is not made when displayData will be shown as a
                                // blocking error.
                                SettingsManager.applyElsaVoSync(
                                    errResponse?.displayData == null
                                )
                                // Cancelling calls on both clients is wrapped in its own try so
                                // that an exception here is logged and the failed Result is still
                                // returned.
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }

                            1008 -> SettingsManager.applyElsaVoSync(true)
                            else -> if (response.code() == 401)
                                SettingsManager.applyElsaVoSync(true)
                        }
                        // Any displayData in the error body replaces the blocking error that was
                        // stored before the success check.
                        errResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
                        // The let block must end with a non-null value; without it, a null
                        // displayData would make the elvis operator run the no-body fallback as
                        // well.
                        Unit
                    } ?: run {
                        // No error body
                        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    }
                } catch (e: JsonSyntaxException) {
                    // A body that is not valid JSON leaves errResponse null and msg at the generic
                    // message, so only the HTTP status is checked here.
                    if (response.code() == 401) SettingsManager.applyElsaVoSync(true)

                    // Three values are sent with the analytics event. For example, a null
                    // exception message gives "ErrorResponse: null", and a 150-character URL is
                    // cut to its first 100 characters.
                    val params = arrayOfNulls<String?>(3)
                    params[0] = "ErrorResponse: " + e.message?.take(85)
                    val url = response.raw().request.url.toString()
                    params[1] = if (url.length >= 100) url.take(100) else url
                    params[2] = PartnerSettings.getTrackingInfo()


                    AnalyticsEvent(
                        "api_contract_breach_error",
                        params
                    ).send()

                    l0.J(
                        TAG,
                        "Error occured",
                        JsonSyntaxException(e.message.toString()).apply {
                            // The new exception keeps the original message text and stack trace
                            // and takes the original's cause as its cause.
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        }
                    )
                }
                // The failure carries the message, the parsed body (null when there was no body or
                // it could not be parsed) and the HTTP status code.
                Result.failure(
                    ServerException(
                        msg,
                        errResponse,
                        response.code()
                    )
                )
            }
        } catch (e: Throwable) {
            // This catch covers exceptions from the API call, the response helpers and the
            // blocking error update.
            if (e is NoConnectivityException) Result.failure(e)
            else {
                e.printStackTrace()
                // Any other failure is returned as an IOException with the generic message and the
                // original exception as its cause.
                Result.failure(IOException(getErrorMessage(), e))
            }
        }
    }

    /**
     * Sends a test notification request using the same flow as getTroubleshootData, but returns a
     * GenericApiResponse body.
     */
    suspend fun getTestNotification(endPoint: String): Result<GenericApiResponse> {
        return try {
            val response = api.getTestNotification(endPoint)
            saveAuthToken(response)
            updateServerTimeOffset(response)
            // As above, a blocking error whose title is null or blank is stored as null.
            val data = getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() }
            SettingsManager.setBlockingError(data)
            if (response.isSuccessful)
                Result.success(response.body() ?: (Unit as GenericApiResponse))
            else {
                var msg = getErrorMessage()
                var errResponse: ErrorResponse? = null

                try {
                    response.errorBody()?.let { body ->
                        errResponse =
                            MerchantApp.getGson()
                                .fromJson(body.charStream(), object : TypeToken<ErrorResponse?>() {}.type)
                        errResponse?.message?.let {
                            msg = it
                        }
                        // Codes are handled the same way as in getTroubleshootData, so a change to
                        // one method's handling has to be made in the other too.
                        when (errResponse?.code) {
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            955, 950, 954 -> {
                                SettingsManager.applyElsaVoSync(
                                    errResponse?.displayData == null
                                )
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }

                            1008 -> SettingsManager.applyElsaVoSync(true)
                            else -> if (response.code() == 401)
                                SettingsManager.applyElsaVoSync(true)
                        }
                        errResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
                        // Keeps the let result non-null so that the no-body fallback does not also
                        // run.
                        Unit
                    } ?: run {
                        // No error body
                        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    }
                } catch (e: JsonSyntaxException) {
                    if (response.code() == 401) SettingsManager.applyElsaVoSync(true)

                    // The same truncation rules apply: up to 85 characters of the message and up
                    // to 100 of the URL.
                    val params = arrayOfNulls<String?>(3)
                    params[0] = "ErrorResponse: " + e.message?.take(85)
                    val url = response.raw().request.url.toString()
                    params[1] = if (url.length >= 100) url.take(100) else url
                    params[2] = PartnerSettings.getTrackingInfo()


                    AnalyticsEvent(
                        "api_contract_breach_error",
                        params
                    ).send()

                    l0.J(
                        TAG,
                        "Error occured",
                        JsonSyntaxException(e.message.toString()).apply {
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        }
                    )
                }
                // errResponse is null whenever the body was missing or could not be parsed, so
                // callers of ServerException must allow for that.
                Result.failure(
                    ServerException(
                        msg,
                        errResponse,
                        response.code()
                    )
                )
            }
        } catch (e: Throwable) {
            // NoConnectivityException is returned unchanged so that callers can tell a missing
            // connection apart from other failures.
            if (e is NoConnectivityException) Result.failure(e)
            else {
                e.printStackTrace()
                Result.failure(IOException(getErrorMessage(), e))
            }
        }
    }

}
