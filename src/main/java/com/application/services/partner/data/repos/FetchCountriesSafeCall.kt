/*
 * Fetches the country list and turns the outcome into a Result, updating shared settings state
 * along the way. Every response first refreshes the saved auth token and server time offset, then
 * publishes the repo's blocking error. A failed status goes to error-body parsing. There, known
 * server codes trigger sync, socket shutdown with preference clearing, or cancellation of all
 * network calls, and the failure carries a ServerException.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.login.CountryResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Fetches the country list, runs the shared response handling and maps
 * every failure into a [Result].
 */
internal suspend fun fetchCountriesSafeCall(repo: BaseRepo, settingsRepo: SettingsRepo): Result<CountryResponse> {
    // Every Throwable except cancellation is caught and becomes a failure; only
    // NoConnectivityException keeps its own type.
    return try {
        val response: Response<CountryResponse> = settingsRepo.settingsAPI.fetchCountries()
        handleRawResponse(repo, response)
        // A blocking error whose title is null or blank is passed as null; on failure, display
        // data from the error body can replace it afterwards.
        SettingsManager.setBlockingError(
            repo.getBlockingErrorData()?.takeUnless { it.title.isNullOrBlank() },
        )
        if (response.isSuccessful) {
            // A missing body falls back to Unit, which only fits Unit responses.
            Result.success(response.body() ?: Unit as CountryResponse)
        } else {
            handleErrorResponse(repo, response)
        }
    } catch (e: Throwable) {
        // Rethrowing lets coroutine cancellation propagate instead of becoming a failed Result.
        if (e is CancellationException) throw e
        if (e is NoConnectivityException) return Result.failure(e)
        e.printStackTrace()
        Result.failure(IOException(repo.errorMessage, e))
    }
}

private fun handleRawResponse(repo: BaseRepo, response: Response<*>) {
    repo.saveAuthToken(response)
    repo.updateServerTimeOffset(response)
}

/**
 * Parses the error body, reacts to known server error codes and returns a
 * failure carrying a [ServerException].
 */
private suspend fun handleErrorResponse(repo: BaseRepo, response: Response<CountryResponse>): Result<CountryResponse> {
    // Starts as the repo's generic message and is replaced only when the parsed body has a
    // non-null message.
    var errorMsg = repo.errorMessage
    val errorBody: ResponseBody? = response.errorBody()
    if (errorBody == null) {
        // Without a body, only the 401 status is checked, and the exception carries no parsed
        // error.
        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
        return Result.failure(ServerException(errorMsg, null, response.code()))
    }

    val errorType: Type = ErrorResponseTypeToken().type
    var parsed: ErrorResponse? = null
    try {
        parsed = GsonHolder.gson.fromJson<ErrorResponse>(errorBody.charStream(), errorType)
    } catch (e: JsonSyntaxException) {
        logContractBreach(repo, response, e)
        // A malformed body ends handling here, so no code-specific reaction or display data
        // applies.
        return Result.failure(ServerException(errorMsg, null, response.code()))
    }

    parsed?.message?.let { errorMsg = it }
    when (parsed?.code) {
        1008 -> SettingsManager.applyElsaVoSync(true)

        1020, 715 -> {
            SettingsManager.stopSocketServiceFromApp()
            ConfigManager.clearPreferences()
        }

        955,
        950,
        954,
            -> {
            // The flag is true only when the body has no display data; for example, code 950 with
            // display data passes false and shows that data as a blocking error instead.
            SettingsManager.applyElsaVoSync(parsed?.displayData == null)

            try {
                // Cancels all queued and running calls on both clients; any exception is logged
                // and swallowed so the failure Result is still returned.
                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
            } catch (e2: Exception) {
                l0.J("MerchantLogger", "Error occured", e2)
            }
        }

        else -> {
            if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
        }
    }

    val displayData = parsed?.displayData

    if (displayData != null) {
        SettingsManager.setBlockingError(displayData)
    } else if (response.code() == 401) {
        SettingsManager.applyElsaVoSync(true)
    }

    // The parsed body travels inside the exception with the HTTP status, and is null if Gson
    // returned null for an empty body.
    return Result.failure(ServerException(errorMsg, parsed, response.code()))
}

/**
 * Reports an error body that could not be parsed and logs a copy of the
 * parse exception.
 */
private fun logContractBreach(repo: BaseRepo, response: Response<*>, e: JsonSyntaxException) {
    if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
    // The error message is cut to 85 characters and the request URL to 100 before the event is
    // sent.
    AnalyticsEvent(
        "api_contract_breach_error",
        "ErrorResponse: ${e.message?.take(85)}",
        response.raw().request.url.toString().take(100),
        PartnerSettings.getResId()
    ).send()
    // The logged copy keeps e's message (the text "null" when absent), stack trace and cause, but
    // does not hold e itself.
    val jsonError = JsonSyntaxException(
        e.message.toString()
    ).apply {
        stackTrace = e.stackTrace
        initCause(e.cause)
    }
    l0.J(repo.TAG, "Error occured", jsonError)
}
