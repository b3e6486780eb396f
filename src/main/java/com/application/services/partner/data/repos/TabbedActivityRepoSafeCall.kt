/*
 * Makes the tabs-config request and turns its outcome into a Result holding GenericBottomTabData.
 * After every HTTP response, whether or not it succeeded, it updates the repo's server time offset
 * and auth token and refreshes the blocking error in SettingsManager. On a non-success status it
 * parses the error body, resets session state according to the server error code or a 401, and
 * returns a ServerException. A JSON parse failure of that body is tracked as an analytics event
 * and logged. Anything thrown along the way becomes a failed Result instead of propagating.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.GenericBottomTabData
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun safeTabsConfigCall(
    tabbedActivityRepo: TabbedActivityRepo,
    repo: BaseRepo,
    firstArg: String,
    secondArg: String
): Result<GenericBottomTabData> {
    try {
        val response = tabbedActivityRepo.api.fetchTabsConfigV2(firstArg, secondArg)
        repo.updateServerTimeOffset(response)
        repo.saveAuthToken(response)
        // A blank or missing title counts as no blocking error, so setBlockingError is given null
        // and clears it.
        var blockingErrorData = repo.getBlockingErrorData()
        if (blockingErrorData?.title.isNullOrBlank()) {
            blockingErrorData = null
        }

        SettingsManager.setBlockingError(blockingErrorData)
        if (response.isSuccessful) {
            // An empty body falls back to Unit, which fails the cast and ends in the generic failure below
            return Result.success(response.body() ?: Unit as GenericBottomTabData)
        }

        // Starts as the repo's default message and is replaced only when the parsed body has a
        // non-null message.
        var errorMessage = repo.getErrorMessage()
        var errorResponse: ErrorResponse? = null
        try {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                errorResponse = GsonHolder.gson.fromJson(
                    errorBody.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type
                )
                errorResponse?.message?.let { errorMessage = it }

                // Server error codes decide how the session state is reset
                when (errorResponse?.code) {
                    1008 -> SettingsManager.applyElsaVoSync(true)
                    955, 950, 954 -> {
                        // The sync flag is true only when the error has no displayData; the
                        // cancelAll calls then stop every queued and running call on both clients,
                        // and any exception there is swallowed so the failure Result is still
                        // returned.
                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    else -> if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }

                // When present, displayData replaces the blocking error that was set from the repo
                // before the status check.
                val displayData = errorResponse?.displayData
                if (displayData != null) {
                    SettingsManager.setBlockingError(displayData)
                } else if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } else if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
        } catch (e: JsonSyntaxException) {
            // Here errorResponse is still null and errorMessage keeps its default, so the returned
            // ServerException carries neither.
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }

            val message = e.message
            // The message is cut to 85 characters and the path to 100; for example, a
            // 130-character path keeps its first 100.
            val errorString = "ErrorResponse: " + message?.take(85)
            val url = response.raw().request.url.encodedPath
            val responseError = if (url.length >= 100) url.take(100) else url
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(errorString, responseError, PartnerSettings.getResId())
            ).track()

            // Logged copy keeps the original trace and cause
            val breachException = JsonSyntaxException(e.message.toString())
            breachException.stackTrace = e.stackTrace
            breachException.initCause(e.cause)
            l0.J(repo.TAG, "Error occured", breachException)
        }

        // The HTTP status code travels with the exception.
        return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
    } catch (e: Throwable) {
        // Any throwable ends here, including the ClassCastException from an empty success body; a
        // NoConnectivityException is returned unwrapped.
        if (e is NoConnectivityException) {
            return Result.failure(e)
        }

        e.printStackTrace()
        // Every other error is wrapped in an IOException that carries the repo's default message
        // and keeps the original as its cause.
        return Result.failure(IOException(repo.getErrorMessage(), e))
    }
}
