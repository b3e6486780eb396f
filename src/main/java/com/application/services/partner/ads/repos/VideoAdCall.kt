/*
 * Calls one of two ads endpoints, then updates shared session state from the raw response before
 * checking its status. A successful response yields its body. An error response has its body
 * parsed into an ErrorResponse, which may change sync flags, clear preferences, evict pooled
 * connections or set a blocking error. Any thrown failure is rethrown or wrapped as described in
 * the function's comment.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.models.network.ads.createads.CreateAdCampaignResponse
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends a subscription or one-off video ad request and maps the outcome to a Result; every
 * failure other than coroutine cancellation, including unexpected throwables, comes back as
 * Result.failure instead of being thrown.
 */
internal suspend fun BaseRepo.createVideoAdCall(
    isSubscription: Boolean,
    repo:AdsRepository,
    billingData: BillingRequestData,
    ): Result<CreateAdCampaignResponse> {
        try {

            // isSubscription picks the endpoint, and both take the same billing payload.
            val response = if (isSubscription)
                repo.adsApi.createSubscriptionAd(billingData)
            else repo.adsApi.createVideoAd(billingData)

            // These side effects run for error statuses too, because they come before the success
            // check.
            updateServerTimeOffset(response)
            saveAuthToken(response)
            // Each response resets the stored blocking error: it becomes null when there is no
            // data or the title is blank. Lines further down may replace it.
            getBlockingErrorData().run {
                val data = this
                SettingsManager.setBlockingError(
                    when {
                        data == null || data.title.isNullOrBlank() -> null
                        else -> data

                    }
                )
            }
            // A successful response with a null body throws here, and the outer catch turns that
            // into an IOException failure.
            return if (response.isSuccessful) Result.success(response.body()!!)
            else {
                // This is the fallback message, used unless the parsed body carries its own
                // message.
                var errorMessage = getErrorMessage()
                var errorResponse: ErrorResponse? = null
                try {
                    // With no error body, errorResponse stays null, so only the status-code branch
                    // below applies.
                    response.errorBody()?.let { error ->
                        errorResponse =
                            MerchantApp.getInstance().gson.fromJson(
                                error.charStream(),
                                ErrorResponseTypeToken().type
                            )
                        errorResponse?.message?.let { msg ->
                            errorMessage = msg
                        }

                        // The else branch also applies when the parsed body has no code. For
                        // example, a 401 whose body has no displayData reaches
                        // applyElsaVoSync(true) both here and again below.
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            955, 950,
                            954 -> {
                                // Sync is applied only when the server sent nothing to display.
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                try {
                                    // Both shared clients drop their pooled connections. A failure
                                    // is logged and swallowed so the status handling still
                                    // finishes.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }
                            else -> when {
                                response.code() == 401 ->
                                    SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }

                    // Non-null displayData replaces the blocking error set earlier from
                    // getBlockingErrorData.
                    when (errorResponse?.displayData) {
                        null -> {
                            when (response.code()) {
                                401 -> {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                                else -> {
                                }
                            }
                        }
                        else -> {
                            // When blocking error is sent to be shown
                            errorResponse?.displayData?.let { displayData ->
                                SettingsManager.setBlockingError(displayData)
                            }
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    // A malformed body leaves errorResponse null and errorMessage at its fallback,
                    // because fromJson threw before the assignment.
                    when (response.code()) {
                        401 ->
                            SettingsManager.applyElsaVoSync(true)
                        else -> {
                        }
                    }

                    // Log the unexpected error
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            response.raw().request.url.toString().take(100),
                            PartnerSettings.resId
                        )
                    ).send()
                    // The logged copy keeps the original message, stack trace and cause.
                    l0.J(
                        TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        })
                }
                // Every non-successful response ends here with its HTTP status, whether or not
                // parsing worked.
                Result.failure(ServerException(errorMessage, errorResponse, response.code()))
            }
        }catch (e: Throwable) {
            // Rethrowing CancellationException lets coroutine cancellation propagate. A
            // connectivity error is returned unwrapped, and anything else becomes an IOException
            // carrying the generic message.
            return when (e) {
                is CancellationException -> throw e
                is NoConnectivityException -> Result.failure(e)
                else -> {
                    e.printStackTrace()
                    Result.failure(IOException(getErrorMessage(), e))
                }
            }
        }
}
