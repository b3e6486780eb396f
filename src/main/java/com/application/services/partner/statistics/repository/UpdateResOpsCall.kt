/*
 * Sends a date range to the statistics API and turns the Retrofit response into a Result. Every
 * response first passes its auth token, server time offset and blocking error through BaseRepo
 * helpers and SettingsManager; a successful response then yields its body. For a failed response,
 * the error body is parsed as ErrorResponse. Its code selects side effects, such as setting the
 * ElsaVo sync flag, cancelling HTTP calls, or stopping the socket service and clearing
 * preferences. Thrown errors also become failures: a NoConnectivityException keeps its type, and
 * anything else is wrapped in an IOException.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.statistics.data.resops.ResOpsResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun BaseRepo.updateResOpsCall(
    repository: StatisticsHomeRepository,
    dateRange: ResOpsDateRange
): Result<ResOpsResponse> {
    // Dispatchers.IO keeps the blocking network call and the Gson parsing off the caller's thread.
    return withContext(Dispatchers.IO) {
        return@withContext try {
            val response: Response<ResOpsResponse> = repository.api.updateResOps(dateRange)
            // These helpers run before the success check, so the token and time offset are also
            // taken from error responses.
            saveAuthToken(response)
            updateServerTimeOffset(response)
            // A blocking error without a title is cleared
            SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })
            if (response.isSuccessful) Result.success(response.body() ?: Unit as ResOpsResponse) else {
                // The message starts as the repository's errorMessage and is replaced only by a
                // non-null message from the parsed body.
                var message = errorMessage
                var errorResponse: ErrorResponse? = null
                try {
                    var showBlockingError = false
                    response.errorBody()?.let {
                        MerchantApp.getInstance()
                        errorResponse = MerchantApp.getGson().fromJson(
                            it.charStream(), object : TypeToken<ErrorResponse>() {}.type
                        )

                        message = errorResponse?.message ?: message

                        // The code comes only from the parsed body, so a null errorResponse falls
                        // to the else branch.
                        when (errorResponse?.code) {
                            1008 -> {
                                SettingsManager.setElsaVoSync(true)
                            }
                            955,
                            950,
                            954 -> {
                                // For example, code 950 with displayData sets the flag to false,
                                // while the same code without displayData sets it to true.
                                SettingsManager.setElsaVoSync(errorResponse?.displayData == null)
                                // A failed cancel is only logged, so the failure result below is
                                // still returned.
                                try {
                                    // cancelAll on each client's dispatcher cancels both its
                                    // queued and its running calls.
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
                                if (response.code() == 401) {
                                    SettingsManager.setElsaVoSync(true)
                                }
                            }
                        }
                        // displayData from any code replaces the blocking error set from
                        // getBlockingErrorData above.
                        errorResponse?.displayData?.let { displayData ->
                            SettingsManager.setBlockingError(displayData)
                            showBlockingError = true
                        }
                    }
                    // A 401 sets the ElsaVo sync flag only when no blocking error came with
                    // display data; a 401 with an unparseable body is handled in the catch below.
                    if (!showBlockingError && response.code() == 401) {
                        SettingsManager.setElsaVoSync(true)
                    }
                } catch (e: JsonSyntaxException) {
                    if (response.code() == 401) {
                        SettingsManager.setElsaVoSync(true)
                    }
                    // The event carries the parse message cut to 85 characters, the request URL
                    // cut to 100 characters, and PartnerSettings.resId.
                    AnalyticsEvent(
                        "api_contract_breach_error", arrayOf(
                            "ErrorResponse: ${
                                e.message?.take(
                                    85
                                )
                            }", response.raw().request.url.toString().take(100), PartnerSettings.resId
                        )
                    ).send()
                    // The new exception keeps the original stack trace and cause but carries the
                    // message as plain text.
                    l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    })
                }
                // errorResponse is null here when the body was absent or failed to parse, and the
                // message is then the default.
                Result.failure(ServerException(message, errorResponse, response.code()))
            }

        } catch (t: Throwable) {
            // Offline failures are returned unchanged; every other throwable is printed and
            // wrapped with the default message.
            if (t is NoConnectivityException) {
                Result.failure(t)
            } else {
                t.printStackTrace()
                Result.failure(IOException(errorMessage, t))
            }
        }
    }
}
