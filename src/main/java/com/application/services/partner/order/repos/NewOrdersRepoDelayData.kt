/*
 * Wraps one pickup-delay call on NewOrdersRepo's network data source and turns the HTTP response
 * into a Result. Before the status is checked, BaseRepo gets the response to update the server
 * time offset and save the auth token, and its blocking error is published to SettingsManager. On
 * failure the error body is parsed as ErrorResponse, its code drives SettingsManager,
 * ConfigManager and HTTP dispatcher actions, and a ServerException carrying the message, parsed
 * error and HTTP status is returned. A body that fails to parse also sends an analytics event and
 * is logged.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.PickupDelayResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches pickup delay data and turns every outcome into a Result, so callers never see an
 * exception from this call other than coroutine cancellation.
 */
class NewOrdersRepoDelayData(private val repoErrorUtils: BaseRepo,private val repo: NewOrdersRepo,) {
    suspend fun getDelayDataCall(resIdString: String): Result<PickupDelayResponse> = try {
        val statusResponse =
            repo.networkDataSource.getDelayData(resIdString)
        // Offset and token are stored from every response, successful or not.
        repoErrorUtils.updateServerTimeOffset(statusResponse)
        repoErrorUtils.saveAuthToken(statusResponse)
        // A blocking error whose title is null or blank is replaced by null before being passed to
        // SettingsManager.
        val blockingErrorData =
            repoErrorUtils.blockingErrorData.takeIf { !it?.title.isNullOrBlank() }
        SettingsManager.setBlockingError(blockingErrorData)
        if (statusResponse.isSuccessful) {
            Result.success(
                statusResponse.body() ?: Unit as PickupDelayResponse)

        } else {
            var error: ErrorResponse? = null
            // Starts as BaseRepo's generic text and is replaced only when the parsed body has a
            // non-null message.
            var message = repoErrorUtils.errorMessage
            var parseException: JsonSyntaxException? = null
            try {
                statusResponse.errorBody()?.let {
                    // A JsonSyntaxException here skips the code handling below and is kept in
                    // parseException for reporting.
                    error = MerchantApp.gson.fromJson(it.charStream(), object :
                        TypeToken<ErrorResponse>() {}.type)
                    error?.message?.let { it1 -> message = it1 }
                    when(error?.code){
                        1008-> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        950,955,954->{
                            // For these codes the flag passed is true only when the error has no
                            // displayData.
                            SettingsManager.applyElsaVoSync(error?.displayData == null)
                            try {
                                // Queued and running calls on both clients are cancelled; any
                                // exception from this is logged and swallowed so a Result is still
                                // returned.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        1020,715->{
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else ->{
                            // Codes not listed fall back to the HTTP status, and only 401 sets the
                            // flag.
                            if (statusResponse.code() == 401) SettingsManager.applyElsaVoSync(true)
                        }
                    }
                    // Display data from the error body replaces the blocking error published
                    // above.
                    error?.displayData?.let { data -> SettingsManager.setBlockingError(data) }
                } ?: run {
                    // No error body or no display data
                    if (statusResponse.code() == 401) SettingsManager.applyElsaVoSync(true)
                }
            }
            catch (ex: JsonSyntaxException) {
                parseException = ex
            }
            // The code switch never ran for an unparsable body, so a 401 is checked again here.
            if (parseException != null) {
                if (statusResponse.code() == 401) SettingsManager.applyElsaVoSync(true)
                // The event carries the parse message cut to 85 characters, the request URL cut to
                // 100, and PartnerSettings.getResId().
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${parseException?.message?.take(85)}",
                        statusResponse.raw().request.url.toString()
                            .let { url -> if (url.length >= 100) url.take(100) else url },
                        PartnerSettings.getResId()
                    )
                ).send()
                // A new JsonSyntaxException copies the parse error's message, stack trace and
                // cause for the log.
                l0.J(repoErrorUtils.TAG, "Error occured", JsonSyntaxException(parseException?.message.toString()).apply {
                    stackTrace = parseException?.stackTrace
                    initCause(parseException?.cause)
                })
                Result.failure(ServerException(message, error, statusResponse.code()))
            } else {
                Result.failure(ServerException(message, error, statusResponse.code()))
            }
        }
    } catch (exception: Throwable) {
        // Cancellation is rethrown; a connectivity failure is passed through unwrapped; any other
        // throwable becomes an IOException with the generic message.
        if (exception is CancellationException) throw exception
        // Returning it unwrapped lets callers tell a connectivity failure apart from the
        // IOException below.
        if (exception is NoConnectivityException) {
            Result.failure(exception)
        } else {
            exception.printStackTrace()
            // The original throwable is kept as the IOException's cause.
            Result.failure(IOException(repoErrorUtils.errorMessage, exception))
        }
    }
}
