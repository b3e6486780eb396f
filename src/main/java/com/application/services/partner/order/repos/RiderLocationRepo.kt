/*
 * Fetches a rider's location for an order and restaurant on the IO dispatcher and turns the HTTP
 * response into a Result. Every response first updates the server time offset, the auth token and
 * the app-wide blocking error. Error bodies are parsed into ErrorResponse, whose code triggers
 * side effects on settings, HTTP clients or preferences. Exceptions come back as failure Results
 * rather than being thrown.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.RiderLocationResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Work runs on the Dispatchers.IO dispatcher handed to BaseRepo, which withContext(dispatcher)
 * below uses.
 */
class RiderLocationRepo (
    private val riderLocationAPI: RiderLocationAPI
    ) : BaseRepo(Dispatchers.IO) {

    suspend fun getRiderLocation(order_id : String, res_id: String): Result<RiderLocationResponse> = withContext(
        dispatcher
    ) {
        try {
            // The server time offset is updated from every response, successful or not, before the
            // token is saved.
            val response = riderLocationAPI.getRiderLocation(order_id, res_id).also { updateServerTimeOffset(response = it) }
            saveAuthToken(response)

            // The blocking error is reset on every call, and a blank title counts as none. A
            // displayData parsed from an error body may replace it afterwards.
            var blockingErrorData: ErrorDisplayData? = getBlockingErrorData()
            if (blockingErrorData?.title.isNullOrBlank()) blockingErrorData = null
            SettingsManager.setBlockingError(blockingErrorData)
            if (response.isSuccessful) {
                Result.success(response.body() ?: Unit as RiderLocationResponse)
            } else {
                var errMsg = errorMessage
                var errResponse: ErrorResponse? = null
                response.errorBody()?.let {
                    try {
                        val errorType =
                            object : TypeToken<ErrorResponse>() {}.type
                        errResponse =
                            MerchantApp.gson.fromJson<ErrorResponse>(
                                it.charStream(),
                                errorType
                            )
                        errResponse?.message?.let { message -> errMsg = message }
                        // The parsed code, not the HTTP status, picks the side effect. The 401
                        // status is checked only when the code matches none of the listed ones.
                        when (errResponse?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(
                                true
                            )

                            // The sync flag is set to true only when no displayData came back.
                            // Queued and running calls on both HTTP clients are then cancelled,
                            // and a failure to cancel is logged and ignored.
                            955, 950, 954 -> {
                                SettingsManager.applyElsaVoSync(errResponse?.displayData == null)
                                try {
                                    NetworkClientFactory.getPinningClient(
                                        "Zomato-Android-Merchant"
                                    ).dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient(
                                        "Zomato-Android-Merchant"
                                    ).dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J(
                                        "MerchantLogger",
                                        "Error occured",
                                        e
                                    )
                                }
                            }

                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            else -> {
                                if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                            }
                        }
                        errResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
                    } catch (e: JsonSyntaxException) {
                        // A body that cannot be parsed still gets the 401 handling. It is then
                        // reported as an api_contract_breach_error event and returned early, with
                        // errResponse still null.
                        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                        val extras: Array<String?> = arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            response.raw().request.url.toString()
                                .let {
                                    // A 150-character URL is sent as its first 100 characters;
                                    // shorter ones pass unchanged.
                                    if (it.length >= 100) it.take(100)
                                    else it
                                },
                            PartnerSettings.getResId()
                        )
                        AnalyticsEvent(
                            "api_contract_breach_error", extras
                        ).send()
                        // The rebuilt exception keeps the original message and stack trace, but
                        // its cause is the original's cause rather than the original itself.
                        val exception = JsonSyntaxException(e.message.toString()).apply {
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        }
                        l0.J(TAG, "Error occured", exception)
                        return@withContext Result.failure(ServerException(errMsg, errResponse, response.code()))
                    }
                }
                    ?: run {
                        // With no error body, only a 401 status has any effect.
                        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    }
                // errMsg is the server's message when one was parsed, otherwise the default
                // errorMessage. The HTTP status code travels with the parsed body, which is null
                // when there was no error body.
                Result.failure(ServerException(errMsg, errResponse, response.code()))
            }
        } catch (e: NoConnectivityException) {
            Result.failure(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            Result.failure(IOException(errorMessage, e))
        }
    }
}
