/*
 * Calls the document-upload pre-signed URL endpoint and reports the outcome as a Result instead of
 * throwing. Every HTTP response first updates the server time offset, the stored auth token and
 * the blocking error, before success or failure is checked. A failed response has its error body
 * parsed with Gson into ErrorResponse, which may mark auth as expired, cancel in-flight requests
 * or clear preferences, and then yields a ServerException with the message, the parsed error and
 * the HTTP code. NoConnectivityException is returned unchanged, and any other thrown exception
 * becomes an IOException carrying the generic error message.
 */
package com.application.services.partner.epicentre.meetingsTracker.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.DocUploadPreSignedUrlResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.FileUploadHelperApi
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun safeGetDocUploadPreSignedUrl(
    repo: BaseRepo,
    api: FileUploadHelperApi,
    resId: String,
    accountId: String
): Result<DocUploadPreSignedUrlResponse?> {
    return try {
        val response = api.getDocUploadPreSignedUrl(resId, accountId)
        BaseRepo.updateServerTimeOffset(response)
        BaseRepo.saveAuthToken(response)
        // Passes null unless the stored blocking error has a non-blank title.
        SettingsManager.setBlockingError(BaseRepo.getBlockingErrorData().takeUnless { it?.title.isNullOrBlank() })

        if (response.isSuccessful) {
            // An empty body is cast to the expected type; that cast fails and ends up as an IOException below
            Result.success(response.body() ?: Unit as DocUploadPreSignedUrlResponse)
        } else {
            // Starts as the generic message and is replaced only when the parsed error body
            // supplies its own message.
            var errorMsg: String? = BaseRepo.getErrorMessage()
            var errorResponse: ErrorResponse? = null

            try {
                val handled = response.errorBody()?.let { errorBody ->
                    MerchantApp.getInstance()
                    errorResponse = MerchantApp.gson.fromJson<ErrorResponse>(
                        errorBody.charStream(), object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorMsg = errorResponse?.getMessage() ?: errorMsg

                    // The parsed error code takes priority over the HTTP status; the HTTP 401
                    // status is checked only in the else branch.
                    when (errorResponse?.getCode()) {
                        1008 -> {
                            SettingsManager.setAuthExpired(true)
                        }

                        955, 950, 954 -> {
                            // The session counts as expired only when the error has no
                            // displayData; pending and running requests on both network clients
                            // are cancelled either way.
                            SettingsManager.setAuthExpired(errorResponse?.displayData == null)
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

                        else -> {
                            // For example, code 500 with HTTP 401 still marks auth as expired.
                            if (response.code() == 401) {
                                SettingsManager.setAuthExpired(true)
                            }
                        }
                    }

                    // Overrides the blocking error set before the status check; the Unit result
                    // makes handled non-null only when displayData exists.
                    errorResponse?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                        Unit
                    }
                }
                // No error body or nothing to display
                if (handled == null && response.code() == 401) {
                    SettingsManager.setAuthExpired(true)
                }
            } catch (e: JsonSyntaxException) {
                // Malformed error JSON still honours HTTP 401.
                if (response.code() == 401) {
                    SettingsManager.setAuthExpired(true)
                }
                // The parser message is cut to 85 characters and the request URL to 100, which
                // keeps the event fields short.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + e.message?.take(85),
                        response.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it },
                        AppPreferences2.getResId()
                    )
                ).send()

                l0.J(
                    repo.TAG,
                    "Error occured",
                    JsonSyntaxException(e.message.toString()).apply {
                        // Copies the original stack trace and cause into the new exception so the
                        // logged trace still points to where parsing failed.
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    }
                )
            }

            // errorResponse stays null when there was no error body or it failed to parse.
            Result.failure(ServerException(errorMsg.orEmpty(), errorResponse, response.code()))
        }
    } catch (e: Throwable) {
        // Other exceptions raised while reading the error body also end up here.
        when (e) {
            is NoConnectivityException -> Result.failure(e)
            else -> {
                e.printStackTrace()
                Result.failure(IOException(BaseRepo.getErrorMessage(), e))
            }
        }
    }
}
