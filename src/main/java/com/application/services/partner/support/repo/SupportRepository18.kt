/*
 * Posts a support complaint feedback request and turns every outcome into a Result instead of
 * throwing. Once a response arrives, it refreshes the server time offset, the saved auth token and
 * the blocking error state, then returns the body on success. On an HTTP error it parses the error
 * body with Gson into an ErrorResponse and takes its message. The app error code then decides the
 * session side effects: logout, cancelling in-flight requests on both network clients, or stopping
 * the socket service and clearing config preferences. Thrown errors become failures, with
 * connectivity errors kept as they are and all others wrapped in IOException.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun postComplaintFeedbackSafe(
    baseRepo: BaseRepo,
    repository: SupportRepository,
    request: SupportFeedbackRequest,
): Result<FeedbackResponse> {
    // Declared outside the inner try, so it stays null when there is no error body or parsing
    // fails, and the ServerException then carries null.
    var errorResponse: ErrorResponse? = null
    return try {
        val response = repository.supportApi.postComplaintFeedback(request)
        BaseRepo.updateServerTimeOffset(response)
        BaseRepo.saveAuthToken(response)
        val blockingErrorData = BaseRepo.getBlockingErrorData()
        // A blocking error whose title is null or blank clears the stored blocking error instead
        // of setting it.
        SettingsManager.setBlockingError(if (blockingErrorData?.title.isNullOrBlank()) null else blockingErrorData)
        if (response.isSuccessful) {
            // A missing body is passed on as an empty response
            return Result.success(response.body() ?: FeedbackResponse(null, null, null, null, null, null))
        }
        var errorMessage = BaseRepo.getErrorMessage()
        val errorBody = response.errorBody()
        if (errorBody == null) {
            // Without an error body there is no app error code, so only HTTP 401 forces a logout.
            if (response.code() == 401) {
                SettingsManager.logoutUser(true)
            }
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        } else {
            try {
                errorResponse = MerchantApp.getGson().fromJson<ErrorResponse>(
                    errorBody.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type,
                )
                val message = errorResponse?.message
                if (message != null) {
                    errorMessage = message
                }
                // App error codes are checked before the HTTP status, and 401 is consulted only
                // for codes not listed here.
                when (errorResponse?.code) {
                    1008 -> {
                        SettingsManager.logoutUser(true)
                    }

                    955, 950, 954 -> {
                        SettingsManager.logoutUser(errorResponse?.displayData == null)
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    715, 1020 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    else -> if (response.code() == 401) {
                        SettingsManager.logoutUser(true)
                    }
                }
                if (errorResponse?.displayData != null) {
                    SettingsManager.setBlockingError(errorResponse?.displayData)
                } else if (response.code() == 401) {
                    SettingsManager.logoutUser(true)
                }
            } catch (e2: JsonSyntaxException) {
                // An unparseable error body still ends the session on HTTP 401.
                if (response.code() == 401) {
                    SettingsManager.logoutUser(true)
                }
                // Keeps at most the first 100 characters; a shorter string is used whole.
                val responseSnippet = response.raw().request.url.toString().let { body ->
                    if (body.length >= 100) body.take(100) else body
                }
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf("ErrorResponse: ${e2.message?.take(85)}", responseSnippet, AppPreferences2.getResId()),
                ).send()
                l0.J(
                    baseRepo.TAG,
                    "Error occured",
                    JsonSyntaxException(
                        e2.message.toString(),
                    ).apply {
                        stackTrace = e2.stackTrace
                        initCause(e2.cause)
                    },
                )
            }
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (e3: Throwable) {
        // Catches every Throwable, including any thrown by the SettingsManager calls above.
        when (e3) {
            is NoConnectivityException -> Result.failure(e3)
            else -> {
                e3.printStackTrace()
                Result.failure(IOException(BaseRepo.getErrorMessage(), e3))
            }
        }
    }
}
