/*
 * Calls the logout endpoint and maps every outcome to a Result, applying session side effects on
 * the way. The base repo first records the server time offset and auth token from the raw
 * response, and the session's blocking error is refreshed before the status is checked. A
 * successful response yields its body. A failed one has its error body parsed with Gson, and the
 * parsed code and HTTP status decide whether to call applyElsaVoSync, cancel in-flight network
 * calls or clear preferences; malformed error JSON is reported as an analytics event. Connectivity
 * errors pass through unchanged, cancellation is rethrown and any other throwable becomes an
 * IOException.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.MerchantApp
import com.elsavo.network.GsonHolder
import com.application.services.partner.SessionManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.exception.ServerException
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
 * Extension on SettingsRepo that calls the logout endpoint and maps every outcome to a Result, so
 * callers never see a thrown exception other than cancellation.
 */
@Suppress("UNCHECKED_CAST")
suspend fun SettingsRepo.logoutMerchantSafeApiCall(
    repo: BaseRepo, forceLogout: Boolean
): Result<BaseResponse> {
    return try {
        // The boolean is sent as an integer: forceLogout true gives 1, false gives 0.
        val resp = settingsAPI.logoutMerchant(
            if (forceLogout) {
                1
            } else {
                0
            }
        )
        // These repo updates run before the status check, so they also happen for error responses.
        repo.updateServerTimeOffset(resp)
        repo.saveAuthToken(resp)
        val blockingErrorData = repo.blockingErrorData
        // A blocking error whose title is null or blank is replaced by null; for error responses,
        // the error body's displayData may overwrite this below.
        SessionManager.setBlockingError(
            blockingErrorData?.takeIf {
                it.title.isNullOrBlank().not()
            }
        )
        if (resp.isSuccessful) {
            val body = resp.body()
            // A missing body is passed on as an empty response
            Result.success(body ?: BaseResponse())
        } else {
            // errorResponse stays null if the body is absent or cannot be parsed, and
            // merchantMessage keeps the repo default unless the parsed body supplies a non-null
            // message.
            var errorResponse: ErrorResponse? = null
            var merchantMessage = repo.errorMessage
            try {
                val errorBody = resp.errorBody()
                // Without an error body, only a 401 status triggers applyElsaVoSync, and the
                // returned failure carries no ErrorResponse.
                if (errorBody == null) {
                    if (resp.code() == 401) {
                        SessionManager.applyElsaVoSync(true)
                    }
                    return Result.failure(ServerException(merchantMessage, null, resp.code()))
                }
                MerchantApp.getInstance()
                // The anonymous TypeToken subclass keeps the generic type for Gson; a malformed
                // body throws JsonSyntaxException, which is handled below.
                errorResponse = GsonHolder.gson.fromJson<ErrorResponse>(
                    errorBody.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type
                )
                errorResponse?.message?.let {
                    merchantMessage = it
                }
                // The branch is chosen by the code in the body, not by the HTTP status, and a null
                // code falls into else.
                when (errorResponse?.code) {
                    1008 -> {
                        SessionManager.applyElsaVoSync(true)
                    }
                    955, 950, 954 -> {
                        // Sync is requested only when the error has no displayData; for example,
                        // code 950 with displayData passes false here and that data is shown as a
                        // blocking error below.
                        SessionManager.applyElsaVoSync(errorResponse?.displayData == null)
                        // Cancellation failures are caught here so they cannot reach the outer
                        // Throwable handler, which would replace the ServerException with an
                        // IOException.
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    1020, 715 -> {
                        SessionManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    else -> {
                        if (resp.code() == 401) {
                            SessionManager.applyElsaVoSync(true)
                        }
                    }
                }
                // This runs for every parsed code, so with a 401 status and no displayData,
                // applyElsaVoSync can be called both in the else branch and again here.
                val displayData = errorResponse?.displayData
                if (displayData != null) {
                    SessionManager.setBlockingError(displayData)
                } else if (resp.code() == 401) {
                    SessionManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // A parse failure still honours a 401, and the returned ServerException then has a
                // null ErrorResponse and the default message.
                if (resp.code() == 401) {
                    SessionManager.applyElsaVoSync(true)
                }
                // The analytics fields are trimmed: the exception message to 85 characters and the
                // path to 100.
                val requestInfo = resp.raw().request.url.encodedPath
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        if (requestInfo.length >= 100) requestInfo.take(100) else requestInfo,
                        PartnerSettings.getResId()
                    )
                ).send()
                // Rebuilds the exception from its message, keeping the stack trace and cause,
                // before handing it to l0.J.
                val loggedException = JsonSyntaxException(e.message.toString())
                loggedException.stackTrace = e.stackTrace
                loggedException.initCause(e.cause)
                l0.J(repo.TAG, "Error occured", loggedException)
            }
            return Result.failure(ServerException(merchantMessage, errorResponse, resp.code()))
        }
    } catch (e: NoConnectivityException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of becoming a failed Result.
        throw e
    } catch (t: Throwable) {
        t.printStackTrace()
        // Any other throwable, such as one from the call itself, becomes an IOException with the
        // repo's default message and the original as its cause.
        Result.failure(IOException(repo.errorMessage, t))
    }
}
