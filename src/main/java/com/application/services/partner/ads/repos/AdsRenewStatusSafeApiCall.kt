/*
 * Sends a campaign's renew status to the ads API and turns every outcome into a Result. Each
 * response first updates the server time offset, saves the auth token and publishes the
 * repository's blocking error, whether or not the call succeeded. On a failed response the error
 * body is parsed as ErrorResponse, and its code picks the app-state side effects. The failure then
 * carries the message, the parsed body and the HTTP code, while thrown errors are wrapped, except
 * cancellation.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.AppStateManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.models.network.ads.createads.AdsRenewUpdateData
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
import java.io.IOException
import retrofit2.Response

/**
 * Wraps the renew-status call so that no exception but cancellation escapes: each other outcome
 * comes back as a Result.
 */
internal suspend fun updateAdsRenewStatusSafe(
    repository: BaseRepo,
    adsRepository: AdsRepository,
    campaignId : String,
    status : Int?
) : Result<Any?> {
    return try {
        val response: Response<AdsRenewUpdateData> = adsRepository.adsApi.updateAdRenewStatus(campaignId,status)
        repository.updateServerTimeOffset(response)
        repository.saveAuthToken(response)
        // These steps run for success and error responses alike, before isSuccessful is checked.
        val blockingErrorData = repository.getBlockingErrorData()
        // A blocking error with a null or blank title counts as none, so setBlockingError(null)
        // clears any earlier one.
        val blockingError: ErrorDisplayData? = blockingErrorData?.let {
            if (it.title.isNullOrBlank()) null else blockingErrorData
        }
        AppStateManager.setBlockingError(blockingError)
        if (response.isSuccessful) {
            // An empty body still counts as success, with Unit in place of the body.
            Result.success(response.body() ?: Unit)
        } else {
            var res: ErrorResponse? = null
            // This default message stays when there is no body, it fails to parse, or it has no
            // message.
            var errorMsg = BaseRepo.getErrorMessage()
            try {
                response.errorBody()?.let {
                    // If parsing throws, res stays null and the ServerException gets only the
                    // default message.
                    res = MerchantApp.getGson().fromJson(it.charStream(), object : TypeToken<ErrorResponse?>() {}.type)

                    errorMsg = res?.message ?: errorMsg

                    // These cases use the code inside the body, not the HTTP status; HTTP 401 is
                    // checked only when the body code matches none of them.
                    when (res?.code) {
                        1008 -> {
                            AppStateManager.applyElsaVoSync(true)
                        }
                        955, 950, 954 -> {
                            // The argument is true only when the body has no errorDisplayData.
                            AppStateManager.applyElsaVoSync(res?.errorDisplayData == null)
                            try {
                                // Cancel pending calls on both network clients
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        1020, 715 -> {
                            AppStateManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (response.code() == 401)
                                AppStateManager.applyElsaVoSync(true)
                        }
                    }

                    // Display data from the body replaces the blocking error set from repository
                    // state above.
                    res?.errorDisplayData?.let { data -> AppStateManager.setBlockingError(data) }
                } ?: run {
                    if (response.code() == 401)
                        AppStateManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                if (response.code() == 401)
                    AppStateManager.applyElsaVoSync(true)
                // The parse message is cut to 85 characters and the URL to 100 before the event is
                // sent.
                AnalyticsEvent("api_contract_breach_error", arrayOf("ErrorResponse: " + e.message?.take(85), response.raw().request.url.toString().take(100), PartnerSettings.getResId())).send()
                // A new JsonSyntaxException with the same message, stack trace and cause is logged
                // in place of e.
                l0.J(repository.tag, "Error occured", JsonSyntaxException(e.message.toString()).also { it.stackTrace = e.stackTrace;it.initCause(e.cause) })
            }
            Result.failure(ServerException(errorMsg, res, response.code()))
        }
    } catch (e: Throwable) {
        // A connectivity failure is passed on unchanged so callers can tell it apart; every other
        // throwable except cancellation is wrapped as an IOException.
        if (e is kotlin.coroutines.cancellation.CancellationException) throw e
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(BaseRepo.getErrorMessage(), e))
        }
    }
}
