/*
 * Fetches the delivery status through SettingsAPI and returns the outcome as a Result instead of
 * throwing. Every response first has its auth token saved, its server time offset updated and its
 * blocking error passed to SettingsManager, before success is checked. When the response fails,
 * the error body is parsed into ErrorResponse. Its code decides which SettingsManager,
 * network-client or ConfigManager side effects run. A body that cannot be parsed is tracked as an
 * analytics event. Any throwable from the call is caught, so failures reach the caller as
 * ServerException, NoConnectivityException or IOException.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.support.ResDeliveryStatusResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.SettingsAPI
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.SettingsManager
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun BaseRepo.getResDeliveryStatusSafe(settingsApi: SettingsAPI): Result<ResDeliveryStatusResponse> =
        try {
            val response = settingsApi.getResDeliveryStatus()
            saveAuthToken(response)
            updateServerTimeOffset(response)
            // Null is passed when there is no blocking error or its title is null or blank, so
            // only titled errors reach SettingsManager.
            SettingsManager.setBlockingError(blockingErrorData?.takeIf { !it.title.isNullOrBlank() })
            if (response.isSuccessful) {
                Result.success(response.body() ?: Unit as ResDeliveryStatusResponse)
            } else {
                // Starts from the receiver's default message; a server-supplied message replaces
                // it below.
                var errorMessage: String? = this.errorMessage
                var restError: ErrorResponse? = null
                try {
                    // Stays null when there is no error body or no display data to show
                    val blockingErrorShown = response.errorBody()?.let {
                        val gson = GsonHolder.gson
                        // Gson can return null here, for example for an empty body, and every
                        // later use of restError is null-safe.
                        restError =
                            gson.fromJson(it.charStream(), ErrorResponseTypeToken().type)
                        restError?.message?.let { message -> errorMessage = message }
                        // A null restError falls through to the else branch, where only the HTTP
                        // status is checked.
                        when (restError?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)

                            955, 950, 954 -> {
                                // Sync is applied with true only when the error carries no
                                // displayData.
                                val isBlockingErrorNull = restError?.displayData == null
                                SettingsManager.applyElsaVoSync(isBlockingErrorNull)

                                // A failure while cancelling is only logged; the returned Result
                                // is the same either way.
                                try {
                                    val authenticatedClient =
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")

                                    // This cancels every queued and running call on both clients,
                                    // not just this request.
                                    authenticatedClient.dispatcher.cancelAll()

                                    val nonPinningClient =
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")

                                    nonPinningClient.dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }

                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            else -> {
                                // For any other code, or no code at all, only an HTTP 401 triggers
                                // sync.
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }
                        restError?.displayData
                            ?.let { data -> SettingsManager.setBlockingError(data) }
                    }
                    // A 401 without displayData reaches this check too, so a 401 with an unlisted
                    // code calls applyElsaVoSync(true) both in the else branch and here.
                    if (blockingErrorShown == null && response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                } catch (e: JsonSyntaxException) {
                    // A malformed body still gets the same 401 handling before the breach is
                    // reported.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    // The URL is limited to 100 characters and the parse message to 85 characters
                    // for the event.
                    val requestString = response.raw().request.url.toString()
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            if (requestString.length >= 100) requestString.take(100) else requestString,
                            PartnerSettings.resId
                        )
                    ).track()

                    // The copy keeps the original stack trace and cause.
                    val exception = JsonSyntaxException(e.message.toString())
                    exception.stackTrace = e.stackTrace
                    exception.initCause(e.cause)
                    l0.J(TAG, "Error occured", exception)
                }
                // An empty string stands in for a missing message; restError may be null.
                Result.failure(ServerException(errorMessage.orEmpty(), restError, response.code()))
            }
        } catch (e: Throwable) {
            // Connectivity errors are returned unwrapped, so callers can tell them apart from
            // other failures.
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                // Every other throwable is wrapped with the receiver's default message and kept as
                // the cause.
                Result.failure(IOException(this@getResDeliveryStatusSafe.errorMessage, e))
            }
        }
