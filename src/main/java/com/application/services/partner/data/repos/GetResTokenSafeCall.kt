/*
 * Fetches a res token through SettingsAPI and turns the HTTP result into a Kotlin Result.
 * safeGetResToken always runs the auth-token save, server time offset update and blocking-error
 * refresh first, whether the call succeeded or not. It returns the body on success and otherwise
 * hands off to handleResTokenError. That function parses the error body and, by error code,
 * applies the sync flag, cancels network calls or clears stored state. It then always returns a
 * ServerException failure.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.login.ResTokenResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.SettingsAPI
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException

internal suspend fun BaseRepo.safeGetResToken(
    settingsApi: SettingsAPI,
    token: String
): Result<ResTokenResponse> {
    return try {
        val resTokenResponse = settingsApi.getResToken(token)
        saveAuthToken(resTokenResponse)
        updateServerTimeOffset(resTokenResponse)
        // A blocking error whose title is null or blank is stored as null, which clears it.
        val blockingError = getBlockingErrorData()?.let {
            if (it.title.isNullOrBlank()) null else it
        }
        SettingsManager.setBlockingErrorData(blockingError)

        if (resTokenResponse.isSuccessful) {
            val responseBody = resTokenResponse.body() ?: (Unit as ResTokenResponse)
            Result.success(responseBody)
        } else {
            handleResTokenError(resTokenResponse)
        }
    } catch (throwable: NoConnectivityException) {
        Result.failure(throwable)
    } catch (t: Throwable) {
        t.printStackTrace()
        // Any other failure, including one thrown inside handleResTokenError, becomes an
        // IOException with the default message and keeps the original as its cause.
        Result.failure(IOException(getErrorMessage(), t))
    }
}

private suspend fun BaseRepo.handleResTokenError(response: Response<ResTokenResponse>): Result<ResTokenResponse> {
    var errorResponse: ErrorResponse? = null
    // Keeps the default message unless the parsed body carries a non-null message.
    var errorMessage = getErrorMessage()
    try {
        val body = response.errorBody()
        if (body === null) {
            // A 401 with no parsable code still applies the sync.
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
        } else {
            val gson = GsonHolder.gson
            errorResponse = gson.fromJson(body.charStream(), ErrorResponseTypeToken().type)

            errorResponse?.message?.let { errorMessage = it }
            when (errorResponse?.code) {
                1008 -> SettingsManager.applyElsaVoSync(true)
                955, 950, 954 -> {
                    // The sync flag is true only without display data; for example, 955 with
                    // displayData gives false.
                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)

                    // Failures while touching the shared network clients are only logged
                    try {
                        // Cancels all queued and running calls on both clients' dispatchers.
                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }
                }

                1020, 715 -> {
                    // For 1020 and 715 the socket service is stopped before preferences are
                    // cleared.
                    SettingsManager.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                }

                else -> {
                    if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                }
            }

            val displayData = errorResponse?.displayData
            if (displayData != null) {
                SettingsManager.setBlockingErrorData(displayData)
            } else if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
        }
    } catch (errorResponseException: JsonSyntaxException) {
        // A malformed error body leaves errorResponse null, so the failure carries the default
        // message.
        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
        AnalyticsEvent(
            "api_contract_breach_error", arrayOf(
                "ErrorResponse: ${errorResponseException.message?.take(85)}",
                if (response.raw().request.url.toString().length >= 100
                ) response.raw().request.url.toString().take(100)
                else response.raw().request.url.toString(),
                PartnerSettings.resId
            )
        ).send()
        l0.J(TAG, "Error occured", JsonSyntaxException(errorResponseException.message.toString()).apply {
            stackTrace = errorResponseException.stackTrace
            initCause(errorResponseException.cause)
        })
    }
    // Carries the HTTP code, plus errorResponse, which is null when the body was missing or
    // unparsable.
    return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
}
