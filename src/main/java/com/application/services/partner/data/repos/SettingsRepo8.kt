/*
 * Wraps the settings API call that starts logging out of all devices and turns its outcome into a
 * Result. The single function first records the server time offset and auth token from the
 * response and refreshes the blocking error, then returns the body on success. On an error status
 * it parses the error body as ErrorResponse, runs device-side handling chosen by the error code or
 * a 401 status, and fails with a ServerException. Malformed error JSON is reported to analytics,
 * and thrown errors also become failures.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

internal suspend fun logoutFromAllDevicesInitSafeApiCall(
    baseRepo: BaseRepo,
    repo: SettingsRepo,
    request: InitiateSfaRequest
): Result<InitiateSFAResponse> {
    return try {
        val response = repo.settingsAPI.logoutFromAllDevicesInit(request)
        // These run before the success check, so the time offset and token are updated for error
        // responses as well as successful ones.
        baseRepo.updateServerTimeOffset(response)
        baseRepo.saveAuthToken(response)

        // Only a blocking error with a non-blank title is shown
        val errorData = baseRepo.blockingErrorData
        SettingsManager.setBlockingError(
            errorData?.title?.takeIf { it.isNotBlank() }?.let { errorData }
        )

        if (response.isSuccessful) {
            Result.success(response.body() ?: (Unit as InitiateSFAResponse))
        } else {
            // Starts as the repo's generic message and is replaced by the server's message when
            // the parsed error body has one.
            var errorMessage = baseRepo.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                // displayed ends up non-null only when an error body exists and its parsed
                // displayData is non-null, because the block's value comes from the displayData
                // let below.
                val displayed = response.errorBody()?.let { errorBody ->
                    val parsed = GsonHolder.gson.fromJson<ErrorResponse>(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse = parsed
                    parsed?.message?.let { errorMessage = it }

                    // Server error codes that need extra handling on the device
                    when (parsed?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(isLogoutCall = true)
                        }

                        955,
                        950,
                        954 -> {
                            // The sync counts as a logout only when the server sent no displayData
                            // to show instead.
                            SettingsManager.applyElsaVoSync(isLogoutCall = parsed?.displayData == null)
                            try {
                                // Cancels queued and running calls on both shared OkHttp clients;
                                // a failure here is caught so the error handling still finishes.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        1020,
                        715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(isLogoutCall = true)
                            }
                        }
                    }

                    parsed?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                        Unit
                    }
                }

                // With no body or no displayData, a 401 still triggers the logout sync, so a 401
                // can reach it both here and in the else branch above.
                if (displayed == null && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(isLogoutCall = true)
                }
            } catch (e: JsonSyntaxException) {
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(isLogoutCall = true)
                }

                // log analytics
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.toString().let { requestUrl ->
                            if (requestUrl.length >= 100) {
                                requestUrl.take(100)
                            } else {
                                requestUrl
                            }
                        },
                        PartnerSettings.getResId()
                    )
                ).track()

                // Rebuilds the exception from its message, so a null message becomes the text
                // "null", and copies over the original stack trace and cause.
                val error = JsonSyntaxException(e.message.toString())
                error.stackTrace = e.stackTrace
                error.initCause(e.cause)
                l0.J(baseRepo.TAG, "Error occured", error)
            }
            // Both the parsed and the unparsed error paths end here with the HTTP status code
            // attached.
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (t: Throwable) {
        // Connectivity failures are passed through unchanged, while any other throwable is wrapped
        // in an IOException that carries the generic error message.
        when (t) {
            is NoConnectivityException -> {
                Result.failure(t)
            }

            else -> {
                t.printStackTrace()
                Result.failure(IOException(baseRepo.getErrorMessage(), t))
            }
        }
    }
}
