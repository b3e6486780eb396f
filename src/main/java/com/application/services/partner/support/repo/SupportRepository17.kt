/*
 * Runs one chat-feedback POST and turns every outcome except coroutine cancellation into a Result
 * instead of a thrown exception. Every response first refreshes the auth token, the server time
 * offset and the blocking error. A failed response then has its error body parsed into
 * ErrorResponse, whose code picks session side effects, before a ServerException carries the
 * message, the parsed error and the HTTP status.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.requests.ChatFeedbackRequest
import com.application.services.partner.support.model.responses.FeedbackResponse2
import com.application.services.partner.support.network.SupportAPI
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
 * Posts chat feedback and wraps the outcome in a [Result].
 **/
 suspend fun BaseRepo.safeChatFeedBackCall(
    supportApi: SupportAPI,
     chatRequest: ChatFeedbackRequest
): Result<FeedbackResponse2> = try {
    val response = supportApi.postChatFeedBack(chatRequest)
    saveAuthToken(response)
    updateServerTimeOffset(response)
    val blockingErrorData = getBlockingErrorData()
    // Only a blocking error with a non-blank title is passed on; otherwise null is passed.
    SettingsManager.setBlockingError(blockingErrorData?.takeIf { !it.title.isNullOrBlank() })



    if (response.isSuccessful) {
        Result.success(response.body() ?: Unit as FeedbackResponse2)
    } else {
        var error: ErrorResponse? = null
        // Starts as the default message and is replaced only when the parsed body carries a
        // message.
        var errorMsg = getErrorMessage()
        try {
            // Takes the value of the lambda's last expression, the error's displayData, so it is
            // null when there is no error body or the body has no display data.
            val shownDisplayData = response.errorBody()?.let {
                error = MerchantApp.getGson()
                    .fromJson(
                        it.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                error?.message?.let { msg -> errorMsg = msg }
                // The branch is chosen by the code in the parsed body; the HTTP status is checked
                // only in the else branch.
                when (error?.code) {
                    1008 -> SettingsManager.applyElsaVoSync(isLogoutCall = true)
                    955, 950, 954 -> {
                        // The logout flag is true only when the server sent no display data.
                        SettingsManager.applyElsaVoSync(isLogoutCall = error?.displayData == null)
                        try {
                            // A failure while cancelling is caught here, so the display-data step
                            // below still runs.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (ex: Exception) {
                            l0.J("MerchantLogger", "Error occured", ex)
                        }
                    }
                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    else -> if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(isLogoutCall = true)
                    }
                }
                error?.displayData?.also { data ->
                    SettingsManager.setBlockingError(data)
                }
            }
            // A 401 whose body code falls to the else branch and has no display data reaches
            // applyElsaVoSync twice: once above and once here.
            if (shownDisplayData == null && response.code() == 401) {
                SettingsManager.applyElsaVoSync(isLogoutCall = true)
            }
        } catch (ex: JsonSyntaxException) {
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(isLogoutCall = true)
            }
            // The parser message is cut to 85 characters and the URL to 100, so a 150-character
            // URL is sent as its first 100.
            val errorMessage = "ErrorResponse: ${ex.message?.take(85)}"
            val url = response.raw().request.url.toString()
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    errorMessage,
                    if (url.length >= 100) url.take(100) else url,
                    PartnerSettings.getResId()
                )
            ).send()
            // The new exception copies the original's stack trace and cause, so the log keeps the
            // original trace.
            l0.J(TAG, "Error occured", JsonSyntaxException(ex.message.toString()).apply {
                stackTrace = ex.stackTrace
                initCause(ex.cause)
            })
        }

        Result.failure(
            ServerException(
                errorMsg,
                error,
                response.code()
            )
        )
    }
} catch (ex: NoConnectivityException) {
    // Passed through unchanged, so callers can tell lost connectivity from other failures.
    Result.failure(ex)
} catch (ex: CancellationException) {
    // Rethrown so that cancellation is not turned into a failed Result by the Throwable catch
    // below.
    throw ex
} catch (ex: Throwable) {
    ex.printStackTrace()
    // Keeps the original throwable as the cause, under the default error message.
    Result.failure(IOException(getErrorMessage(), ex))
}
