/*
 * Sends a payout-day preference update and turns the HTTP outcome into a Result. Before checking
 * success, it records the server time offset, saves the auth token and refreshes the stored
 * blocking error from the response. On failure it parses the error body as ErrorResponse, changes
 * session and settings state for specific error codes, and returns a ServerException carrying the
 * message, the parsed body and the HTTP status. Thrown errors become failures, except
 * cancellation, which is rethrown.
 */
package com.application.services.partner.soa

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.soa.soa.data.request.PayoutDayPreferenceRequest
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * baseRepo is used only for its TAG when logging a malformed error body; the other steps call
 * BaseRepo's static helpers.
 */
suspend fun safeUpdatePayoutDayPreference(baseRepo: BaseRepo, repo: SOARepository, request: PayoutDayPreferenceRequest): Result<BaseResponse> {
    return try {
        val response = repo.networkSource.updatePayoutDayPreference(request)
        BaseRepo.updateServerTimeOffset(response)
        BaseRepo.saveAuthToken(response)
        val blockingErrorData = BaseRepo.getBlockingErrorData()
        // A blocking error whose title is null or blank is cleared rather than stored.
        SettingsManager.setBlockingError(
            if (blockingErrorData == null || blockingErrorData.title.isNullOrBlank()) null else blockingErrorData
        )

        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit as BaseResponse)
        } else {
            // This is the fallback message; a parsed errorResponse.message replaces it.
            var serverMsg: String? = BaseRepo.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            // Set to 1 when the error body supplies displayData, which suppresses the later 401
            // fallback.
            var error = 0

            try {
                response.errorBody()?.let { body ->
                    errorResponse = MerchantApp.gson.fromJson<ErrorResponse>(
                        body.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse?.message?.let { serverMsg = it }

                    when {
                        // Only the first matching branch runs, so a 401 status reaches its branch
                        // only when the parsed code is none of 1008, 950, 954, 955, 1020 or 715.
                        errorResponse?.code == 1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        errorResponse?.code == 955 || errorResponse?.code == 950 || errorResponse?.code == 954 -> {
                            // For 950, 954 and 955 the flag is true only when no displayData came
                            // back; in-flight calls on both clients are then cancelled.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (ex: Exception) {
                                l0.J("MerchantLogger", "Error occured", ex)
                            }
                        }
                        // Codes 1020 and 715 stop the socket service and clear the config
                        // preferences.
                        errorResponse?.code == 1020 || errorResponse?.code == 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        response.code() == 401 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }

                    // Any displayData overrides the blocking error set earlier, even for codes
                    // handled above.
                    errorResponse?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                        error = 1
                    }
                }

                // No display data was shown for this error
                if (error == 0 && response.code() == 401) {
                    // This also runs when errorBody() is null, because the check sits outside the
                    // let block.
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // A malformed body skips the code handling, so 401 is handled here; serverMsg
                // keeps its fallback and errorResponse stays null.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The message is cut to 85 characters and the URL to 100.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.toString().take(100),
                        PartnerSettings.resId
                    )
                ).send()
                // A new JsonSyntaxException is logged, with the message, stack trace and cause
                // copied from the original.
                l0.J(baseRepo.TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                })
            }

            // Example: a 403 with body code 715 and message "x" clears the preferences, then fails
            // with ServerException("x", parsed body, 403).
            Result.failure(ServerException(serverMsg.orEmpty(), errorResponse, response.code()))
        }
    } catch (t: Throwable) {
        // Rethrowing lets coroutine cancellation propagate instead of becoming a failed Result.
        if (t is CancellationException) throw t
        // It is kept unwrapped, so callers can check its type directly.
        if (t is NoConnectivityException) {
            Result.failure(t)
        } else {
            t.printStackTrace()
            // Any other throwable, including one raised while handling the response above, is
            // wrapped in an IOException with the generic message and the original as its cause.
            Result.failure(IOException(BaseRepo.getErrorMessage(), t))
        }
    }
}
