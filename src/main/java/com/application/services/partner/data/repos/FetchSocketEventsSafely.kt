/*
 * Calls the socket-events endpoint through ConfigsRepo and turns the HTTP outcome into a Result,
 * changing app-wide settings along the way. Every response first has its auth token and server
 * time offset stored. The blocking error is then refreshed from getBlockingErrorData before the
 * status is inspected. A success yields the body. An error body is parsed with Gson into
 * ErrorResponse, and its code decides whether to call applyElsaVoSync, stop the socket service and
 * clear preferences, or cancel outstanding network calls. Any thrown failure other than
 * NoConnectivityException comes back wrapped in an IOException.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.socket.SocketEventsResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.awaitResponse

internal suspend fun ConfigsRepo.`fetchSocketEventsSafely`(): Result<SocketEventsResponse> {
            return try {
                val response = configsApi.fetchSocketEvents().awaitResponse()
                // Runs for error responses as well as successes, because the status is only
                // checked further down.
                saveAuthToken(response)
                updateServerTimeOffset(response)

                val blockingErrorData = getBlockingErrorData()
                SettingsManager.setBlockingError(
                    blockingErrorData?.let {
                        // A blocking error without a title counts as none, so the setting is
                        // cleared; display data from an error body may replace it further down.
                        if (it.title.isNullOrBlank()) null else it
                    }
                )
                when {
                    response.isSuccessful -> {
                        // A missing body fails this cast and is reported as an IOException below
                        val body = response.body() ?: Unit as SocketEventsResponse
                        return Result.success(body)
                    }
                    else -> {
                        var message = getErrorMessage()
                        var errorResponse: ErrorResponse? = null
                        // Set to false only when the error body carries display data, so the 401
                        // handling after the parse skips a response that already supplied its own
                        // blocking error.
                        var is401 = true
                        response.errorBody()?.let {
                            try {
                                errorResponse = MerchantApp.getInstance().getGson()
                                    .fromJson(it.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                                errorResponse?.message?.let { message = it }
                                when (errorResponse?.code) {
                                    1008 -> SettingsManager.applyElsaVoSync(true)
                                    1020 -> {
                                            SettingsManager.stopSocketServiceFromApp()
                                        ConfigManager.clearPreferences()
                                    }
                                    715 -> {
                                        SettingsManager.stopSocketServiceFromApp()
                                        ConfigManager.clearPreferences()
                                    }
                                    // applyElsaVoSync gets true only when no display data came
                                    // back; then all queued and running calls on both network
                                    // clients' dispatchers are cancelled, and any exception there
                                    // is logged and ignored.
                                    954, 950, 955 -> {
                                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                        try {
                                            com.zomato.commons.network.NetworkClientFactory.getPinningClient(
                                                "Zomato-Android-Merchant"
                                            ).dispatcher.cancelAll()
                                            com.zomato.commons.network.NetworkClientFactory.getNonPinningClient(
                                                "Zomato-Android-Merchant"
                                            ).dispatcher.cancelAll()
                                        } catch (e: Exception) {
                                            l0.J("MerchantLogger", "Error occured", e)
                                        }
                                    }
                                    else -> {
                                        // Codes without their own case still react to an HTTP 401
                                        // status.
                                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                            SettingsManager.applyElsaVoSync(true)
                                            }
                                        }
                                    }

                                errorResponse?.displayData?.let {
                                    SettingsManager.setBlockingError(it)
                                    is401 = false
                                }
                            } catch (e: com.google.gson.JsonSyntaxException) {
                                // A malformed error body still gets the 401 handling, then is
                                // reported to analytics and logged.
                                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                                val requestUrl = response.raw().request.url.toString()
                                // The parser message is cut to 85 characters and the URL to 100: a
                                // 250-character URL sends its first 100, while a 40-character one
                                // is sent whole, so substring never runs past the end.
                                val errorMessage = e.message?.take(85)
                                AnalyticsEvent(
                                    "api_contract_breach_error",
                                    arrayOf(
                                        "ErrorResponse: $errorMessage",
                                        requestUrl.substring(0, 100.coerceAtMost(requestUrl.length)),
                                        AppPreferences2.getResId()
                                    )
                                ).send()
                                // Logs a new exception that carries the original's message, stack
                                // trace and cause.
                                l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                                    stackTrace = e.stackTrace
                                    initCause(e.cause)
                                })
                                // errorResponse is still null here because fromJson threw before
                                // assigning it, so the failure carries the default message from
                                // getErrorMessage.
                                return Result.failure(ServerException(message, errorResponse, response.code()))
                            }
                        }
                        // A 401 that already went through the 1008 case or the fallback branch
                        // calls applyElsaVoSync(true) a second time here.
                        if(is401 && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                            SettingsManager.applyElsaVoSync(true)
                        }
                        return Result.failure(ServerException(message, errorResponse, response.code()))
                    }
                }
            } catch (t: Throwable) {
                // Connectivity failures pass through unchanged so callers can tell them apart.
                // Anything else, including exceptions from saving the token, is printed and
                // wrapped in an IOException with the generic message.
                if (t is NoConnectivityException) return Result.failure(t)
                t.printStackTrace()
                Result.failure(IOException(getErrorMessage(), t))
            }
        }
