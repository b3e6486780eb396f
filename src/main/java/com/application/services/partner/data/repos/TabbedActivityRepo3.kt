/*
 * Gets NPS data from the network or from a preference-backed cache and turns the outcome into a
 * Result. The cache lifetime in hours is read from a config value. Whichever source is used, the
 * server time offset, the auth token and the blocking-error state are updated before success is
 * checked. Error bodies are parsed into ErrorResponse, whose code drives auth, call-cancellation
 * or session-refresh side effects. A parse failure is logged and reported as an analytics event.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.AppStateManager
import com.elsavo.network.GsonHolder
import com.application.services.partner.data.CacheConfig
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.NPSData2
import com.application.services.partner.exception.ServerException
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.SessionHelper
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.d_2
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientProvider
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Throws only on cancellation: connectivity failures come back as they are, any other throwable is wrapped in an
 * IOException carrying the generic error message, and HTTP errors become ServerException failures.
 */
internal suspend fun BaseRepo.fetchNpsDataSafe(repo: TabbedActivityRepo): Result<Any?> {
    return try {

        val updatedAtCacheInHrs2 = d_2.f().g("api_cache_time_in_hours_for_nps_api").toFloat()
        val npsFetchConfig = CacheConfig.PreferenceManagerCache("nps_config", "nps_config_timestamp", updatedAtCacheInHrs2)
        // Lazy, so the cache is read only when isExpired() returns false; if it returns true, the
        // || short-circuits and the cache is never loaded.
        val cachedResult by kotlin.lazy {
            GroupModelLoader(npsFetchConfig)
        }

        val response =
          if(npsFetchConfig.isExpired() || cachedResult == null) {
            // The fetched body and the current time become the new cache entry and timestamp, so a
            // call within the configured hours takes the cached branch.
            repo.api.fetchNPSData().also {
                PartnerSettings.putObject(it.body(), npsFetchConfig.key)
                PartnerSettings.putLong(System.currentTimeMillis(), npsFetchConfig.updatedAtTimeStampKey)
            }
        } else {
              // Wrapping the cached value as a successful Response lets both sources go through
              // the same handling below.
              Response.success(cachedResult as NPSData2)
          }

        updateServerTimeOffset(response)
        saveAuthToken(response)

        // A missing or blank title passes null, which clears any blocking error.
        val bockingError = getBlockingErrorData()?.takeIf { !(it.title.isNullOrBlank()) }
        AppStateManager.setBlockingError(bockingError)

        if (response.isSuccessful) {
            // A successful response with no body yields Unit rather than null.
            return Result.success(response.body() ?: Unit)
        } else {
            // Starts as the generic message and is replaced only when the parsed body carries a
            // message.
            var errorMessage = getErrorMessage()
            var error: ErrorResponse? = null
            try {
                response.errorBody()?.let { body ->
                    // Convert error body to ErrorResponse
                    val type = object : TypeToken<com.application.services.partner.data.ErrorResponse?>() {
                    }.type

                    error = GsonHolder.gson.fromJson(body.charStream(), type)
                    error?.message?.let { errorMessage = it }

                    // Codes are checked in order; the 401 status check runs only when the parsed
                    // code matches none of the listed ones.
                    if (error?.code == 1008) {
                        AppStateManager.setAuth(true)
                    } else if (error?.code == 955 || error?.code == 950 || error?.code == 954) {
                        AppStateManager.setAuth(error?.displayData == null)
                        try {
                            // Cancelling both dispatchers aborts every queued and running call on
                            // those clients; a failure here is only logged and does not change the
                            // returned result.
                            NetworkClientProvider.getClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientProvider.getBaseClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    } else if (error?.code == 1020 || error?.code == 715) {
                        AppStateManager.refreshUserData()
                        SessionHelper.refresh()
                    } else if (response.code() == 401) {
                        AppStateManager.setAuth(true)
                    }
                    // displayData from the error body overrides the blocking error that was set
                    // earlier from getBlockingErrorData.
                    error?.displayData?.let {
                        AppStateManager.setBlockingError(it)
                    }
                } ?: run {
                    // With no error body, the HTTP status is the only signal, so only a 401 marks
                    // auth.
                    if (response.code() == 401) {
                        AppStateManager.setAuth(true)
                    }
                }
            } catch (e: JsonSyntaxException) {
                if (response.code() == 401) {
                    AppStateManager.setAuth(true)
                }

                // The copy keeps the original message, stack trace and cause for the log entry.
                val e1 = JsonSyntaxException(e.message.toString())
                e1.stackTrace = e.stackTrace
                e1.initCause(e.cause);

                AnalyticsEvent(
                    eventName = "api_contract_breach_error",
                    tags = arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.encodedPath.take(100),
                        PartnerSettings.resId
                    )
                ).send()

                l0.J(TAG, "Error occured", e1)
            }
            // error is still null here when there was no body or it failed to parse.
            return Result.failure(ServerException(errorMessage, error, response.code()))
        }
    } catch (e: NoConnectivityException) {
        // Returned unwrapped so callers can tell missing connectivity apart from other failures.
        return Result.failure(e)
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates; it must be caught before Throwable, or it
        // would become a failure Result.
        throw e
    } catch (t: Throwable) {
        t.printStackTrace()
        Result.failure(
            IOException(getErrorMessage(), t)// here we convert whatever exception we got and send in our ioexception when that occured
        )
    }
}
