/*
 * Performs the secondary-config request and turns every outcome into a Result. Each response first
 * updates the auth token, server time offset and blocking error, and a successful one then yields
 * its body. An error body is parsed as ErrorResponse: one that fails to parse is reported and
 * logged, and a parsed one picks a session action by its code. Thrown exceptions end in
 * handleCallFailure.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.SecondaryConfigApiResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.ConfigsAPI
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response
import retrofit2.awaitResponse

suspend fun BaseRepo.safeSecondaryConfigCall(configsApi: ConfigsAPI, token: String): Result<SecondaryConfigApiResponse> {
    var successResult: Response<SecondaryConfigApiResponse>
    try {
        successResult = configsApi.getSecondaryConfigApiResponse(token).awaitResponse()
        saveAuthToken(successResult)
        updateServerTimeOffset(successResult)
        // A blocking error whose title is null or blank is stored as null.
        SettingsManager.setBlockingError(blockingErrorData.takeIf { !it?.title.isNullOrBlank() })

        if (successResult.isSuccessful) {
            return Result.success(successResult.body() ?: Unit as SecondaryConfigApiResponse)
        }

        val code: Int = successResult.code()
        // Local copy of the repo's errorMessage, so a server message replaces it only for this
        // call.
        var errorMessage = errorMessage
        var gsonErrorResponse: ErrorResponse? = null
        var jsonSyntaxException: JsonSyntaxException? = null

        // The error body stream is read here; the later errorBody() check only tests that a body
        // exists.
        successResult.errorBody()?.let { errorBody ->
            try {
                GsonHolder.gson
                    .fromJson<ErrorResponse>(errorBody.charStream(), ErrorResponseTypeToken().type)
                    .also { gsonErrorResponse = it }
            } catch (e: JsonSyntaxException) {
                jsonSyntaxException = e
            }
        }

        // The error body did not match the expected contract: report it and fail with the default message.
        jsonSyntaxException?.let {
            if (code == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            // Caps the exception message at 85 and the request URL at 100 characters.
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    "ErrorResponse: ${it.message?.take(85)}",
                    successResult.raw().request.url.toString().take(100),
                    PartnerSettings.resId
                )
            ).send()

            // A copy with the same message, stack trace and cause, which is only logged and never
            // thrown.
            val rethrow = JsonSyntaxException("${it.message}").also { exception ->
                exception.stackTrace = it.stackTrace
                exception.initCause(it.cause)
            }

            l0.J(TAG, "Error occured", rethrow)

            // Returned before the message override below, so the default message is kept and
            // gsonErrorResponse is still null.
            return Result.failure(ServerException(errorMessage, gsonErrorResponse, code))
        }

        // Set when a 401 sync already ran or display data was stored, so the fallback below is
        // skipped.
        var errorHandled = false

        successResult.errorBody()?.let {
            gsonErrorResponse?.message?.also { msg -> errorMessage = msg }

            when (gsonErrorResponse?.code) {
                955, 950, 954 -> {
                    // Passes true only when the response carries no displayData.
                    SettingsManager.applyElsaVoSync(gsonErrorResponse?.displayData == null)
                    try {
                        // Cancels queued and running calls on both clients; a failure is only
                        // logged.
                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }
                }
                715, 1020 -> {
                    SettingsManager.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                }
                1008 -> SettingsManager.applyElsaVoSync(true)
                else -> {
                    // Example: an HTTP 401 with server code 1008 and no displayData syncs at 98
                    // and again at 114.
                    if (code == 401) {
                        SettingsManager.applyElsaVoSync(true)
                        errorHandled = true
                    }
                }
            }

            // Display data replaces the blocking error stored earlier and marks the error handled.
            gsonErrorResponse?.displayData?.also { data ->
                SettingsManager.setBlockingError(data)
                errorHandled = true
            }
        }

        if (!errorHandled && code == 401) {
            SettingsManager.applyElsaVoSync(true)
        }

        return Result.failure(ServerException(errorMessage, gsonErrorResponse, code))
    } catch (e: Throwable) {
        return handleCallFailure(e)
    }
}

/**
 * NoConnectivityException is returned unchanged; anything else is printed and wrapped in an
 * IOException carrying the repo's errorMessage, with the original as cause.
 */
private fun BaseRepo.handleCallFailure(throwable: Throwable): Result<SecondaryConfigApiResponse> {
    return when (throwable) {
        is NoConnectivityException -> Result.failure(throwable)
        else -> {
            throwable.printStackTrace()
            Result.failure(IOException(errorMessage, throwable))
        }
    }
}
