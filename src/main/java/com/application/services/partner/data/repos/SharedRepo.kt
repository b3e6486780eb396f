/*
 * Wraps the calls of SharedApi so each one runs on the injected dispatcher and hands back a Result
 * instead of throwing. Every public method passes its network call to safeSharedApiCall, which
 * updates server time offset, auth token and blocking-error state from the response, then maps
 * failures to ServerException or IOException and reacts to server error codes. getOpenIssueIds can
 * also serve a stored copy of the customer-issues body, using getCachedResponse and
 * putCachedResponse against PartnerSettings keys named by a PreferenceManagerCache.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.CacheConfig
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.LearningCentreDataResponse
import com.application.services.partner.data.model.SearchResponse
import com.application.services.partner.data.model.order.GetAllCustomerIssuesResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.SharedApi
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.d_2
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

/*this class contains the api calls of [SharedApi]*/
class SharedRepo(
    val networkSource: SharedApi,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    /*returns response from api call of learning centre*/
    suspend fun fetchLearningCentreData(): Result<LearningCentreDataResponse> =
        withContext(coroutineDispatcher) {
            safeSharedApiCall {
                networkSource.fetchLearningCentreDataOpenIssueIds()
            }
        }

    /*returns learning centre data for the requested issue ids*/
    suspend fun fetchNewLearningCentreData(requestedIssueIds: String): Result<LearningCentreDataResponse> =
        withContext(coroutineDispatcher) {
            safeSharedApiCall {
                networkSource.fetchNewLearningCentreData(requestedIssueIds)
            }
        }

    /*
    * This function returns the api response of the open issue ids API in Result() object
    * @param catalogIds , Map sent with the request.
    * @param useCache , when true a stored response is returned as long as it has not expired.
    * @return [Result] containing the SuccessResponse of type GetAllCustomerIssuesResponse.
    * If the API call fails then we receive a Res of type Result that contains the error.
    */
    suspend fun getOpenIssueIds(
        catalogIds: HashMap<String, String>,
        useCache: Boolean
    ): Result<GetAllCustomerIssuesResponse> =
        withContext(coroutineDispatcher) {
            safeSharedApiCall {
                // With useCache false the stored copy is neither read nor written, so every call
                // hits the network.
                if (!useCache) return@safeSharedApiCall networkSource.getOpenIssueIds(catalogIds)
                else {
                    // The fetched setting is divided by 60 to give hours, so a value of 90 gives a
                    // lifetime of 1.5 hours.
                    val cacheConfig = CacheConfig.PreferenceManagerCache(
                        key = "customer_issues_config",
                        cacheTimeInHours = (d_2.f()
                            .g("api_cache_time_in_minutes_for_complaints_api")
                            .toFloat() / 60),
                        updatedAtTimeStampKey = "customer_issues_config_timestamp"
                    )

                    // Lazy, so the stored JSON is only read and parsed when the config is not
                    // expired.
                    val cacheResponse by lazy { getCachedResponse(cacheConfig) }
                    if (!cacheConfig.isExpired() && cacheResponse != null) {
                        return@safeSharedApiCall Response.success(cacheResponse)
                    }

                    // Reached when the stored copy is expired, missing or unreadable; the network
                    // body is then stored and stamped with the current time before the response is
                    // returned.
                    val response = networkSource.getOpenIssueIds(catalogIds)
                    putCachedResponse(response.body(), cacheConfig)
                    return@safeSharedApiCall response
                }
            }
        }

    // API to fetch Search Results
    suspend fun getSearchResults(catalogId: String): Result<SearchResponse> =
        withContext(coroutineDispatcher) {
            safeSharedApiCall { networkSource.getSearchResults(catalogId) }
        }

    // Runs the call and maps the response or any failure to a Result, handling server error codes on the way
    private suspend inline fun <reified T : Any> safeSharedApiCall(call: suspend () -> Response<T>): Result<T> {
        // Any throwable from the call or the handling below lands in the outer catch, so this
        // method never throws to its callers.
        return try {
            val response = call.invoke()
            // Server time offset and auth token are taken from every response, successful or not,
            // before the status is checked.
            updateServerTimeOffset(response)
            saveAuthToken(response)
            // Reset on every call: the blocking error is cleared unless the stored data has a
            // non-blank title; an error body may replace it further down.
            SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })
            if (response.isSuccessful) {
                Result.success(response.body() ?: Unit as T)
            } else {
                // Starts as the generic errorMessage and is replaced by the server's own message
                // when the error body parses and carries one.
                var message: String? = errorMessage
                var errorResponse: ErrorResponse? = null
                response.errorBody()?.let {
                    try {
                        errorResponse = GsonHolder.gson.fromJson(
                            it.charStream(),
                            object : TypeToken<ErrorResponse?>() {}.type
                        )
                        errorResponse?.message?.let { message = it }
                        // Server error codes take priority over the HTTP status; the 401 check
                        // below only runs for codes not listed here.
                        when (errorResponse?.code) {
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            955, 950, 954
                            -> {
                                // Sync is requested only when the error carries no display data,
                                // which instead becomes the blocking error below.
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                try {
                                    // Cancels all queued and running calls on both clients; any
                                    // failure here is logged and does not stop the Result from
                                    // being returned.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").let { client ->
                                        client.dispatcher.cancelAll()
                                    }
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").let { client ->
                                        client.dispatcher.cancelAll()
                                    }
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }
                            1020, 715
                            -> {
                                // Codes 1020 and 715 stop the socket service and wipe stored
                                // preferences.
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            else -> {
                                if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                            }
                        }
                        errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
                    } catch (e: JsonSyntaxException) {
                        // A body that is not valid ErrorResponse JSON still triggers sync on HTTP
                        // 401, and is reported as a contract breach.
                        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf(
                                "ErrorResponse: ${e.message?.take(85)}",
                                (response.raw().request.url.toString()).let {
                                    // The request URL is capped at 100 characters, so a
                                    // 130-character URL is sent as its first 100; the parse
                                    // message is capped at 85.
                                    if (it.length >= 100) it.take(100) else it
                                },
                                PartnerSettings.getResId(),
                            ),
                        ).track()

                        // A fresh JsonSyntaxException with the same message text, stack trace and
                        // cause is logged rather than the caught one; a null message becomes the
                        // text "null".
                        val legalSafeException = JsonSyntaxException(e.message.toString())
                        legalSafeException.stackTrace = e.stackTrace
                        legalSafeException.initCause(e.cause)
                        l0.J(TAG, "Error occured", legalSafeException)
                    }
                } ?: run {
                    // No error body at all: only a 401 status triggers sync.
                    if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                }
                // The failure keeps the parsed ErrorResponse, if any, and the HTTP code; a null
                // message becomes an empty string.
                Result.failure(ServerException(message.orEmpty(), errorResponse, response.code()))
            }
        } catch (exception: Throwable) {
            // A connectivity failure is passed on unchanged so callers can tell it apart; anything
            // else is wrapped in an IOException with the generic message.
            if (exception is NoConnectivityException) {
                Result.failure(exception)
            } else {
                exception.printStackTrace()
                Result.failure(IOException(errorMessage, exception))
            }
        }
    }


    // Reads the customer-issues body stored under the config key; blank or unreadable text gives null.
    private fun getCachedResponse(
        cacheConfig: CacheConfig.PreferenceManagerCache
    ): GetAllCustomerIssuesResponse? {
        // Empty default means a missing key yields null rather than a parse attempt.
        val json = PartnerSettings.getString(cacheConfig.key, "")
        if (json.isBlank()) return null
        return try {
            GsonHolder.gson.fromJson(json, GetAllCustomerIssuesResponse::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    // Stores the body under the config key and stamps the time under the timestamp key.
    private fun putCachedResponse(
        body: GetAllCustomerIssuesResponse?,
        cacheConfig: CacheConfig.PreferenceManagerCache
    ) {
        // The timestamp is written with the body, so the cache lifetime counts from this store.
        PartnerSettings.putObject(body, cacheConfig.key)
        PartnerSettings.putLong(System.currentTimeMillis(), cacheConfig.updatedAtTimeStampKey)
    }
}
