/*
 * Fetches winback dispute options for a restaurant and city through supportApi and wraps the
 * outcome in a Result. Every response first updates the server time offset, the auth token and the
 * stored blocking error. A successful body becomes a success. Otherwise the error body is parsed
 * with Gson into an ErrorResponse, whose code triggers side effects in SettingsManager, the
 * network clients or ConfigManager, and a ServerException is returned. Thrown errors become
 * failures.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.WinbackRaiseConcern
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun SupportRepository.fetchWinbackDisputeOptions(
    resId: String,
    resCityId: String
): Result<WinbackRaiseConcern> {
    try {
        val response = supportApi.getWinbackDisputeOption(resId, resCityId)
        updateServerTimeOffset(response)
        saveAuthToken(response)
        // A blocking error with a null or blank title is cleared to null, not stored. This runs
        // before the success check, and a failing response can later replace it with its
        // displayData.
        val blockingErrorData = getBlockingErrorData()
        SettingsManager.setBlockingError(
            if (blockingErrorData != null && !blockingErrorData.title.isNullOrBlank()
            ) blockingErrorData else null
        )
        if (response.isSuccessful) {
            val body = response.body() ?: (Unit as WinbackRaiseConcern)
            return Result.success(body)
        }
        // The local copy starts from the repository's default message and is replaced by the
        // server's message once the error body is parsed.
        var errorMessage = this.errorMessage
        var errorResponse: ErrorResponse? = null
        try {
            // Non-null only when the error response carried display data that was passed on
            val blockingErrorShown = response.errorBody()?.let { errorBody ->
                MerchantApp.instance
                errorResponse = MerchantApp.gson
                    .fromJson(errorBody.charStream(), ErrorResponseTypeToken().type)
                errorResponse?.message?.let { errorMessage = it }
                val errorCode = errorResponse?.code
                if (errorCode == 1008) {
                    SettingsManager.applyElsaVoSync(true)
                } else if (errorCode == 955 || errorCode == 950 || errorCode == 954) {
                    // True only when the error response carries no displayData.
                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                    // A failure while cancelling is caught here, so the parsed message and
                    // displayData are still used afterward.
                    try {
                        NetworkClientFactory.getPinningClient("Sample-Android-Merchant").dispatcher.cancelAll()
                        NetworkClientFactory.getNonPinningClient("Sample-Android-Merchant").dispatcher.cancelAll()
                    } catch (exception: Exception) {
                        l0.J("MerchantLogger", "Error occured", exception)
                    }
                } else if (errorCode == 1020 || errorCode == 715) {
                    SettingsManager.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                } else {
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
                errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
            }
            if (blockingErrorShown == null && response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
        } catch (exception: JsonSyntaxException) {
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            // The analytics payload has three fields: the parse error text (the message is cut to
            // 85 characters), the request URL (a 150-character URL keeps its first 100) and the
            // current resId.
            val data = arrayOfNulls<String>(3)
            data[0] = "ErrorResponse: " + exception.message?.take(85)
            val url = response.raw().request.url.toString()
            data[1] = if (url.length >= 100) url.take(100) else url
            data[2] = PartnerSettings.resId
            AnalyticsEvent("api_contract_breach_error", data).track()
            val tag = TAG
            val message = exception.message.toString()
            val jsonSyntaxException = JsonSyntaxException(message)
            jsonSyntaxException.setStackTrace(exception.stackTrace)
            jsonSyntaxException.initCause(exception.cause)
            l0.J(tag, "Error occured", jsonSyntaxException)
        }
        // The errorResponse is null when the body was missing or could not be parsed.
        return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
    } catch (error: Throwable) {
        if (error is NoConnectivityException) {
            return Result.failure(error)
        }
        error.printStackTrace()
        // Here errorMessage is the repository's own property, because the local copy is scoped to
        // the try block.
        return Result.failure(IOException(errorMessage, error))
    }

}
