/*
 * Fetches the epicentre tab configuration on the repository's dispatcher and turns every outcome
 * except cancellation into a Result instead of throwing. Each response first refreshes the server
 * time offset, the auth token and the blocking error through BaseRepo helpers. A success yields
 * the body. An error body is parsed into an ErrorResponse, its code picks a session side effect,
 * and a ServerException is returned. Connectivity failures pass through unchanged, and any other
 * throwable becomes an IOException with the generic message.
 */
package com.application.services.partner.epicentre.tabconfig

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection

class TabConfigRepository(
    private val api: TabConfigAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {
    suspend fun getTabConfig(viewMode: String): Result<TabConfigResponseV2> =
        withContext(dispatcher) {
            return@withContext try {
                val response = api.getConfigurableTabs(viewMode)
                // These steps run before the status check, so a failed response still updates the
                // time offset and the saved token.
                updateServerTimeOffset(response)
                saveAuthToken(response)
                // Stores the blocking error only when its title has text; a null or blank title
                // passes null instead.
                SettingsManager.setBlockingError(getBlockingErrorData().takeUnless { it?.title.isNullOrBlank() })
                if (response.isSuccessful) {
                    // A missing body fails this cast and ends up as an IOException result
                    Result.success(response.body() ?: Unit as TabConfigResponseV2)
                } else {
                    // Starts from the generic message, which a message in the error body replaces
                    // below.
                    var errorMsg = getErrorMessage()
                    var errorData: ErrorResponse? = null
                    try {
                        // The block's last expression is the errorDisplayData step, so
                        // blockingErrorShown is non-null only when an error body exists and
                        // carries display data.
                        val blockingErrorShown = response.errorBody()?.let {
                            errorData = MerchantApp.getGson().fromJson(
                                it.charStream(),
                                object : TypeToken<ErrorResponse?>() {}.type
                            )
                            errorData?.message?.let { msg -> errorMsg = msg }
                            // Each listed code triggers its own side effect; any other code falls
                            // back to the 401 check.
                            when (errorData?.code) {
                                1008 -> {
                                    SettingsManager.applyElsaVoSync(true)
                                }

                                955, 950, 954 -> {
                                    // Passes true only when the error has no display data; for
                                    // example, code 950 without errorDisplayData calls
                                    // applyElsaVoSync(true).
                                    SettingsManager.applyElsaVoSync(errorData?.errorDisplayData == null)
                                    try {
                                        // cancelAll cancels the queued and running calls on both
                                        // named clients. A failure here is caught, so it cannot
                                        // replace the ServerException result.
                                        NetworkClientProvider.getPrimaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientProvider.getSecondaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }

                                1020, 715 -> {
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }

                                else -> {
                                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                        SettingsManager.applyElsaVoSync(true)
                                    }
                                }
                            }
                            errorData?.errorDisplayData?.let { displayData ->
                                SettingsManager.setBlockingError(displayData)
                            }
                        }
                        // Covers a 401 that has no error body or no display data. A 401 with an
                        // unlisted code and no display data calls applyElsaVoSync(true) twice.
                        if (blockingErrorShown == null && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    } catch (e: JsonSyntaxException) {
                        // Malformed error JSON still gets the 401 handling and is reported instead
                        // of failing the call. errorMsg stays generic because parsing broke before
                        // it could be replaced.
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        val url = response.raw().request.url.toString()
                        // The message is cut to 85 characters and the URL to 100, so a
                        // 140-character URL is sent as its first 100.
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf(
                                "ErrorResponse: " + e.message?.take(85),
                                if (url.length >= 100) url.take(100) else url,
                                PartnerSettings.getResId()
                            )
                        ).track()
                        // Builds a new exception with the same message, stack trace and cause,
                        // then passes it on with TAG.
                        val contractError = JsonSyntaxException(e.message.toString())
                        contractError.stackTrace = e.stackTrace
                        contractError.initCause(e.cause)
                        l0.J(TAG, "Error occured", contractError)
                    }
                    // Reached whether parsing succeeded or failed. It carries the HTTP status,
                    // such as 403, and the parsed ErrorResponse, or null.
                    Result.failure(ServerException(errorMsg, errorData, response.code()))
                }
            } catch (e: NoConnectivityException) {
                Result.failure(e)
            } catch (throwable: Throwable) {
                // Rethrowing keeps coroutine cancellation working, because wrapping it in a Result
                // would let the caller carry on after being cancelled.
                if (throwable is CancellationException) throw throwable
                throwable.printStackTrace()
                // Any other non-cancellation throwable, including a null-body cast failure, becomes an IOException
                // carrying the generic message.
                Result.failure(IOException(getErrorMessage(), throwable))
            }
        }

}
