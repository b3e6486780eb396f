/*
 * Sends one campaign-update request through the ads API and turns the outcome into a Result.
 * invoke sends the request, lets baseRepo record token and server-time data from the raw response,
 * and updates the blocking error before checking the status. Error statuses go to errorFailure,
 * which parses the body, applies session side effects by server error code and wraps the result in
 * ServerException. Exceptions go through networkFailure, which returns NoConnectivityException
 * unchanged and wraps anything else in IOException with the repo's generic message.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.ads.models.network.ads.UpdateCampaignRequest
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

class UpdateCampaignCall(
    private val baseRepo: BaseRepo,
    private val repository: AdsRepository,
    private val request: UpdateCampaignRequest
) {
    /**
     * Call operator, so an instance runs as updateCampaignCall(); the request is fixed at
     * construction.
     */
    suspend operator fun invoke(): Result<BaseResponse> {
        val response = try {
            repository.adsApi.updateCampaign(request).apply {
                baseRepo.saveAuthToken(this)
                baseRepo.updateServerTimeOffset(this)
                val displayData = baseRepo.getBlockingErrorData()
                // Only data with a non-blank title is kept; otherwise null is passed.
                SettingsManager.setBlockingError(displayData?.takeIf { it.title.isNullOrBlank().not() })
            }
        } catch (throwable: Throwable) {
            // Coroutine cancellation is rethrown so it is not reported as a network failure.
            if (throwable is CancellationException) throw throwable
            return networkFailure(throwable)
        }
        // Anything thrown while handling the response is reported like a network failure
        try {
            if (response.isSuccessful) {
                return Result.success(response.body() ?: Unit as BaseResponse)
            } else {
                return errorFailure(response)
            }
        } catch (throwable: Throwable) {
            return networkFailure(throwable)
        }
    }

    /**
     * errorString starts as the repo's generic message and is replaced by the server's message
     * when the body parses and has one.
     */
    private suspend fun errorFailure(response: Response<BaseResponse>): Result<BaseResponse> {
        val responseCode = response.code()
        var errorResponse: ErrorResponse? = null
        var errorString =  baseRepo.getErrorMessage()
        val errorBody = response.errorBody()
        // With no error body, only a 401 triggers applyElsaVoSync(true), and the ServerException
        // carries a null ErrorResponse.
        if(errorBody == null) {
            if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                SettingsManager.applyElsaVoSync(true)
            }
            return Result.failure(ServerException(errorString, errorResponse, responseCode))
        }
        try {
            errorResponse =
                MerchantApp.getGson().fromJson(errorBody.charStream(), ErrorResponseTypeToken().type)
            errorResponse?.message?.let {
                errorString = it
            }
            // Server error codes that need extra session handling
            when (errorResponse?.code) {
                1008 -> {
                    SettingsManager.applyElsaVoSync(true)
                }
                955, 950, 954 -> {
                    // applyElsaVoSync gets true only when no displayData was sent; pooled
                    // connections of both clients are then evicted, and any eviction error is
                    // caught so the ServerException is still returned.
                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)

                    try {
                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                    } catch (e: Exception){
                        l0.J("MerchantLogger", "Error occured", e)
                    }
                }

                // These codes stop the socket service and clear config preferences; a 401 without
                // displayData still reaches applyElsaVoSync below.
                1020, 715 -> {
                    SettingsManager.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                }

                else -> {
                    if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
            }
            // Parsed displayData becomes the blocking error; for example, a 401 with code 1008 and
            // no displayData calls applyElsaVoSync(true) twice.
            val displayData =  errorResponse?.displayData
            if (displayData != null) {
                SettingsManager.setBlockingError(displayData)
            } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                SettingsManager.applyElsaVoSync(true)
            }
        } catch (e: JsonSyntaxException) {
            if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                SettingsManager.applyElsaVoSync(true)
            }
            logContractBreach(response, e)
        } catch (t: Throwable) {
            // Other failures while reading or handling the body are returned as network failures.
            return networkFailure(t)
        }
        return Result.failure(ServerException(errorString, errorResponse, responseCode))
    }

    private fun logContractBreach(
        response: Response<BaseResponse>,
        e: JsonSyntaxException
    ) {
        // Tracks the breach with the parse message cut to 85 characters and the request URL cut to
        // 100, plus PartnerSettings.getResId().
        AnalyticsEvent("api_contract_breach_error",
            "ErrorResponse: ${
                e.message?.take(
                    85
                )
            }",
            response
                .raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it },
            PartnerSettings.getResId()
        ).track()
        l0.J(
            baseRepo.TAG,
            "Error occured",
            JsonSyntaxException(
                e.message.toString()
            ).also {
                // The new exception keeps the original stack trace and cause.
                it.stackTrace = e.stackTrace
                it.initCause(e.cause)
            }
        )
    }

    private fun networkFailure(
        throwable: Throwable
    ): Result<BaseResponse> {
        // NoConnectivityException passes through unwrapped, so callers can tell it apart from
        // other errors.
        return if (throwable is NoConnectivityException)
            Result.failure(throwable)
        else {
            throwable.printStackTrace()
            val message =  baseRepo.getErrorMessage()
            Result.failure(
                IOException(
                    message,
                    throwable
                )
            )
        }
    }

}
