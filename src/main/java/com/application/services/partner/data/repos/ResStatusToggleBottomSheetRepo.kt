/*
 * Fetches the restaurant's offline reasons from the toggle API on a coroutine dispatcher and
 * returns the outcome as a Result. Every response, successful or not, first passes through
 * auth-token saving, server-time offset updating and a blocking-error refresh. A failed response
 * has its error body parsed as ErrorResponse, whose code and displayData drive side effects on
 * SettingsManager, ConfigManager and the network clients before a ServerException is returned.
 * Thrown errors become failures: NoConnectivityException is kept as is, and anything else is
 * wrapped in an IOException.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.MerchantApp
import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.RestaurantOff
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.ResStatusToggleAPI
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

/**
 * The dispatcher defaults to Dispatchers.IO and is handed to BaseRepo. The fetch runs on it
 * through withContext.
 */
class ResStatusToggleBottomSheetRepo(
    private val service: ResStatusToggleAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {


    suspend fun fetchOfflineReasons(): Result<RestaurantOff> = withContext(dispatcher) {
        try {
            val response = service.fetchOfflineReasons()
            saveAuthToken(response)
            updateServerTimeOffset(response)

            // Blocking error data whose title is null or blank is passed on as null.
            SettingsManager.updateBlockingError(blockingErrorData?.takeIf { it.title.isNullOrBlank().not() })

            if (response.isSuccessful) {
                Result.success(response.body() ?: Unit as RestaurantOff)
            } else {
                // This local copy shadows the outer errorMessage and starts from its value. A
                // non-null message in the parsed error body replaces it.
                var errorMessage = errorMessage
                var errorResponse: ErrorResponse? = null
                val errorModel = response.errorBody()

                if (errorModel != null) {
                    try {
                        MerchantApp.getInstance()
                        errorResponse = GsonHolder.gson.fromJson(
                            errorModel.charStream(),

                            object : TypeToken<ErrorResponse>() {}.type
                        )
                        errorResponse?.message?.let { errorMessage = it }

                        // For a 401 with no displayData, applyElsaVoSync(true) is reached on every
                        // path. That covers a parsed body, an unparsable body and a missing body
                        // alike.
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            955,
                            950,
                            954 -> {
                                // The flag is true only when the error carries no displayData. For
                                // example, code 950 with displayData passes false.
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                // Failures while cancelling the clients' calls are caught here.
                                // This lets the displayData step below still run.
                                try {
                                    // Reset both network clients
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }
                            else -> {
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }
                        // When present, displayData overrides the blocking error that was set
                        // before the success check.
                        val patchData = errorResponse?.displayData
                        if (patchData != null) {
                            SettingsManager.updateBlockingError(patchData)
                        } else if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    } catch (e: JsonSyntaxException) {
                        if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        // The exception message is cut to 85 characters and the URL to 100. For
                        // example, a 150-character URL is sent as its first 100 characters.
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf(
                                "ErrorResponse: ${e.message?.take(85)}",
                                response.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it },
                                PartnerSettings.resId
                            )
                        ).send()
                        // The logged exception keeps e's message, stack trace and cause.
                        l0.J(
                            TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                                stackTrace = e.stackTrace
                                initCause(e.cause)
                            })
                    }
                } else if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }

                // errorResponse is null here when the body was missing or failed to parse.
                Result.failure(ServerException(errorMessage, errorResponse, response.code()))
            }
        } catch (e: Throwable) {
            // NoConnectivityException reaches the caller unchanged. Any other Throwable, including
            // one thrown while reading the success body, is wrapped in an IOException with the
            // repo's errorMessage.
            if (e is NoConnectivityException) Result.failure(e)
            else {
                e.printStackTrace()
                Result.failure(IOException(errorMessage, e))
            }
        }
    }

}
