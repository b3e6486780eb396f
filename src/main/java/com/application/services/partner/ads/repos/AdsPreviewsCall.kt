/*
 * Fetches ads previews and turns the HTTP response into a Result, applying side effects from every
 * response to shared settings along the way. On failure it parses the error body, picks an error
 * message and reacts to specific error codes by setting a sync flag, evicting HTTP client caches,
 * or stopping the socket service and clearing preferences. Callers get the body, a ServerException
 * with status and parsed error, or a failure from the outer catch.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.ads.models.network.ads.createads.AdsPreviewResponse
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
 * Loads ads previews for a subcategory and maps every outcome to a Result; non-connectivity
 * failures other than cancellation never escape as exceptions, they become an IOException
 * carrying the generic error message.
 */
suspend fun BaseRepo.getAdsPreviewsCall(
    adsRepository: AdsRepository,
    categoryId: Int?,
    subCategoryId: Int
): Result<AdsPreviewResponse> {
    return try {
        val res = adsRepository.adsApi.getAdsPreviews(categoryId, subCategoryId)

        // These run before the success check, so they see every response, failed or not.
        saveAuthToken(res)
        updateServerTimeOffset(res)

        // A blocking error is passed on only when its title is non-blank; otherwise null is
        // passed.
        SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf {
            !it.title.isNullOrBlank()
        })

        if (res.isSuccessful) {
            Result.success(res.body() ?: Unit as AdsPreviewResponse)
        } else {
            var errorResponse: ErrorResponse? = null
            // Starts as the generic message and is replaced by the server's message when the error
            // body carries one.
            var errorMsg = getErrorMessage()

            try {
                // null when there is no error body or no display data to show
                val handled = res.errorBody()?.let { errorBody ->
                    errorResponse = MerchantApp.gson.fromJson(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse?.message?.let { errorMsg = it }

                    // Code 1008 sets the flag; 950, 954 and 955 set it only when no display data
                    // came and evict both client caches; 1020 and 715 stop the socket service and
                    // clear preferences; any other code sets it only on HTTP 401.
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        955, 950, 954 -> {
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                // Eviction failures are logged and swallowed so the rest of the
                                // error handling still runs.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                            } catch (other: Exception) {
                                l0.J("MerchantLogger", "Error occured", other)
                            }
                        }
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (res.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }

                    // Display data from the error body replaces the blocking error set earlier.
                    errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
                }
                // Covers a 401 with no error body, where the code switch above never ran.
                if (handled == null && res.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (syntax: JsonSyntaxException) {
                // A malformed body skips the code switch, so a 401 is handled here too, and
                // errorMsg keeps the generic text.
                if (res.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // Sends the parse message cut to 85 characters and the request URL cut to 100.
                AnalyticsEvent(
                    eventName = "api_contract_breach_error",
                    eventProps = arrayOf(
                        "ErrorResponse: ${syntax.message?.take(85)}",
                        res.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it },
                        PartnerSettings.getUserData()
                    )
                ).send()
                // Logs a copy of the syntax exception that keeps its stack trace and cause.
                l0.J(TAG, "Error occured", JsonSyntaxException(syntax.message.toString()).apply {
                    stackTrace = syntax.stackTrace
                    initCause(syntax.cause)
                })
            }
            Result.failure(ServerException(errorMsg, errorResponse, res.code()))
        }
    } catch (ex: Throwable) {
        // Cancellation is rethrown so coroutine cancellation still propagates;
        // NoConnectivityException is returned unwrapped.
        when(ex) {
            is kotlin.coroutines.cancellation.CancellationException -> throw ex
            is NoConnectivityException -> {
                Result.failure(ex)
            }
            else -> {
                ex.printStackTrace()
                Result.failure(IOException(getErrorMessage(), ex))
            }
        }
    }
}
