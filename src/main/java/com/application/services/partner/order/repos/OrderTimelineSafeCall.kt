/*
 * Performs one order-timeline network call and turns it into a Result, applying server-time,
 * auth-token and blocking-error updates before checking success. A successful body becomes
 * Result.success. A failed response has its error body parsed by Gson into ErrorResponse, whose
 * code drives global SettingsManager actions, and ends as a ServerException failure. Malformed
 * error JSON is reported to analytics and logged, not thrown, and any other throwable becomes a
 * failed Result.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.order.OrderTimelineResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory

import java.io.IOException

class OrderTimelineSafeCall(
    private val safeRepo: BaseRepo,   // error handling + auth token
    private val repo: NewOrdersRepo,  // provides ordersApi
    private val orderId: String,
    private val restaurantId: String
) {

    suspend fun invokeSuspend(): Result<OrderTimelineResponse> {
        return try {
            val response = repo.networkDataSource
                .getOrderTimeline(orderId, restaurantId)

            // Runs before the success check, so error responses also update timing and token.
            safeRepo.updateServerTimeOffset(response)
            safeRepo.saveAuthToken(response)

            // Passes the blocking error only when its title is non-blank; otherwise null is
            // passed.
            val blked = safeRepo.getBlockingErrorData()
            SettingsManager.setBlockingError(
                blked?.takeIf { !it.title.isNullOrBlank() }
            )

            if (response.isSuccessful) {
                // an empty body is cast from Unit, which fails and ends in the generic error below
                Result.success(response.body() ?: Unit as OrderTimelineResponse)
            } else {
                // Starts as the repository's generic message and is replaced by the server's
                // message when the error body has one.
                var errMsg = safeRepo.getErrorMessage()
                var errorResp: ErrorResponse? = null
                try {
                    val shown = response.errorBody()?.let { body ->
                        errorResp = MerchantApp.getInstance().getGson().fromJson<ErrorResponse>(
                            body.charStream(),
                            ErrorResponseTypeToken().type
                        )
                        errorResp?.message?.let { errMsg = it }
                        // A 401 carrying code 955 takes the 955 branch, not the else branch, so
                        // applyElsaVoSync there gets true only when displayData is null.
                        when (errorResp?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)

                            955, 950, 954 -> {
                                SettingsManager.applyElsaVoSync(errorResp?.displayData == null)
                                try {
                                    // reset the merchant network clients
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (ex: Exception) {
                                    // A cancel failure is only logged, so the ServerException is
                                    // still returned.
                                    l0.J(
                                        "MerchantLogger",
                                        "Error occured", ex
                                    )
                                }
                            }

                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            else -> if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                        // Display data replaces the blocking error stored earlier from
                        // getBlockingErrorData.
                        errorResp?.displayData?.let {
                            SettingsManager.setBlockingError(it)
                            // Returning Unit makes shown non-null only when displayData exists.
                            Unit
                        }
                    }
                    // shown is null for a missing body or missing displayData, so a 401 reaches
                    // applyElsaVoSync here even if the code switch already called it.
                    if (shown == null && response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                } catch (e: JsonSyntaxException) {
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    // The analytics payload keeps at most 100 URL characters and 85 message
                    // characters.
                    val url = response.raw().request.url.toString()
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            if (url.length >= 100) url.take(100) else url,
                            PartnerSettings.getResId()
                        )
                    ).send()
                    val tag = safeRepo.TAG
                    // Rebuilds the parse error with the same message, stack trace and cause before
                    // logging it under the repository's tag.
                    val wrapped = JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    }
                    l0.J(tag, "Error occured", wrapped)
                }
                Result.failure(
                    ServerException(
                        errMsg,
                        errorResp,
                        response.code()
                    )
                )
            }
        } catch (e: Throwable) {
            // Connectivity failures keep their own type; any other throwable, including the failed
            // Unit cast, becomes an IOException with the generic message.
            if (e is NoConnectivityException) Result.failure(e)
            else {
                e.printStackTrace()
                Result.failure(IOException(safeRepo.getErrorMessage(), e))
            }
        }
    }
}
