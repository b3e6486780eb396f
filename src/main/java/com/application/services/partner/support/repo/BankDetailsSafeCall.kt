/*
 * Fetches bank details from the support API and turns every outcome into a Result. Whatever the
 * status, each response first has its auth token and server time offset stored through BaseRepo,
 * and the repo's blocking error is copied into SettingsManager. A successful response yields its
 * body. An error response has its body parsed with Gson into ErrorResponse, whose code picks
 * session side effects, and becomes a ServerException carrying the message, the parsed response
 * and the HTTP status.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Throws only on cancellation: every other outcome, including network and parsing failures, comes back as a Result,
 * with NoConnectivityException passed through unwrapped.
 */
suspend fun safeCallBankDetails(
        baseRepository: BaseRepo,
        supportApi: SupportAPI
): Result<BankDetailsResponse> {
    // Everything after the call sits inside this try, so exceptions from saving, syncing or
    // parsing land in the outer catch, except JsonSyntaxException, which is handled inside.
    return try {
        val response = supportApi.getBankDetails()
        baseRepository.saveAuthToken(response)
        baseRepository.updateServerTimeOffset(response)
        var blockingErrorData: ErrorDisplayData? = BaseRepo.getBlockingErrorData()
        // A blocking error with a null or blank title is dropped, so SettingsManager is cleared
        // rather than given an untitled error.
        if (blockingErrorData != null &&
                        (blockingErrorData.title == null || blockingErrorData.title.isNullOrBlank())
        ) {
            blockingErrorData = null
        }
        // This runs before the success check, so a successful response also resets the stored
        // blocking error.
        SettingsManager.setBlockingError(blockingErrorData)
        if (response.isSuccessful) {
            // A missing body is cast from Unit; the failing cast ends up as an IOException below
            Result.success(response.body() ?: Unit as BankDetailsResponse)
        } else {
            // This default message is replaced only when the error body parses and carries a
            // non-null message.
            var errorMessage = baseRepository.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                var blockingErrorShown = false
                val errorBody = response.errorBody()
                // With no error body, parsing is skipped, and a 401 status is still handled by the
                // check after this block.
                if (errorBody != null) {
                    errorResponse =
                            MerchantApp.gson.fromJson(
                                    errorBody.charStream(),
                                    ErrorResponseType().getType()
                            )
                    errorResponse?.message?.let { errorMessage = it }
                    // Only one branch runs per code. For example, code 954 syncs as a logout only
                    // when no display data came back, then cancels calls on both clients.
                    val code = errorResponse?.code
                    if (code == 1008) {
                        SettingsManager.applyElsaVoSync(
                                isLogoutCall = true
                        )
                    } else if (code == 955 || code == 950 || code == 954) {
                        SettingsManager.applyElsaVoSync(
                                isLogoutCall = errorResponse?.errorDisplayData == null
                        )
                        // Failures while cancelling are caught here, so they cannot turn this
                        // ServerException into an IOException.
                        try {
                            // Cancel running calls on both network clients
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    } else if (code == 1020 || code == 715) {
                        // Codes 1020 and 715 start no sync here, but a 401 status without display
                        // data still gets one after this block.
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    } else if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(
                                isLogoutCall = true
                        )
                    }
                    val errorDisplayData = errorResponse?.errorDisplayData
                    // Display data overrides the blocking error set earlier, and marking it shown
                    // suppresses the 401 logout below.
                    if (errorDisplayData != null) {
                        SettingsManager.setBlockingError(errorDisplayData)
                        blockingErrorShown = true
                    }
                }
                if (!blockingErrorShown && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(
                            isLogoutCall = true
                    )
                }
            } catch (e: JsonSyntaxException) {
                // A malformed error body still syncs as a logout on 401, and errorResponse stays
                // null, so the failure keeps the default message.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(
                            isLogoutCall = true
                    )
                }
                // The path is capped at 100 characters and the parser message at 85 before
                // tracking.
                val requestPath = response.raw().request.url.encodedPath
                AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                                "ErrorResponse: " + e.message?.take(85),
                                if (requestPath.length >= 100) requestPath.take(100) else requestPath,
                                AppPreferences2.getUserId()
                        )
                ).track()
                // This copy keeps the parser's message, stack trace and cause.
                val loggedException = JsonSyntaxException(e.message.toString())
                loggedException.stackTrace = e.stackTrace
                loggedException.initCause(e.cause)
                l0.J(baseRepository.TAG, "Error occured", loggedException)
            }
            // This point is reached whether or not the error body parsed.
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (t: Throwable) {
        // Cancellation is rethrown so coroutine cancellation propagates to the caller.
        if (t is CancellationException) throw t
        // The exception is returned unwrapped, so its type stays visible in the Result.
        if (t is NoConnectivityException) {
            Result.failure(t)
        } else {
            t.printStackTrace()
            // Anything else, such as the cast failure on a missing body, is wrapped with the
            // repo's default message and kept as the cause.
            Result.failure(IOException(baseRepository.getErrorMessage(), t))
        }
    }
}
