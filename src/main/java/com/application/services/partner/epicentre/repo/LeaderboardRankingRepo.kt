/*
 * Fetches leaderboard ranking data over Retrofit and turns each response into a Kotlin Result,
 * applying app-wide session side effects along the way. Both public methods route through the
 * private safeApiCall, which runs the call on the repo's dispatcher and records the server time
 * offset and auth token. On success it returns the body; on an error it parses the error body as
 * ErrorResponse and, depending on its code, flags session expiry, cancels network calls or clears
 * preferences through SettingsManager and ConfigManager. Callers receive failures as
 * ServerException, NoConnectivityException, or an IOException wrapping any other throwable.
 */
package com.application.services.partner.epicentre.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.network.LeaderboardRankingAPI
import com.application.services.partner.epicentre.network.model.FilterRequestData
import com.application.services.partner.epicentre.network.model.LeaderboardRankingApiResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.SettingsManager
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.analytics.AnalyticsEvent
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

/**
 * The dispatcher defaults to Dispatchers.IO and is handed to BaseRepo, which exposes it as the
 * dispatcher used by safeApiCall.
 */
class LeaderboardRankingRepo(
    private val service: LeaderboardRankingAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    /**
     * A null headers map is sent as an empty map, while the request body is passed through even
     * when null.
     */
    suspend fun getLeadListLeaderboard(
        headers: LinkedHashMap<String, String>?,
        requestBody: FilterRequestData?
    ): Result<LeaderboardRankingApiResponse> = safeApiCall {
        service.getLeadListLeaderboard(headers ?: mapOf(), requestBody)
    }

    suspend fun getLeaderboardRankingData(headers: Map<String, String>?): Result<LeaderboardRankingApiResponse> = safeApiCall {
        service.getLeaderboardRankingData(headers ?: mapOf())
    }

    @JvmName("leaderboardSafeApiCall")
    private suspend fun safeApiCall(apiCall: suspend () -> Response<LeaderboardRankingApiResponse>): Result<LeaderboardRankingApiResponse> =
        withContext(dispatcher) {
            try {
                val resp = apiCall()

                // These run for every response, error or not, before the success check.
                updateServerTimeOffset(resp)
                saveAuthToken(resp)

                // The result of getBlockingErrorData is stored only if its title has text,
                // otherwise null is stored, so a stale blocking error is cleared on each call.
                SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })

                if (resp.isSuccessful) {
                    Result.success(resp.body() ?: Unit as LeaderboardRankingApiResponse)
                } else {
                    // This is the fallback message, replaced at the next step only when the parsed
                    // body carries a message.
                    var errorMessage = getErrorMessage()
                    var errorData: ErrorResponse? = null
                    try {
                        val blockingErrorShown = resp.errorBody()?.let { body ->
                            errorData = MerchantApp.gson.fromJson<ErrorResponse>(
                                body.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type
                            )
                            errorData?.message?.let { errorMessage = it }
                            // The error code from the body decides how the session is handled
                            val errorCode = errorData?.code
                            when {
                                errorCode == 1008 -> SettingsManager.setSessionExpired(true)
                                errorCode == 955 || errorCode == 950 || errorCode == 954 -> {
                                    // Session expiry is flagged only when the body has no
                                    // errorDisplayData, and in-flight calls on both clients are
                                    // then cancelled.
                                    SettingsManager.setSessionExpired(errorData?.errorDisplayData == null)
                                    try {
                                        // A failure to cancel is only logged, so it never changes
                                        // the Result returned.
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (ex: Exception) {
                                        l0.J("MerchantLogger", "Error occured", ex)
                                    }
                                }
                                errorCode == 1020 || errorCode == 715 -> {
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }
                                else -> if (resp.code() == 401) SettingsManager.setSessionExpired(true)
                            }
                            // The block's value comes from this safe call, so blockingErrorShown
                            // is null when there is no error body or no errorDisplayData.
                            errorData?.errorDisplayData?.let { SettingsManager.setBlockingError(it) }
                        }
                        // A 401 with no error body, or without display data, still marks the
                        // session expired.
                        if (blockingErrorShown == null && resp.code() == 401) {
                            SettingsManager.setSessionExpired(true)
                        }
                    } catch (ex: JsonSyntaxException) {
                        // For a malformed error body, a 401 is still treated as expiry, and the
                        // breach event carries the message cut to 85 characters, the URL cut to
                        // 100, and the resource id.
                        resp.code().takeIf { it == 401 }?.let { SettingsManager.setSessionExpired(true) }
                        AnalyticsEvent("api_contract_breach_error", arrayOf("ErrorResponse: ${ex.message?.take(85)}", resp.raw().request.url.toString().run { if (length >= 100) take(100) else this }, PartnerSettings.getResId())).send()
                        l0.J(TAG, "Error occured", JsonSyntaxException(ex.message.toString()).apply {
                            stackTrace = ex.stackTrace
                            this.initCause(ex.cause)
                        })
                    }

                    // errorData is null here when there was no body or it failed to parse.
                    Result.failure(ServerException(errorMessage, errorData, resp.code()))
                }
            } catch (e: NoConnectivityException) {
                // Connectivity failures are returned unwrapped so callers can tell them apart from
                // the IOException built below.
                Result.failure(e)
            } catch (e: Throwable) {
                e.printStackTrace()
                val msg = getErrorMessage()
                Result.failure(IOException(msg, e))
            }
        }


}
