/*
 * Sends a recommended-properties request for offer configuration and turns every outcome into a
 * Result, rethrowing only coroutine cancellation. Every response, successful or not, first
 * refreshes the repository's server time offset and auth token and hands its blocking error to
 * ApiErrorHandler. A failed response has its error body parsed with MerchantApp.gson into an
 * ErrorResponse, which supplies the user message, code-specific side effects and a
 * ServerException. An error body that is not valid JSON sends an analytics event instead, while
 * thrown exceptions become either the NoConnectivityException itself or an IOException carrying
 * the repository's error message.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.offer.ui.offerconfigv2.model.OfferConfigV2RecommendedPropsResponse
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

/** Inlined [BaseRepo.safeApiCall] for the offer config recommended properties request. */
suspend fun OffersRepository.safeOfferConfigRecommendedProperties(body: Map<String, Any>): Result<OfferConfigV2RecommendedPropsResponse> {
    // The catch covers Throwable, so errors thrown anywhere below, including by the side-effect
    // calls, end up in the when block at the bottom.
    return try {
        val response = api.getOfferConfigRecommendedProperties(body)
        val repo = this
        // Runs before isSuccessful is checked, so error responses update the time offset and token
        // too.
        repo.updateServerTimeOffset(response)
        repo.saveAuthToken(response)
        val blockingErrorData = repo.blockingErrorData
        // A blocking error whose title is null, empty or only spaces, such as "  ", is passed as
        // null.
        ApiErrorHandler.setBlockingError(
            if (blockingErrorData?.title.isNullOrBlank()) null else blockingErrorData,
        )

        if (response.isSuccessful) {
            Result.success(
                response.body() ?: Unit as OfferConfigV2RecommendedPropsResponse,
            )
        } else {
            // Stays the repository default unless the parsed body carries a non-null message.
            var userMsg: String = repo.errorMessage
            var errorData: ErrorResponse? = null
            // Becomes true whenever the parsed body has displayData, whatever the HTTP status.
            var error401Handled = false
            try {
                val error = response.errorBody()
                if (error != null) {
                    // The anonymous TypeToken subclass gives Gson the concrete type to build.
                    errorData = MerchantApp.gson.fromJson(
                        error.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type,
                    )
                    if (errorData?.message != null) {
                        userMsg = errorData.message
                    }
                    // Only the first matching branch runs, and the HTTP 401 branch is reached only
                    // when the body's code matches none of the listed values.
                    if (errorData?.code == 1008) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    } else if (errorData?.code == 955) {
                        // The sync flag is true only when the body has no displayData.
                        ApiErrorHandler.applyElsaVoSync(errorData?.displayData == null)
                        try {
                            // The pinning and non-pinning client caches are cleared apart from the
                            // sync flag, so a failed clear is only logged and does not stop the
                            // failure result.
                            NetworkClientFactory.getPinningClient(
                                "Zomato-Android-Merchant",
                            ).cache?.evictAll()
                            NetworkClientFactory.getNonPinningClient(
                                "Zomato-Android-Merchant",
                            ).cache?.evictAll()
                        } catch (e2: Exception) {
                            l0.J("MerchantLogger", "Error occured", e2)
                        }
                    } else if (errorData?.code == 950) {
                        ApiErrorHandler.applyElsaVoSync(errorData?.displayData == null)
                        try {
                            NetworkClientFactory.getPinningClient(
                                "Zomato-Android-Merchant",
                            ).cache?.evictAll()
                            NetworkClientFactory.getNonPinningClient(
                                "Zomato-Android-Merchant",
                            ).cache?.evictAll()
                        } catch (e22: Exception) {
                            l0.J("MerchantLogger", "Error occured", e22)
                        }
                    } else if (errorData?.code == 954) {
                        ApiErrorHandler.applyElsaVoSync(errorData?.displayData == null)
                        try {
                            NetworkClientFactory.getPinningClient(
                                "Zomato-Android-Merchant",
                            ).cache?.evictAll()
                            NetworkClientFactory.getNonPinningClient(
                                "Zomato-Android-Merchant",
                            ).cache?.evictAll()
                        } catch (e23: Exception) {
                            l0.J("MerchantLogger", "Error occured", e23)
                        }
                    } else if (errorData?.code == 1020 || errorData?.code == 715) {
                        // These two codes stop the socket service and clear preferences but leave
                        // the client caches alone.
                        ApiErrorHandler.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    } else if (response.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                    if (errorData?.displayData != null) {
                        // This displayData replaces the blocking error set near the top of the
                        // function.
                        ApiErrorHandler.setBlockingError(errorData.displayData)
                        error401Handled = true
                    }
                }
            } catch (ignored: JsonSyntaxException) {
                // On a malformed body errorData stays null and userMsg keeps the repository
                // default, so only the status code is known here.
                if (response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                // The payload is three strings: the parser message cut to 85 characters, the
                // request URL cut to 100 (a 140-character URL keeps its first 100), and
                // PartnerSettings.getResId().
                val displayInfo = arrayOfNulls<String>(3)
                displayInfo[0] = "ErrorResponse: " + ignored.message?.take(85)
                var url: String = response.raw().request.url.toString()
                url = url.substring(0, Math.min(url.length, 100))
                displayInfo[1] = url
                displayInfo[2] = PartnerSettings.getResId()
                AnalyticsEvent(
                    "api_contract_breach_error",
                    displayInfo,
                ).send()
                l0.J(
                    repo.TAG,
                    "Error occured",
                    JsonSyntaxException(ignored.message.toString()).apply {
                        // The new exception keeps the original stack trace and cause, so it points
                        // to the same failure site.
                        stackTrace = ignored.stackTrace
                        initCause(ignored.cause)
                    },
                )
                // Returns early and skips the 401 check below, since a 401 was already handled
                // just above.
                return Result.failure(ServerException(userMsg, errorData, response.code()))
            }
            // Also covers a 401 with no error body, where the parsing block is skipped entirely.
            if (!error401Handled && response.code() == 401) {
                ApiErrorHandler.applyElsaVoSync(true)
            }
            Result.failure(ServerException(userMsg, errorData, response.code()))
        }
    } catch (t: Throwable) {
        // Cancellation is rethrown so coroutine cancellation still propagates instead of becoming
        // a failure result.
        when (t) {
            is CancellationException -> throw t
            is NoConnectivityException -> Result.failure(t)
            else -> {
                t.printStackTrace()
                // The original throwable becomes the cause of the IOException, whose message is
                // the repository's error message.
                Result.failure(IOException(this.errorMessage, t))
            }
        }
    }
}
