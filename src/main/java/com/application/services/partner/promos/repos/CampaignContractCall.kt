/*
 * Performs the campaign-contract request and turns its outcome into a Result, updating shared
 * settings along the way. Every response first updates the server time offset and auth token, then
 * refreshes the blocking error from baseRepo. A successful response yields its body cast to T. An
 * error body is parsed as ErrorResponse, whose code may toggle sync, evict HTTP caches or clear
 * preferences before a ServerException is returned. Thrown errors other than cancellation become
 * failures, and all but NoConnectivityException are wrapped in an IOException.
 */
package com.application.services.partner.promos.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

internal suspend inline fun <reified T> PromosRepository.campaignContractCall(baseRepo: BaseRepo): Result<T> {
    return try {
        val response =
            api.getCampaignContract()
        baseRepo.updateServerTimeOffset(response)
        baseRepo.saveAuthToken(response)

        // A blocking error is kept only when its title has text; otherwise null is passed to
        // setBlockingError.
        val blockingError =
            baseRepo.blockingErrorData?.takeIf { it.title.isNullOrBlank().not() }
        SettingsManager.setBlockingError(blockingError)

        if (response.isSuccessful) {
            // An empty body becomes Unit, and because T is reified the cast is checked, so a
            // non-Unit T with an empty body throws ClassCastException, which the outer catch turns
            // into an IOException failure.
            @Suppress("UNCHECKED_CAST")
            Result.success((response.body() ?: Unit) as T)
        } else {
            // Starts as baseRepo's generic message and is replaced only when the parsed body
            // carries a message.
            var errorMessage: String = baseRepo.errorMessage
            var errorResponse: ErrorResponse? = null
            response.errorBody()?.let { body ->
                try {
                    errorResponse = MerchantApp.gson.fromJson(
                        body.charStream(), object :
                            TypeToken<ErrorResponse>() {}.type
                    )

                    errorResponse?.message?.let { errorMessage = it }
                    when {
                        errorResponse?.code == 1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        // Sync is set to true only when the error has no display data; the caches
                        // are then emptied.
                        errorResponse?.code == 955 || errorResponse?.code == 950 || errorResponse?.code == 954 -> {
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)

                            // evict the cached responses of the network clients
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                            } catch (ex: Exception) {
                                // A failed eviction is only logged and does not change the
                                // returned failure.
                                l0.J(
                                    "MerchantLogger",
                                    "Error occured",
                                    ex
                                )
                            }
                        }
                        // Stops the socket service and clears the config preferences.
                        errorResponse?.code == 715 || errorResponse?.code == 1020 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            // A 401 here is handled below, once display data is known.
                        }
                    }
                } catch (ex: JsonSyntaxException) {
                    // A malformed body returns early below, skipping the later 401 check, so that
                    // case is handled here.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }

                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: " + ex.message?.take(85),
                            response.raw().request.url.toString().take(100),
                            AppPreferences2.resId
                        )
                    )
                        .send()
                    // log a copy that keeps the original stack trace and cause
                    val loggedException = JsonSyntaxException(ex.message.toString()).apply {
                        stackTrace = ex.stackTrace
                        initCause(ex.cause)
                    }
                    l0.J(baseRepo.TAG, "Error occured", loggedException)
                    // Returns at once, so the display-data and 401 steps below never run for an
                    // unparseable body.
                    return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                }
            }
            // The server's display data replaces the blocking error set from baseRepo above.
            errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }

            // Also reached when there is no error body at all, so a bare 401 still sets sync to
            // true.
            if (errorResponse?.displayData == null && response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }

            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still cancels instead of returning a failure.
        if (e is CancellationException) throw e
        if (e is NoConnectivityException) {
            e
        } else {
            e.printStackTrace()
            IOException(baseRepo.errorMessage, e)
        }.let(Result.Companion::failure)
    }
}
