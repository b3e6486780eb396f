/*
 * Calls the create-ad-campaign endpoint and turns the outcome into a Result instead of throwing.
 * createAdsCampaignCall first passes the raw response to the repository for the server time offset
 * and auth token. It then refreshes the blocking error, and finally returns the body on success or
 * hands the error response to handleErrorResponse. handleErrorResponse parses the error body with
 * Gson and reacts to specific error codes and HTTP 401 through ApiErrorHandler. It reports
 * unparseable bodies as an analytics event and always returns a ServerException failure carrying
 * the HTTP code.
 */
package com.application.services.partner.ads.repos

import android.util.Log
import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.models.network.ads.createads.CreateAdCampaignResponse
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any exception other than cancellation, including failed casts or parsing, becomes a
 * Result.failure rather than being thrown.
 */
internal suspend fun createAdsCampaignCall(
    repository: AdsRepository,
    dataRepository: BaseRepo,
    request: BillingRequestData
): Result<Any?> {

    return try {
        val result = repository.adsApi.createAdCampaign(request)
        dataRepository.updateServerTimeOffset(result)
        dataRepository.saveAuthToken(result)

        // This runs on every response, so a stored error whose title is null or blank clears any
        // current blocking error.
        val data = dataRepository.getBlockingErrorData()
        ApiErrorHandler.setBlockingError(if (data?.title.isNullOrBlank()) null else data)

        if (result.isSuccessful) {
            // An empty body is cast to the response type; the cast failure ends up in the catch below
            Result.success(result.body() ?: Unit as CreateAdCampaignResponse)
        } else {
            // Because this runs inside the try, any exception it lets through other than
            // JsonSyntaxException becomes the IOException failure below.
            return handleErrorResponse(result, dataRepository)
        }

    } catch (e: Throwable) {
        // Cancellation is rethrown so the calling coroutine still sees it.
        if (e is CancellationException) throw e
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            // The repository's generic message replaces the exception text, while the original
            // stays attached as the cause.
            Result.failure(IOException(dataRepository.getErrorMessage(), e))
        }
    }
}

private suspend fun handleErrorResponse(result: Response<CreateAdCampaignResponse>,dataRepository:BaseRepo): Result<Any?> {
    var errorResponse:ErrorResponse? = null
    // This stays the generic message unless the parsed body carries its own message.
    var errorMessage = dataRepository.getErrorMessage()

    try {
        val data = result.errorBody()
        val blockingErrorShown = if (data != null) {
            val type = ErrorResponseType().type
            errorResponse = MerchantApp.getGson().fromJson(data.charStream(), type)
            errorResponse?.message?.let { apiMessage -> errorMessage = apiMessage }

            when (errorResponse?.code) {
                1008 -> ApiErrorHandler.applyElsaVoSync(true)
                955, 950, 954 -> {
                    ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                    try {
                        // Both clients drop all queued and running calls; a failure here is only
                        // logged.
                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    }catch (e: Exception){
                        Log.e("MerchantLogger", "Error occured", e)
                    }
                }
                // These codes stop the socket service and clear stored preferences.
                1020, 715 -> {
                    ApiErrorHandler.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                }
                else -> {
                    if (result.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                }
            }
                        // This yields Unit only when display data was set as the blocking error,
                        // and null otherwise.
                        errorResponse?.displayData?.let { displayData: ErrorDisplayData ->
                            ApiErrorHandler.setBlockingError(displayData)
                            Unit
                        }
        } else {
            null
        }
        // A 401 with no display data, or with no error body at all, still triggers the sync call.
        if (blockingErrorShown == null && result.code() == 401) {
            ApiErrorHandler.applyElsaVoSync(true)
        }
    } catch (e: JsonSyntaxException) {
        if (result.code() == 401) {
            ApiErrorHandler.applyElsaVoSync(true)
        }
        val printMessage = e.message?.take(85)
        val errMsgVal = "ErrorResponse: $printMessage"
        var reqUrl = result.raw().request.url.toString()
        // A 150-character URL is cut to its first 100 characters for the analytics tag.
        reqUrl = if (reqUrl.length >= 100) reqUrl.take(100) else reqUrl
        AnalyticsEvent(
            eventName = "api_contract_breach_error",
            tags = arrayOf(errMsgVal, reqUrl, PartnerSettings.getResId())
        ).send()

        // The exception is rebuilt with the same message, stack trace and cause just for logging.
        val exception = JsonSyntaxException(e.message.toString())
        exception.stackTrace = e.stackTrace
        exception.initCause(e.cause)

        Log.e(dataRepository.TAG, "Error occured", exception)
    }

    // This returns a failure on every path, and errorResponse is null when the body was absent or
    // unparseable.
    return Result.failure(ServerException(errorMessage, errorResponse, result.code()))
}
