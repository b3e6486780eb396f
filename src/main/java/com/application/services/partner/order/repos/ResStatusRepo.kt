/*
 * Fetches the restaurant settings page on the repository dispatcher and turns the HTTP response
 * into a Result. Before the status is checked, every response goes to the BaseRepo helpers for the
 * auth token and server time offset, and the shared blocking error is refreshed. A failed response
 * has its error body parsed as ErrorResponse, and the server code picks the app-wide side effects
 * before it ends as a ServerException. Anything thrown becomes a failed Result.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.reviews.ResStatusResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class ResStatusRepo(
    private val service: ResStatusApi,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    suspend fun getResSettingsPageData(): Result<ResStatusResponse> =
        withContext(dispatcher) {
            try {
                val response = service.getResSettingsPageData()
                saveAuthToken(response)
                updateServerTimeOffset(response)

                // A blocking error with a null or blank title becomes null, so setBlockingError is
                // always called and the stored value is replaced each time; a failure response can
                // later overwrite it with its own displayData.
                val blockingError = getBlockingErrorData().takeIf { !it?.title.isNullOrBlank() }
                SettingsManager.setBlockingError(blockingError)

                when {
                    response.isSuccessful -> Result.success(response.body() ?: Unit as ResStatusResponse)
                    else -> {
                        // Starts as the generic error message and changes only if the parsed body
                        // carries a message; data stays null when there is no error body or it
                        // fails to parse.
                        var message = getErrorMessage()
                        var data: ErrorResponse? = null
                        try {
                            val errorBody = response.errorBody()
                            if (errorBody == null) {
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            } else {
                                val gson = MerchantApp.getInstance().getGson()
                                data = gson.fromJson(
                                    errorBody.charStream(),
                                    object : TypeToken<ErrorResponse?>() {}.type
                                )
                                data?.message?.let { message = it }
                                // Branches on the application code inside the body, not on the
                                // HTTP status; in this block the 401 check appears only in the
                                // fallback branch and again after the when.
                                when (data?.code) {
                                    1008 -> {
                                        SettingsManager.applyElsaVoSync(true)
                                    }

                                    955, 950, 954 -> {
                                        // Passes true only when the error carries no displayData;
                                        // for example, code 950 that comes with displayData passes
                                        // false.
                                        SettingsManager.applyElsaVoSync(data?.displayData == null)
                                        try {
                                            // evictAll closes idle pooled connections, so later
                                            // requests open new ones; an exception here is caught,
                                            // so handling still goes on to the ServerException.
                                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                        } catch (e: Exception) {
                                            l0.J(
                                                "MerchantLogger",
                                                "Error occured",
                                                e
                                            )
                                        }
                                    }

                                    1020, 715 -> {
                                        // Codes 1020 and 715 stop the socket service and clear
                                        // stored preferences; here the sync flag is set only by
                                        // the 401 check below.
                                        SettingsManager.stopSocketServiceFromApp()
                                        ConfigManager.clearPreferences()
                                    }

                                    else -> {
                                        if (response.code() == 401) {
                                            SettingsManager.applyElsaVoSync(true)
                                        }
                                    }
                                }
                                // Runs after every code branch: server displayData replaces the
                                // blocking error stored at the top, and otherwise a 401 status
                                // sets the sync flag.
                                val displayData = data?.displayData
                                if (displayData != null) {
                                    SettingsManager.setBlockingError(displayData)
                                } else if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            // The error body does not match the expected error contract
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }

                            // Reports the breach with the exception message cut to 85 characters,
                            // the encoded request path cut to 100 (a 140-character path keeps its
                            // first 100), and the restaurant id.
                            AnalyticsEvent("api_contract_breach_error", arrayOf(
                                "ErrorResponse: ${e.message?.take(85)}",
                                response.raw().request.url.encodedPath.let { if(it.length >= 100) it.take(100) else it },
                                PartnerSettings.getResId()
                            )).send()
                            val exception = JsonSyntaxException(e.message.toString())
                            exception.stackTrace = e.stackTrace
                            exception.initCause(e.cause)
                            l0.J(TAG, "Error occured", exception)
                        }
                        // Reached for every unsuccessful response, whether or not parsing worked,
                        // and carries the HTTP status code with the message and any parsed data.
                        Result.failure(ServerException(message, data, response.code()))
                    }
                }
            } catch (e: Throwable) {
                // A NoConnectivityException is returned unwrapped; every other throwable,
                // including one raised while handling the response, becomes an IOException with
                // the generic message and the original as its cause.
                if (e is NoConnectivityException) {
                    Result.failure(e)
                } else {
                    e.printStackTrace()
                    Result.failure(IOException(getErrorMessage(), e))
                }
            }
        }
}
