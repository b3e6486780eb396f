/*
 * Fetches settlements for a restaurant and wraps the outcome in a Result. Each received response
 * first updates the server time offset, the auth token and the blocking error. Unsuccessful
 * responses go to serverErrorResult. It parses the error body, runs side effects keyed on the
 * error code or HTTP 401, and always yields a ServerException failure.
 */
package com.application.services.partner.soa

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.soa.soa.data.SettlementResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Extension on BaseRepo, so it can read repo state such as errorMessage and blockingErrorData.
 */
suspend fun BaseRepo.settlementsSafeApiCall(
    soaRepository: SOARepository,
    restId: String,
    expand: String
): Result<SettlementResponse> = try {
    val response = soaRepository.networkSource.getSettlements(restId, expand)
    // These run before the status check, so error responses also update the offset and token.
    updateServerTimeOffset(response)
    saveAuthToken(response)

    // Blocking error data without a message is cleared
    SettingsManager.setBlockingError(blockingErrorData?.takeUnless { it.title.isNullOrBlank() })

    if (response.isSuccessful) {
        val result = response.body() ?: Unit as SettlementResponse
        Result.success(result)
    } else {
        serverErrorResult(response)
    }
} catch (e: Throwable) {
    // Cancellation is rethrown; connectivity failures pass through unwrapped; any other throwable
    // becomes an IOException carrying the repo's error message.
    if (e is CancellationException) throw e
    if (e is NoConnectivityException) {
        Result.failure(e)
    } else {
        e.printStackTrace()
        Result.failure(IOException(errorMessage, e))
    }
}

private suspend fun BaseRepo.serverErrorResult(
    response: Response<SettlementResponse>
): Result<SettlementResponse> {
    // Shadows the repo's errorMessage, so a parsed server message replaces it for this call only.
    var errorMessage = errorMessage
    var errorResponse: ErrorResponse? = null
    val errorBody = response.errorBody()
    try {
        errorBody?.let {
            MerchantApp.getInstance()
            errorResponse = MerchantApp.gson.fromJson(
                errorBody.charStream(),
                object : TypeToken<ErrorResponse>() {}.type
            )
            errorResponse?.message?.let { errorMessage = it }
            // The else branch also covers a null code, so a 401 is handled here only when no
            // listed code matched.
            when (errorResponse?.code) {
                1008 -> SettingsManager.applyElsaVoSync(true)
                955, 950, 954 -> {
                    // True only when the server sent no displayData.
                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                    try {
                        // Cancels every call on both clients, and a failure here is only logged.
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
                else -> if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
            }
        }

        // Non-null displayData becomes the blocking error; otherwise a 401 sets the sync flag,
        // possibly a second time after the else branch.
        errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) } ?: run {
            if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
        }
    } catch (e: JsonSyntaxException) {
        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)

        // Caps analytics values at 85 message characters and 100 URL characters, so a
        // 150-character URL sends its first 100.
        val respString = e.message?.take(85)
        val endpoint = response.raw().request.url.toString()
            .run { if (length < 100) this else take(100) }
        AnalyticsEvent(
            "api_contract_breach_error",
            arrayOf(
                "ErrorResponse: $respString",
                endpoint,
                PartnerSettings.resId
            )
        ).send()

        val tag = TAG
        // Logs a copy that keeps the original message, stack trace and cause.
        l0.J(
            tag,
            "Error occured",
            JsonSyntaxException(e.message.toString()).also { it.stackTrace = e.stackTrace; it.initCause(e.cause) }
        )
    }
    // Uses the server message if it was parsed, else the repo's; JSON errors end here too, while
    // other exceptions reach the caller's catch.
    return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
}
