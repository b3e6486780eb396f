/*
 * Sends the delete request for an unverified contact and turns the outcome into a Result. Every
 * response first updates the server time offset, the auth token and the blocking error in
 * SettingsManager; only then is the HTTP status checked. A failed status goes to handleErrorBody,
 * which parses the error body and may expire the session, cancel running calls or clear stored
 * settings. Any thrown error becomes a failure as well, so callers only need to inspect the
 * Result.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.contactdetailszfb.data.DeleteUserRequest
import com.application.services.partner.screens.contactdetailszfb.service.ManageContactDetailsAPI
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

/**
 * Parses the error body of a failed response, reacts to known error codes
 * and builds the exception to return.
 */
private suspend fun BaseRepo.handleErrorBody(response: Response<*>): ServerException {
    // The generic message is used unless the parsed body supplies its own message.
    var message: String = getErrorMessage()
    var error: ErrorResponse? = null
    try {
        val errorBody: ResponseBody? = response.errorBody()
        // shown is non-null only when the parsed error has displayData, because that let is the
        // block's last expression. It is null when there is no body or no displayData.
        val shown: Unit? = if (errorBody == null) null else {
            error = MerchantApp.getGson().fromJson<ErrorResponse?>(
                errorBody.charStream(), ErrorResponseTypeToken().type
            )
            error?.getMessage()?.let { message = it }
            val errorCode: Int? = error?.getCode()
            // Error codes are checked first; the 401 status decides only when the code matches
            // none of the listed values.
            if (errorCode == 1008) {
                SettingsManager.setSessionExpired(true)
            } else if (errorCode == 955 || errorCode == 950 || errorCode == 954) {
                // The session is marked expired only when no displayData came with the error;
                // otherwise the blocking error shown below takes its place.
                SettingsManager.setSessionExpired(error?.displayData == null)
                try {
                    // The calls in flight on both clients are cancelled; a failure is logged and
                    // not rethrown, so the caller still gets a ServerException.
                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                }
            } else if (errorCode == 1020 || errorCode == 715) {
                SettingsManager.stopSocketServiceFromApp()
                ConfigManager.clearPreferences()
            } else if (response.code() == 401) {
                SettingsManager.setSessionExpired(true)
            }
            error?.displayData?.let { SettingsManager.setBlockingError(it) }
        }
        // A 401 with no body, or with a body lacking displayData, still marks the session expired.
        if (shown == null && response.code() == 401) SettingsManager.setSessionExpired(true)
    } catch (e: JsonSyntaxException) {
        if (response.code() == 401) SettingsManager.setSessionExpired(true)
        // The parse message is cut to 85 characters and the URL to 100, so a 150-character URL is
        // sent as its first 100 characters.
        AnalyticsEvent(
            "api_contract_breach_error", arrayOf(
                "ErrorResponse: " + e.message?.take(85),
                response.raw().request.url.toString().let { s -> if (s.length >= 100) s.take(100) else s },
                PartnerSettings.getResId()
            )
        ).send()
        l0.J(
            TAG,
            "Error occured",
            JsonSyntaxException(e.message.toString()).also {
                it.stackTrace = e.stackTrace
                it.initCause(e.cause)
            })
    }
    return ServerException(message, error, response.code())
}

/**
 * Removes an unverified contact from the contacts list.
 *
 * Wraps ManageContactDetailsAPI.deleteUnverifiedUser().
 * Returns the response body, or Unit when there is none, wrapped in a Result.
 */
internal suspend fun DeleteUnverifiedUserSafeCall(
    dispatcher: BaseRepo,
    service: ManageContactDetailsAPI,
    request: DeleteUserRequest,
): Result<Any?> {
    return try {
        val response = service.deleteUnverifiedUser(request)
        // These run for failed responses too, before the status is checked.
        dispatcher.updateServerTimeOffset(response)
        dispatcher.saveAuthToken(response)
        // A missing blocking error or one with a blank title is stored as null, which replaces any
        // earlier one.
        val blockingError = dispatcher.getBlockingErrorData().takeIf { !(it?.title.isNullOrBlank()) }
        SettingsManager.setBlockingError(blockingError)
        if (response.isSuccessful) {
            // A successful response with no body yields Unit, so the success value is never null.
            Result.success(response.body() ?: Unit)
        } else {
            Result.failure(dispatcher.handleErrorBody(response))
        }
    } catch (e: Throwable) {
        // NoConnectivityException passes through unchanged; any other error is wrapped in an
        // IOException carrying the generic message, with the original as its cause.
        if (e is NoConnectivityException) Result.failure(e)
        else { e.printStackTrace(); Result.failure(IOException(dispatcher.getErrorMessage(), e)) }
    }
}
