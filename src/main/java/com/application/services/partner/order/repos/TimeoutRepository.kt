/*
 * Wraps two calls on a timeout API into Kotlin Result values, one sending an acknowledgement
 * payload and one fetching timeout details. Both methods follow the same path. The response is
 * first passed to the inherited saveAuthToken and updateServerTimeOffset, and the blocking error
 * in SettingsManager is refreshed. A successful response yields its body. A failed one has its
 * error body parsed, triggers session side effects by error code and becomes a ServerException.
 * Thrown errors become failures as well. The two methods share identical error handling, so a
 * change to one must be mirrored in the other.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.TimeoutData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher defaults to Dispatchers.IO and is handed to BaseRepo. Tests can pass another
 * dispatcher.
 */
class TimeoutRepository(
    val api: TimeoutAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {
    /**
     * Returns success with the response body, ServerException for an HTTP error, the
     * NoConnectivityException itself when offline, and IOException for anything else thrown.
     */
    suspend fun acknowledge(payload: String): Result<BaseResponse> {
        return try {
            // The payload is sent together with the stored resId from AppPreferences2.
            val response = api.acknowledge(payload, AppPreferences2.resId)
            // Runs before the status check, so a token and time offset are taken from error
            // responses too.
            saveAuthToken(response)
            updateServerTimeOffset(response)
            val blockingError = blockingErrorData
            // A null or blank title clears the blocking error. For example, a title of "  " stores
            // null rather than an empty dialog.
            SettingsManager.setBlockingError(if (!blockingError?.title.isNullOrBlank()) blockingError else null)
            if (response.isSuccessful) {
                // A missing body is cast from Unit and fails into the generic error below
                Result.success(response.body() ?: Unit as BaseResponse)
            } else {
                // Starts as the inherited errorMessage and is replaced only when the server's
                // error body carries a message.
                var message: String = errorMessage
                var errorResponse: ErrorResponse? = null
                try {
                    response.errorBody()?.let {
                        errorResponse = MerchantApp.gson.fromJson(
                            it.charStream(), object : TypeToken<ErrorResponse?>() {}.type
                        )
                        errorResponse?.message?.let { it1 -> message = it1 }
                        // A null code, from a body without a code, falls through to the else
                        // branch.
                        when (errorResponse?.code) {
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }

                            955, 950, 954 -> {
                                // Passes true only when the server supplied no display data. When
                                // display data is present, it is shown through setBlockingError
                                // further down instead.
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                try {
                                    // cancelAll on the dispatchers stops every queued and running
                                    // call on both clients. A failure here is only logged and does
                                    // not change the returned ServerException.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J(
                                        "MerchantLogger",
                                        "Error occured",
                                        e
                                    )
                                }
                            }

                            // Stops the socket service first and then clears the stored config
                            // preferences.
                            715, 1020 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            else -> {
                                // For any other code, a 401 status still calls
                                // applyElsaVoSync(true).
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }
                    }
                    // Display data from the error body overrides the blocking error set before the
                    // status check. The run block below handles the case without display data.
                    errorResponse?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                    }
                        ?: run {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                } catch (e: JsonSyntaxException) {
                    // Reached when the error body is not valid JSON. errorResponse then stays null
                    // and message stays errorMessage, but a 401 is still acted on.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    // Both fields are capped: the exception text at 85 characters and the request
                    // URL at 100. For example, a 140-character URL is sent as its first 100
                    // characters, alongside the resId.
                    AnalyticsEvent(
                        "api_contract_breach_error", arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            response.raw().request.url.toString()
                                .let { if (it.length >= 100) it.take(100) else it },
                            AppPreferences2.resId
                        )
                    ).send()
                    // Copies the message and stack trace. Its cause is set to the original
                    // exception's cause, not to the original exception itself.
                    val loggedException = JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    }
                    l0.J(TAG, "Error occured", loggedException)
                }
                // Always carries the HTTP status code, even when the error body could not be
                // parsed and errorResponse is null.
                Result.failure(ServerException(message, errorResponse, response.code()))
            }
        } catch (e: Throwable) {
            // Catches every Throwable, including one raised on the success path. A connectivity
            // failure is returned unchanged so callers can tell offline apart from other errors.
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                // Other errors are wrapped with the generic errorMessage, and the original is kept
                // as the cause.
                Result.failure(IOException(errorMessage, e))
            }
        }
    }

    /**
     * Takes no arguments and sends no resId. Otherwise it follows the same steps as acknowledge,
     * typed to TimeoutData.
     */
    suspend fun getTimeOutData(): Result<TimeoutData> {
        return try {
            val response = api.getTimeoutDetails()
            saveAuthToken(response)
            updateServerTimeOffset(response)
            val blockingError = blockingErrorData
            SettingsManager.setBlockingError(if (!blockingError?.title.isNullOrBlank()) blockingError else null)
            if (response.isSuccessful) {
                // A missing body is cast from Unit and fails into the generic error below
                Result.success(response.body() ?: Unit as TimeoutData)
            } else {
                var message: String = errorMessage
                var errorResponse: ErrorResponse? = null
                try {
                    response.errorBody()?.let {
                        // The same error-body parsing as in acknowledge. Side effects by code must
                        // stay in step with that method.
                        errorResponse = MerchantApp.gson.fromJson(
                            it.charStream(), object : TypeToken<ErrorResponse?>() {}.type
                        )
                        errorResponse?.message?.let { it1 -> message = it1 }
                        when (errorResponse?.code) {
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }

                            // Same handling as in acknowledge: applyElsaVoSync depends on missing
                            // display data, and in-flight calls on both clients are cancelled.
                            955, 950, 954 -> {
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J(
                                        "MerchantLogger",
                                        "Error occured",
                                        e
                                    )
                                }
                            }

                            // Codes 715 and 1020 stop the socket service and then clear config
                            // preferences.
                            715, 1020 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            else -> {
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }
                    }
                    errorResponse?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                    }
                        ?: run {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                } catch (e: JsonSyntaxException) {
                    // A malformed error body still leads to applyElsaVoSync(true) on a 401 status
                    // before the event is sent.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    AnalyticsEvent(
                        "api_contract_breach_error", arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            response.raw().request.url.toString()
                                .let { if (it.length >= 100) it.take(100) else it },
                            AppPreferences2.resId
                        )
                    ).send()
                    val loggedException = JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    }
                    l0.J(TAG, "Error occured", loggedException)
                }
                // Returned whether or not parsing succeeded, with the server message when one was
                // read.
                Result.failure(ServerException(message, errorResponse, response.code()))
            }
        } catch (e: Throwable) {
            // Offline errors pass through unchanged. Everything else is wrapped in IOException
            // below.
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                Result.failure(IOException(errorMessage, e))
            }
        }
    }
}
