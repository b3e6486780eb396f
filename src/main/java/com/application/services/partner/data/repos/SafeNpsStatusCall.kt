/*
 * Calls setNPSStatus for a BaseRepo, records the server time offset and auth token, and turns the
 * HTTP response into a Result. A successful response wraps its body. Any other response has its
 * error body parsed into ErrorResponse, triggers side effects chosen by the error code or HTTP
 * status, and ends as a ServerException failure. Any Throwable raised along the way, including one
 * from the error handling itself, goes to handleNetworkFailure.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * Sends the NPS status and maps the response into a [Result], handling the server's error codes.
 */
suspend fun BaseRepo.safeNpsStatusCall(
    repo: TabbedActivityRepo,
    id: Int,
): Result<Any?> {
    try {
        val response = repo.api.setNPSStatus(id)
        updateServerTimeOffset(response)
        saveAuthToken(response)

        // This runs before the status check. It passes the repo's blockingErrorData only when its
        // title is non-blank; otherwise it passes null.
        SettingsManager.setBlockingError(
            blockingErrorData?.takeIf { it.title?.isNotBlank() == true }
        )

        if (response.isSuccessful) {
            // A null body maps to Unit, so a successful empty response still yields a non-null
            // success value.
            return Result.success(response.body() ?: Unit)
        } else {
            var errorResponse: ErrorResponse? = null
            // This shadows the repo's errorMessage as a fallback, and a server-supplied message in
            // the error body replaces it.
            var errorMessage = errorMessage
            var exception: JsonSyntaxException? = null
            // Only JsonSyntaxException is caught here, so other failures while reading the body
            // reach the outer catch and become an IOException.
            try {
                response.errorBody()?.charStream()?.let {
                    errorResponse =
                        GsonHolder.gson.fromJson(it, object : TypeToken<ErrorResponse>() {}.type)
                    errorResponse?.message?.let { errorMessage = it }
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        955,
                        950,
                        954,
                            -> {
                            // For example, if code 950 comes with displayData, applyElsaVoSync
                            // receives false; without displayData it receives true.
                            val isSholayNotNull = errorResponse?.displayData != null
                            SettingsManager.applyElsaVoSync(!isSholayNotNull)

                            // A failure while evicting is passed to l0.J and not rethrown, so the
                            // error mapping still completes.
                            try {
                                /**
                                 * Clearing connection pool.
                                 * */
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        1020,
                        715,
                            -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> {
                            // This branch also handles a body whose code is null or not listed
                            // above, and it acts only on HTTP 401.
                            if (response.code() == 401)
                                SettingsManager.applyElsaVoSync(true)
                        }
                    }
                }
            } catch (e: JsonSyntaxException) {
                exception = e
            }

            // Runs only when the error body was malformed JSON.
            exception?.run {
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }

                // The message is cut to 85 characters and the request path to 100 for the
                // analytics event.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${message?.take(85)}",
                        response.raw().request.url.encodedPath.take(100),
                        AppPreferences2.getResId()
                    )
                ).send()
                // The wrapper copies the caught exception's stack trace and cause, so the logged
                // error points at the original parse site.
                l0.J(TAG, "Error occured", JsonSyntaxException(message.toString()).apply {
                    stackTrace = this@run.stackTrace
                    initCause(this@run.cause)
                })
            } ?: run {
                // Parsed displayData becomes the blocking error; without it, a 401 still calls
                // applyElsaVoSync(true).
                errorResponse?.displayData?.let {
                    SettingsManager.setBlockingError(it)
                } ?: run {
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
            }

            // Every non-successful response ends here with the resolved message, the parsed error
            // (possibly null) and the HTTP code.
            return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (e: Throwable) {
        return handleNetworkFailure(e)
    }
}

/**
 * NoConnectivityException passes through unchanged; any other Throwable is printed and wrapped in
 * an IOException carrying the repo's errorMessage.
 */
private fun BaseRepo.handleNetworkFailure(e: Throwable): Result<Any?> = when (e) {
    is NoConnectivityException -> Result.failure(e)
    else -> {
        e.printStackTrace()
        Result.failure(IOException(errorMessage, e))
    }
}
