/*
 * Fetches the growth home data from GrowthApi on the repository's dispatcher and always returns a
 * Result rather than throwing. Each response first updates the server time offset, the auth token
 * and the stored blocking error. A successful response yields its body. A failed response has its
 * JSON error body parsed for a message, a code and display data, which trigger settings-wide side
 * effects. Parse failures are sent as an analytics event and logged, and thrown errors become
 * failed Results.
 */
package com.application.services.partner.base.repo

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.ui.snippet.GrowthHomeData
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GrowthRepository(val service: GrowthApi, coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) : BaseRepo(coroutineDispatcher) {
    suspend fun getGrowthHome(): Result<GrowthHomeData> {
        return withContext(dispatcher) {
            try {
                val response = service.getGrowthHome()
                // These run for failed responses as well, before the status is checked.
                updateServerTimeOffset(response)
                saveAuthToken(response)
                val error = blockingErrorData
                // A blocking error whose title is null or blank is stored as null, which clears
                // any earlier one.
                SettingsManager.setBlockingError(if (error?.title.isNullOrBlank()) null else error)
                if (response.isSuccessful) {
                    // An empty body falls back to Unit, which fails the cast and ends up as an IOException result
                    Result.success(response.body() ?: Unit as GrowthHomeData)
                } else {
                    // Local copy of the inherited default message, replaced by the server's
                    // message when the error body carries one.
                    var errorMessage = errorMessage
                    var errorResponse: ErrorResponse? = null
                    try {
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            val gson = GsonHolder.gson
                            val type = object : TypeToken<ErrorResponse?>() {}.type
                            errorResponse = gson.fromJson(errorBody.charStream(), type)
                            errorResponse?.message?.let {
                                errorMessage = it
                            }
                            // When the code is non-null every branch yields Unit, so the elvis run
                            // below fires only when errorResponse or its code is null.
                            errorResponse?.code?.run {
                                if (this == 1008) {
                                    SettingsManager.applyElsaVoSync(true)
                                } else if (this == 955 || this == 950 || this == 954) {
                                    // Passes true only when the error has no display data of its
                                    // own.
                                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                    try {
                                        // Cancels every queued and running call on both clients
                                        // built for this service name; an exception here is
                                        // logged, not rethrown.
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: java.lang.Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                } else if (this == 1020 || this == 715) {
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                } else if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            } ?: run {
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                            // Server display data replaces the blocking error set earlier from
                            // blockingErrorData.
                            errorResponse?.displayData?.let {
                                SettingsManager.setBlockingError(it)
                            } ?: run {
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        } else {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        // Keeps the event small: at most 85 characters of the parser message and
                        // 100 of the request URL, so a 300-character URL is cut to its first 100.
                        val errorMsg = "ErrorResponse: " + e.message?.take(85)
                        val errBodySnippet =
                            response.raw().request.url.toString().take(100)
                        val errResId = PartnerSettings.resId

                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf(
                                errorMsg, errBodySnippet, errResId
                            )
                        ).send()
                        // Rebuilds the exception from the message, with the original stack trace
                        // and cause, before logging it.
                        val exception = JsonSyntaxException(e.message.toString())
                        exception.stackTrace = e.stackTrace
                        exception.initCause(e.cause)
                        l0.J(TAG, "Error occured", exception)
                    }
                    // Reached even when parsing failed, so errorResponse may be null and
                    // errorMessage may still be the default.
                    Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                }
            } catch (t: Throwable) {
                // Connectivity failures pass through unwrapped; any other throwable, including the
                // failed cast on an empty body, is wrapped in an IOException with the default
                // message.
                if (t is NoConnectivityException) {
                    Result.failure(t)
                } else {
                    t.printStackTrace()
                    Result.failure(IOException(errorMessage, t))
                }
            }
        }
    }
}
