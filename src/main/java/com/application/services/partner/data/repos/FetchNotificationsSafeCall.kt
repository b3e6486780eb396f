/*
 * Calls the notifications endpoint and turns every outcome into a Result. Before the status is
 * checked, the repo takes the server time offset and auth token from the response, and its
 * blocking error is republished only when it has a title. A non-success response has its error
 * body parsed into ErrorResponse, which supplies the message and a code that drives settings side
 * effects. When that parse fails, an analytics contract-breach event is tracked. Thrown errors
 * come back either as NoConnectivityException unchanged or wrapped in an IOException.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.NotificationsResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * Returns success with the body, or failure holding a ServerException with the HTTP status, the
 * connectivity exception or an IOException.
 */
suspend fun fetchNotificationsSafeCall(
    repo: BaseRepo,
    tabbedActivityRepo: TabbedActivityRepo
): Result<NotificationsResponse> {
    try {
        val response = tabbedActivityRepo.api.fetchNotifications()
        // These run for every response, whether it succeeded or not.
        repo.updateServerTimeOffset(response)
        repo.saveAuthToken(response)

        // A blocking error with a null or blank title becomes null before it reaches
        // setBlockingError.
        val errorDataData =
            repo.blockingErrorData?.takeIf {
                it.title.isNullOrBlank().not()
            }
        SettingsManager.setBlockingError(errorDataData)


        if (response.isSuccessful) {
            // A missing body fails this cast and is reported as an IOException below
            return Result.success(response.body() ?: Unit as NotificationsResponse)
        }

        // Stays the repo's generic message when there is no error body, the body has no message,
        // or parsing fails.
        var error: String = repo.errorMessage
        var errorResponse: ErrorResponse? = null
        var exception: JsonSyntaxException? = null
        // Set when displayData was published, which skips the later 401 call to applyElsaVoSync.
        var errorDataSet = false

        response.errorBody()?.let {
            try {
                // Malformed JSON throws here, skips the code handling below and leads to the
                // contract-breach branch.
                errorResponse = GsonHolder.gson.fromJson(
                    it.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type
                )
                errorResponse?.message?.let {
                    error = it
                }

                // Codes come from the parsed body; the HTTP status is read only in the else
                // branch, so a body code of 1008 with status 401 passes true once here.
                when (errorResponse?.code) {
                    1008 ->
                        SettingsManager.applyElsaVoSync(true)

                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    955, 950, 954 -> {
                        val finalErrorData1 = errorResponse?.displayData

                        // Passes true only when the error body carries no displayData.
                        SettingsManager.applyElsaVoSync(finalErrorData1 == null)

                        // Failures here are logged, not rethrown
                        try {
                            // Cancels every queued and running call on both clients' dispatchers.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    else -> if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
            } catch (e: JsonSyntaxException) {
                exception = e
            }

            // Runs only after a successful parse; a non-null displayData replaces the blocking
            // error set near the top.
            if (exception == null) {
                try {
                    val finalErrorData = errorResponse?.displayData
                    if (finalErrorData != null) {
                        SettingsManager.setBlockingError(finalErrorData)
                        errorDataSet = true
                    }
                } catch (e: JsonSyntaxException) {
                    exception = e
                }
            }
        }

        if (exception == null) {
            // A 401 with no error body, or with no displayData in it, still calls
            // applyElsaVoSync(true).
            if (!errorDataSet && response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            return Result.failure(
                ServerException(
                    error,
                    errorResponse,
                    response.code()
                )
            )
        } else {
            // In the parse-failure branch, a 401 always calls applyElsaVoSync(true).
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            // Handle contract breach
            val ex = exception.apply {
                AnalyticsEvent(
                    "api_contract_breach_error",
                    tags = arrayOf(
                        "ErrorResponse: ${message?.take(85)}",
                        response.raw().request.url.toString().let {
                            if (it.length >= 100) it.take(100)
                            else it
                        },
                        PartnerSettings.resId
                    )
                ).track()
            }

            // Receives a new JsonSyntaxException carrying the original's message, stack trace and
            // cause.
            l0.J(
                repo.TAG,
                "Error occured",
                JsonSyntaxException(ex.message.toString()).apply {
                    stackTrace = ex.stackTrace
                    initCause(ex.cause)
                }
            )
            return Result.failure(
                ServerException(
                    error,
                    errorResponse,
                    response.code()
                )
            )
        }
    } catch (e: Throwable) {
        // Only connectivity failures pass through unwrapped; anything else, including a failed
        // body cast, becomes an IOException with the generic message.
        if (e is NoConnectivityException) {
            return Result.failure(e)
        }
        e.printStackTrace()
        return Result.failure(IOException(repo.errorMessage, e))
    }
}
