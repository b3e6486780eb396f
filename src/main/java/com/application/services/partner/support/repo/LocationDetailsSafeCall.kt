/*
 * Wraps a location-details API call for any BaseRepo in a Result, turning HTTP and network
 * failures into typed exceptions. After every response it updates the server time offset and auth
 * token, and refreshes the blocking error in SettingsManager, before checking for success. On
 * failure it parses the error body as ErrorResponse and, depending on its code, triggers
 * applyElsaVoSync, cancels in-flight requests on both network clients, or stops the socket service
 * and clears config preferences. Bodies that cannot be parsed are sent as an analytics event and
 * logged.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.LocationDetailsRequest
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * Anything thrown inside, including from the side-effect calls and the parse handler, is caught by
 * the outer catch and returned as a failure rather than rethrown.
 */
suspend fun BaseRepo.getLocationDetailsSafe(
    supportApi: SupportAPI,
    request: LocationDetailsRequest
): Result<LocationDetailsRequest> {
    return try {
        val response = supportApi.getLocationDetails(request)
        // This and the next call run before the success check, so error responses also update the
        // offset and token.
        updateServerTimeOffset(response)
        saveAuthToken(response)
        // Blocking error without a title is cleared
        SettingsManager.setBlockingError(blockingErrorData?.takeIf { it.title?.isNotEmpty() == true })
        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit as LocationDetailsRequest)
        } else {
            // Starts from the repo's default message and is replaced only when the parsed body
            // carries a non-null message.
            var errorMessage = errorMessage
            var error: ErrorResponse? = null

            val errBody = response.errorBody()
            if (errBody == null) {
                // With no error body, a 401 is the only case that triggers applyElsaVoSync.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } else {
                try {
                    val gson = MerchantApp.getGson()
                    // The body stream is read once here, so the error body cannot be consumed
                    // again after this parse.
                    val mError = gson.fromJson<ErrorResponse>(errBody.charStream(), object : TypeToken<ErrorResponse?>() {}.type)
                    mError?.message?.let { errorMessage = it }
                    val displayDetails = mError?.displayData

                    when (mError?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        955, 954, 950 -> {
                            // Sync is applied only when the error has no display data; otherwise
                            // that display data becomes the blocking error further down.
                            SettingsManager.applyElsaVoSync(displayDetails == null)
                            try {
                                // Any failure while cancelling is logged and swallowed, so the
                                // ServerException is still returned.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (ex: Exception) {
                                l0.J("MerchantLogger", "Error occured", ex)
                            }
                        }

                        715, 1020 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                    // For an HTTP 401 without display data, this repeats the applyElsaVoSync call
                    // already made in the else branch above.
                    if (displayDetails != null) {
                        SettingsManager.setBlockingError(displayDetails)
                    } else {
                        if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                    error = mError

                } catch (ex: JsonSyntaxException) {
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    // The event payload holds the parse message cut to 85 characters, the request
                    // URL cut to 100 characters, and the stored resId.
                    val hm = arrayOfNulls<String>(3)
                    hm[0] = "ErrorResponse: " + ex.message?.take(85)
                    val url = response.raw().request.url.toString()
                    hm[1] = if (url.length >= 100) url.take(100) else url
                    hm[2] = AppPreferences.resId
                    AnalyticsEvent("api_contract_breach_error", hm).send()
                    // Re-wrap so the logged exception carries the original trace and cause
                    val wrapped = JsonSyntaxException(ex.message.toString())
                    wrapped.stackTrace = ex.stackTrace
                    wrapped.initCause(ex.cause)
                    l0.J(TAG, "Error occured", wrapped)
                }
            }


            // error stays null when there was no body or parsing failed, while the HTTP status
            // code is always passed.
            Result.failure(
                ServerException(
                    errorMessage,
                    error,
                    response.code()
                )
            )
        }
    } catch (e: Throwable) {
        // NoConnectivityException is returned unchanged, while every other throwable is wrapped in
        // an IOException carrying the repo's error message.
        when (e) {
            is NoConnectivityException -> {
                Result.failure(e)
            }
            else -> {
                e.printStackTrace()
                Result.failure(IOException(errorMessage, e))
            }
        }
    }
}
