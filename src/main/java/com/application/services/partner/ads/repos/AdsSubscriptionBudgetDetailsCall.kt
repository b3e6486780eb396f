/*
 * Fetches budget details for either a subscription campaign or a video-ads campaign and wraps the
 * outcome in a Result. Every response first updates the server time offset and the auth token, and
 * refreshes the blocking-error state, before success is checked. Non-2xx responses go to
 * handleFailure, which parses the error body, reacts to specific error codes and returns a
 * ServerException failure.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.models.network.ads.AdsApiResponse
import com.application.services.partner.ads.models.network.ads.VideoAdsResponseData
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Both consumerCampaignId and date go to the subscription endpoint, while the video-ads endpoint
 * takes only the campaign id, so date is unused on that path.
 */
internal suspend fun BaseRepo.subscriptionBudgetDetailsCall(
    isSubscription: Boolean,
    repository: AdsRepository,
    consumerCampaignId: Int?,
    date: String?
): Result<Any?> {
    var res: Response<AdsApiResponse<VideoAdsResponseData>>
    try {
        res = if (isSubscription) {
            repository.adsApi.getAdsSubscriptionBudgetDetails(
                consumerCampaignId, date
            )
        } else {
            repository.adsApi.getVideoAdsBudgetDetails(consumerCampaignId)
        }
        updateServerTimeOffset(res)
        saveAuthToken(res)
        val data: ErrorDisplayData? = getBlockingErrorData()
        // A blocking error is kept only when it has a non-blank title; a null object or a null or
        // blank title clears it.
        if ((data == null) || ((data.title) == null)
            || data.title!!.isBlank()
        ) {
            ApiErrorHandler.setBlockingError(null)
        } else ApiErrorHandler.setBlockingError(data)
        if (res.isSuccessful) {
            // A successful response with an empty body yields Unit, so a success result never
            // holds null.
            return Result.success(if ((res.body() == null)) Unit else res.body())
        } else return handleFailure(res)
    } catch (e: Throwable) {
        // Connectivity failures pass through unwrapped so callers can tell them apart; anything
        // else except cancellation becomes an IOException with the generic message.
        if (e is CancellationException) throw e
        if (e is NoConnectivityException) {
            return Result.failure(e)
        } else e.printStackTrace()
        return Result.failure(IOException(getErrorMessage(), e))
    }
}

private suspend fun BaseRepo.handleFailure(res: Response<*>): Result<Any?> {
    // errorMessage starts as the generic message and is replaced only when the parsed body carries
    // a message of its own.
    var pineConeApiErrorResponse: ErrorResponse? = null
    var error: JsonSyntaxException? = null
    var blockingUI = false
    var errorMessage: String? = getErrorMessage()
    if (res.errorBody() != null) {
        try {
            // A body that does not match ErrorResponse throws JsonSyntaxException, which is caught
            // below and tracked.
            pineConeApiErrorResponse = MerchantApp.gson.fromJson<ErrorResponse?>(
                res.errorBody()!!.charStream(), object : TypeToken<ErrorResponse?>() {}.getType()
            )
            if ((pineConeApiErrorResponse != null) && (pineConeApiErrorResponse!!.getMessage()
                    != null)
            ) {
                errorMessage = pineConeApiErrorResponse.getMessage()
            }
            when (pineConeApiErrorResponse?.getCode()) {
                1008 -> ApiErrorHandler.applyElsaVoSync(true)

                // For these codes, applyElsaVoSync gets true only when the error has no display
                // data, and all calls on both shared network clients are cancelled; an exception
                // while cancelling is logged, not rethrown.
                955, 950, 954 -> {
                    ApiErrorHandler.applyElsaVoSync(pineConeApiErrorResponse?.getDisplayData() == null)
                    try {
                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }
                }

                // Codes 1020 and 715 stop the socket service and clear stored preferences.
                1020, 715 -> {
                    ApiErrorHandler.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                }

                else -> if (res.code() == 401) ApiErrorHandler.applyElsaVoSync(true)
            }
            // Display data in the error body becomes the blocking error and sets blockingUI, which
            // skips the 401 handling below.
            if ((pineConeApiErrorResponse != null) && (pineConeApiErrorResponse!!.getDisplayData()
                    != null)
            ) {
                ApiErrorHandler.setBlockingError(pineConeApiErrorResponse!!.getDisplayData())
                blockingUI = true
            }
        } catch (e: JsonSyntaxException) {
            error = e
        }
    }
    // Reached for a 401 only when parsing did not fail and no display data was shown.
    if ((error == null) && !blockingUI && (res.code() == 401)) {
        ApiErrorHandler.applyElsaVoSync(true)
    }
    if (error != null) {
        if (res.code() == 401) {
            ApiErrorHandler.applyElsaVoSync(true)
        }
        // The error message is cut to 85 characters and the request URL to 100 before tracking.
        val analyticsEvent = AnalyticsEvent(
            "api_contract_breach_error",
            arrayOf(
                ("ErrorResponse: " + error.message?.take(85)),
                res.raw().request.url.toString()
                    .take(100),
                PartnerSettings.resId
            )
        )
        analyticsEvent.track()
        // Logged as a fresh exception carrying the original trace and cause
        val loggedError = JsonSyntaxException(error.message.toString())
        loggedError.stackTrace = error.stackTrace
        loggedError.initCause(error.cause)
        l0.J(TAG, "Error occured", loggedError)
    }
    // The failure always carries the HTTP code, and the parsed body is null when the body was
    // missing or could not be parsed.
    return Result.failure(ServerException(errorMessage.orEmpty(), pineConeApiErrorResponse, res.code()))
}
