/*
 * Loads the returning order ids, either from a stored copy that has not expired or from the orders
 * API, and turns the HTTP response into a Result. For every response, cached or fresh, it first
 * updates the server time offset, the auth token and the blocking error through the base repo.
 * Error bodies are parsed into ErrorResponse, and their code decides which session side effects
 * run in SettingsManager. Malformed error bodies are reported as an analytics event, and other
 * failures are mapped to Result failures.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.CacheConfig
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.GetAllOrdersResponse as GetAllOrdersResponse2
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.nullToEmpty
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

/**
 * Returns a Result instead of throwing: connectivity failures pass through unchanged and any other
 * throwable except cancellation becomes an IOException.
 */
internal suspend fun NewOrdersRepo.getReturningOrderIdsSafe(baseRepo: BaseRepo) =
    try {
        // The remote config value is in minutes and is turned into hours, so 90 minutes gives 1.5
        // hours.
        val cacheConfig: CacheConfig =
            CacheConfig.Database(
                updatedAtTimeStampKey = "returning_orders_get_all_timestamp",
                cacheTimeInHours =
                    FirebaseRemoteConfig.getInstance()
                        .getLong("api_cache_for_returning_orders_in_minutes")
                        .toFloat() / 60,
            )

        val response =
            when (cacheConfig) {
                is CacheConfig.Database -> {
                    // The stored ids are read first; they are only used while the cache is not expired
                    val cachedResult = withContext(Dispatchers.IO) { orderIdsWithTagResultLambda("returning_orders") }
                    // Stays null unless the lambda returned a successful Result, so a failed or
                    // missing read always leads to a network fetch.
                    val cachedResponse =
                        cachedResult?.takeIf { it.isSuccess }?.let { Response.success(it.getOrNull()) }
                    if (!cacheConfig.isExpired() && cachedResponse != null) {
                        cachedResponse
                    } else {
                        // The fetch time is stored under the config's timestamp key before the
                        // response status or body is checked.
                        val response = OrdersAPI.ReturningOrdersHelper.fetchReturningOrderIds(ordersApi)

                        PartnerSettings.putLong(
                            System.currentTimeMillis(),
                            cacheConfig.updatedAtTimeStampKey,
                        )
                        val body = response.body()
                        // Null tab ids are stored as empty strings; a missing body passes null to
                        // saveOrderIdsWithTagLambda.
                        val orderIds = body?.orderEntityList?.map { it.orderId.nullToEmpty() }
                        saveOrderIdsWithTagLambda(
                            "returning_orders",
                            orderIds,
                        )
                        response
                    }
                }
                is CacheConfig.PreferenceManagerCache -> {
                    // The stored object is only read if the expiry check passes, because &&
                    // short-circuits before cachedData is touched.
                    val lazyOfObject = lazy {
                        PartnerSettings.getObject(cacheConfig.key, GetAllOrdersResponse2::class.java)
                    }
                    val cachedData: GetAllOrdersResponse2? by lazyOfObject
                    if (!cacheConfig.isExpired() && cachedData != null) {
                        Response.success(cachedData)
                    } else {
                        val response = OrdersAPI.ReturningOrdersHelper.fetchReturningOrderIds(ordersApi)

                        // The response body is written whatever the response status is, and the
                        // time is then stored under the timestamp key.
                        PartnerSettings.putObject(
                            response.body(),
                            cacheConfig.key,
                        )
                        PartnerSettings.putLong(
                            System.currentTimeMillis(),
                            cacheConfig.updatedAtTimeStampKey,
                        )
                        response
                    }
                }
            }

        // These run for cached and fresh responses alike. The blocking error is passed as null
        // when its title is missing or blank.
        baseRepo.updateServerTimeOffset(response)
        baseRepo.saveAuthToken(response)
        SettingsManager.setBlockingError(baseRepo.getBlockingErrorData()?.takeIf { it.title.isNullOrBlank().not() })

        if (response.isSuccessful) {
            // A missing body fails this cast and is reported as an IOException below
            Result.success(response.body() ?: Unit as GetAllOrdersResponse2)
        } else {
            // Starts as the base repo's generic message and is replaced by the server's message
            // when the parsed body carries one.
            var errorMessage = baseRepo.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                // Holds what the let block returns, which is the body's errorDisplayData. It is
                // null when there is no error body or no display data.
                val displayedError =
                    response.errorBody()?.let { errorBody ->
                        errorResponse =
                            MerchantApp.getInstance().gson.fromJson<ErrorResponse>(
                                errorBody.charStream(),
                                ErrorResponseTypeToken().type,
                            )
                        errorResponse?.message?.let { errorMessage = it }
                        // The parsed code is matched first. HTTP 401 only marks the session
                        // expired when the code matches none of the listed values.
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.setSessionExpired(true)
                            955, 950, 954 -> {
                                // The session counts as expired only when the server sent no
                                // display data. Then every call on both shared clients is
                                // cancelled, and a failure while cancelling is caught so the error
                                // handling continues.
                                SettingsManager.setSessionExpired(errorResponse?.errorDisplayData == null)
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }
                            1020, 715 -> {
                                SettingsManager.invalidateSession()
                                ConfigManager.clearPreferences()
                            }
                            else -> if (response.code() == 401) SettingsManager.setSessionExpired(true)
                        }
                        errorResponse?.errorDisplayData?.let { SettingsManager.setBlockingError(it) }
                    }
                // With a 401 and no display data, the session is marked expired here too, even if
                // the code branch already did it.
                if (displayedError == null && response.code() == 401) {
                    SettingsManager.setSessionExpired(true)
                }
            } catch (e: JsonSyntaxException) {
                // A body that is not valid JSON still honours the 401 rule. The event then sends
                // the parser message cut to 85 characters, the request URL cut to 100 characters,
                // and the res id.
                if (response.code() == 401) {
                    SettingsManager.setSessionExpired(true)
                }
                val url = response.raw().request.url.toString()
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        if (url.length >= 100) url.take(100) else url,
                        PartnerSettings.getResId(),
                    ),
                ).send()
                // A fresh exception is built with the same message, stack trace and cause as the
                // parse error.
                l0.J(
                    baseRepo.TAG,
                    "Error occured",
                    JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    },
                )
            }
            // errorResponse stays null when there was no error body or it could not be parsed, and
            // the failure then carries only the message and the status code.
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (e: NoConnectivityException) {
        // This catch must come before the Throwable catch, so that connectivity errors reach the
        // caller unwrapped.
        Result.failure(e)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still cancels instead of ending with a failed
        // Result.
        throw e
    } catch (e: Throwable) {
        e.printStackTrace()
        // Every other throwable, including the failed cast of a missing success body, becomes an
        // IOException with the generic message and the original as cause.
        Result.failure(IOException(baseRepo.getErrorMessage(), e))
    }
