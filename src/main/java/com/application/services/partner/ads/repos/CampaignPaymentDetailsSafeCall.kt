/*
 * Calls the campaign payment details endpoint and returns the outcome as a Result instead of
 * throwing. Every response first updates the server time offset, the saved auth token and the
 * blocking error, and a successful one yields its body. A failed one has its error body parsed as
 * ErrorResponse, whose code chooses app-wide side effects before a ServerException is returned.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.AppManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.models.network.ads.createads.AdsCampaignRequest
import com.application.services.partner.analytics.AnalyticsEvent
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
import java.io.IOException

/**
 * Extension on BaseRepo so it can use the repo's time, token, blocking-error and error-message
 * helpers.
 */
suspend fun BaseRepo.getCampaignPaymentDetailsSafe(
    adsApi: AdsApi,
    campaignId: String,
    resIdList: List<String>
): Result<Any> = try {
    val response = adsApi.getCampaignPaymentDetails(
        AdsCampaignRequest(campaignId = campaignId, resIDList = resIdList)
    )
    // Runs for every HTTP response, before the status is checked.
    updateServerTimeOffset(response)
    saveAuthToken(response)
    // Passes null when there is no blocking error data or its title is null or blank.
    AppManager.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })

    if (response.isSuccessful) {
        // An empty body is reported as Unit
        Result.success(response.body() ?: Unit)
    } else {
        // Starts as the generic message and is replaced by the server's message when the parsed
        // body has one.
        var errorMessage = getErrorMessage()
        val code = response.code()
        var errorResponse: ErrorResponse? = null

        try {
            response.errorBody()?.let { errorBody ->
                errorResponse = MerchantApp.getInstance().getGson().fromJson<ErrorResponse?>(
                    errorBody.charStream(),
                    object : TypeToken<ErrorResponse?>() {}.type
                )
                errorResponse?.message?.let { errorMessage = it }

                // HTTP 401 leads to applyElsaVoSync(true) only when the parsed code matches no
                // listed case; for example, a 401 with code 715 stops the socket service but makes
                // no such call.
                when (errorResponse?.code) {
                    1008 -> AppManager.applyElsaVoSync(true)

                    955,
                    950,
                    954 -> {
                        AppManager.applyElsaVoSync(errorResponse?.displayData == null)
                        // Failures while cancelling are caught, so the method still returns its
                        // ServerException.
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    1020,
                    715 -> {
                        AppManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    else -> if (code == 401) AppManager.applyElsaVoSync(true)
                }
                // Runs after the code switch, so displayData here replaces the blocking error set
                // at the top.
                errorResponse?.displayData?.let { AppManager.setBlockingError(it) }
            } ?: run {
                // Without an error body, only the status code decides.
                if (code == 401) AppManager.applyElsaVoSync(true)
            }
        } catch (e: JsonSyntaxException) {
            // fromJson threw before assigning, so errorResponse stays null and errorMessage stays
            // generic.
            if (code == 401) AppManager.applyElsaVoSync(true)
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    "ErrorResponse: ${e.message?.take(85)}",
                    response.raw().request.url.toString().take(100),
                    PartnerSettings.getResId()
                )
            ).send()
            val junk = JsonSyntaxException(e.message.toString()).apply {
                stackTrace = e.stackTrace
                initCause(e.cause)
            }
            l0.J(TAG, "Error occured", junk)
        }
        // Every unsuccessful status ends here; errorResponse is null when the body was missing or
        // unparseable.
        Result.failure(ServerException(errorMessage, errorResponse, code))
    }
} catch (error: Throwable) {
    // Connectivity failures pass through unchanged so callers can tell them apart; every other
    // throwable except cancellation, including a failure inside the error handling, is wrapped in
    // an IOException carrying the generic error message.
    when (error) {
        is kotlin.coroutines.cancellation.CancellationException -> throw error
        is NoConnectivityException -> Result.failure(error)
        else -> {
            error.printStackTrace()
            Result.failure(IOException(getErrorMessage(), error))
        }
    }
}
