/*
 * Sends share-feedback data through the settings API and turns the HTTP response into a Result.
 * Each returned response first updates the server time offset, the saved auth token and the global
 * blocking error. On failure, the error body is parsed with Gson, and its code can expire the
 * session, clear stored config, stop the socket service or cancel calls on both network clients. A
 * body that fails to parse is reported as an analytics event and logged. Thrown errors other than
 * NoConnectivityException are wrapped in IOException.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.MerchantApp
import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.ShareFeedbackData
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * Success carries the body, or Unit when the body is null, so a success never holds null.
 */
suspend fun BaseRepo.safeShareFeedback(settingsRepo: SettingsRepo, data: ShareFeedbackData): Result<Any?> {
    return try {
        val response = settingsRepo.settingsAPI.shareFeedback(data)
        // This runs before isSuccessful is checked, so error responses also refresh the time
        // offset and token.
        updateServerTimeOffset(response)
        saveAuthToken(response)
        val blockingError = getBlockingErrorData()
        // A blocking error with a null or blank title is stored as null.
        SettingsManager.setBlockingError(blockingError?.takeIf { !it.title.isNullOrBlank() })
        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit)
        } else {
            // This holds the default message and is replaced only when the parsed body has a
            // message.
            var errorMessage = getErrorMessage()
            var errorResponse: com.application.services.partner.data.ErrorResponse? = null
            var jsonException: com.google.gson.JsonSyntaxException? = null
            val errorBody = response.errorBody()
            if (errorBody == null) {
                // With no error body, only a 401 marks the session expired.
                if (response.code() == 401) { SettingsManager.setIsSessionExpired(true) }
            } else {
                try {
                    MerchantApp.getInstance()
                    val gson = GsonHolder.gson
                    // A JsonSyntaxException here skips the code handling and leaves errorResponse
                    // null. Other exceptions fall to the outer catch.
                    errorResponse = gson.fromJson(errorBody.charStream(), object : com.google.gson.reflect.TypeToken<com.application.services.partner.data.ErrorResponse>() {}.getType())
                    errorResponse?.message?.let { errorMessage = it }
                    val incident = errorResponse?.code
                    when (incident) {
                        // Codes 1020 and 715 stop the socket service and clear stored config.
                        1020, 715 -> { SettingsManager.stopSocketServiceFromApp(); ConfigManager.clearPreferences() }
                        1008 -> { SettingsManager.setIsSessionExpired(true) }
                        954, 955, 950 -> {
                            // The session counts as expired only when the server sent no display
                            // data.
                            SettingsManager.setIsSessionExpired(errorResponse?.displayData == null)
                            try {
                                // This cancels all queued and running calls on both clients. A
                                // failure here is only logged.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (ex: Exception) { l0.J("MerchantLogger", "Error occured", ex) }
                        }
                        else -> if (response.code() == 401) { SettingsManager.setIsSessionExpired(true) }
                    }
                    val dispData = errorResponse?.displayData
                    // Display data, when present, replaces the blocking error stored above.
                    if (dispData == null) { if (response.code() == 401) { SettingsManager.setIsSessionExpired(true) } }
                    else { SettingsManager.setBlockingError(dispData) }
                } catch (ex: com.google.gson.JsonSyntaxException) { jsonException = ex }
            }
            val jsonEx = jsonException
            if (jsonEx != null) {
                // The error body did not match the expected contract: report it
                if (response.code() == 401) { SettingsManager.setIsSessionExpired(true) }
                val eventParams = arrayOfNulls<String>(3)
                // The message is capped at 85 characters. A 140-character path is sent as its
                // first 100.
                eventParams[0] = "ErrorResponse: ${jsonEx.message?.take(85)}"
                val rawS = response.raw().request.url.encodedPath
                eventParams[1] = if (rawS.length >= 100) rawS.take(100) else rawS
                eventParams[2] = AppPreferences2.getResId()
                AnalyticsEvent("api_contract_breach_error", eventParams).track()
                // A fresh exception with the same message, stack trace and cause is logged in
                // place of the original.
                val nonStackEx = JsonSyntaxException(jsonEx.message.toString())
                nonStackEx.setStackTrace(jsonEx.stackTrace)
                nonStackEx.initCause(jsonEx.cause)
                l0.J(TAG, "Error occured", nonStackEx)
            }
            // After a parse failure, this carries the default message and a null errorResponse.
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (th: Throwable) {
        // Any other throwable, including one raised by the error handling above, is printed and
        // wrapped with the default message.
        when (th) {
            is NoConnectivityException -> Result.failure(th)
            else -> { th.printStackTrace(); Result.failure(IOException(getErrorMessage(), th)) }
        }
    }
}
