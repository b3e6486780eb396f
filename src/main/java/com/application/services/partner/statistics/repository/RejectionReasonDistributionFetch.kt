/*
 * Fetches the rejection-reason distribution for a date range and wraps the outcome in a Result.
 * Each response first goes through BaseRepo to save the auth token and server time offset, then
 * any stored blocking error with a title goes to AppStateManager. A successful response yields its
 * body. An error response is parsed as ErrorResponse JSON, its code picks app-wide side effects,
 * and it becomes a ServerException failure. Every thrown Throwable is caught and returned as a
 * failure.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.AppStateManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.statistics.data.deliveredOrderDetails.UpdatedMealtimeDistribution
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ConfigManager
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

suspend fun fetchRejectionReasonDistribution(baseRepo: BaseRepo, repository: StatisticsHomeRepository, dateRange: ResOpsDateRange): Result<UpdatedMealtimeDistribution> {
    return try {
        val response: Response<UpdatedMealtimeDistribution> = repository.api.updateRejectionReasonDistribution(dateRange)
        baseRepo.saveAuthToken(response)
        baseRepo.updateServerTimeOffset(response)
        
        // A blocking error whose title is null or blank becomes null, so null is what
        // setBlockingError receives.
        val blockingError = baseRepo.getBlockingErrorData()?.takeUnless {
            it.title.isNullOrBlank()
        }
        AppStateManager.setBlockingError(blockingError)

        if (response.isSuccessful) {
            // A missing body fails this cast and ends up as an IOException failure below
            Result.success(response.body() ?: Unit as UpdatedMealtimeDistribution)
        } else {
            // Starts as the repo's generic message and is replaced only when the parsed body has a
            // non-null message.
            var errorMessage = baseRepo.errorMessage
            var errorResponse: ErrorResponse? = null

            try {
                val handled = response.errorBody()?.let { errorBody ->
                    val gson = MerchantApp.getGson()
                    val type = object : TypeToken<ErrorResponse>() {}.type
                    val parsed: ErrorResponse? = gson.fromJson(errorBody.charStream(), type)
                    errorResponse = parsed
                    parsed?.message?.let { errorMessage = it }

                    // A null parse lands in else, where only HTTP status 401 acts.
                    when (parsed?.code) {
                        1008 -> AppStateManager.applyElsaVoSync(true)
                        // For these codes the flag is true only when no displayData came back, and
                        // in-flight calls on both clients are cancelled; an exception there is
                        // caught so a ServerException is still returned.
                        955, 950, 954 -> {
                            AppStateManager.applyElsaVoSync(parsed?.displayData == null)
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        // These codes stop the socket service and clear stored preferences.
                        1020, 715 -> {
                            AppStateManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (response.code() == 401) AppStateManager.applyElsaVoSync(true)
                        }
                    }
                    // displayData from the error body replaces the blocking error set from
                    // baseRepo above.
                    parsed?.displayData?.let { AppStateManager.setBlockingError(it) }
                }
                if (handled == null && response.code() == 401) AppStateManager.applyElsaVoSync(true)
            } catch (e: JsonSyntaxException) {
                if (response.code() == 401) AppStateManager.applyElsaVoSync(true)
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.encodedPath.take(100),
                        PartnerSettings.getResId()
                    )
                ).send()
                // A new JsonSyntaxException is built with the original's stack trace and cause.
                l0.J(baseRepo.TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                })
            }
            // Example: a 403 whose body has code 1020 and message "x" stops the socket service,
            // clears preferences and gives ServerException("x", parsed, 403).
            Result.failure(
                ServerException(
                    errorMessage,
                    errorResponse,
                    response.code()
                )
            )
        }
    } catch (e: Throwable) {
        // NoConnectivityException is returned unchanged; anything else is printed and wrapped in
        // an IOException carrying the repo's generic message.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(baseRepo.errorMessage, e))
        }
    }
}
