/*
 * Runs the SOA report request and turns every outcome except coroutine cancellation into a Result.
 * generateSoaReportSafeCall first stores the token, the server time offset and the blocking error
 * from the response. It then returns the body on success, or builds a ServerException through
 * serverException on an HTTP error. serverException parses the error body and picks
 * SettingsManager side effects by error code. networkFailure wraps anything thrown.
 */
package com.application.services.partner.soa

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.soa.soa.data.PayoutReport
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the SOA report request so it throws only on cancellation: success carries the body (Unit when empty),
 * failure carries a ServerException or an IOException.
 */
suspend fun generateSoaReportSafeCall(
    repo: BaseRepo,
    repository: SOARepository,
    map: HashMap<String, String>
): Result<Any?> {
    try {
        // The map is copied into a new HashMap whose value type is String?, which widens the value
        // type.
        val response = repository.networkSource.generateSOAReport(HashMap<String, String?>(map))
        // Runs before the success check, so error responses also update the token and the offset.
        BaseRepo.saveAuthToken(response)
        BaseRepo.updateServerTimeOffset(response)

        // A blocking error with a null or blank title is passed on as null.
        val errorData = BaseRepo.getBlockingErrorData()
        SettingsManager.setBlockingError(errorData?.takeIf { !it.title.isNullOrBlank() })

        return if (response.isSuccessful) {
            Result.success(response.body() ?: Unit)
        } else {
            Result.failure(serverException(repo, response))
        }
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        // Any other failure is turned into a failed Result.
        return networkFailure(throwable)
    }
}

private fun networkFailure(throwable: Throwable): Result<PayoutReport?> {
    // Connectivity errors pass through unwrapped, with no stack trace printed.
    if (throwable is NoConnectivityException) {
        return Result.failure(throwable)
    }

    throwable.printStackTrace()
    // Any other error gets the generic message, with the original kept as the cause.
    return Result.failure(IOException(BaseRepo.getErrorMessage(), throwable))
}

private suspend fun serverException(
    repo: BaseRepo,
    response: Response<PayoutReport>
): ServerException {
    // Default message, replaced only when the parsed body carries a message.
    var errorMessage = BaseRepo.getErrorMessage()
    var errorResponse: ErrorResponse? = null
    // When display data is set, the 401 fallback at the end is skipped.
    var displayErrorApplied = false
    val errorBody = response.errorBody()

    if (errorBody != null) {
        try {
            MerchantApp.MerchantAppInstance.getInstance2()
            errorResponse = MerchantApp.gson.fromJson(errorBody.charStream(), SOARepository3TypeToken().type)
            errorResponse?.message?.let { errorMessage = it }

            when (errorResponse?.code) {
                1008 -> SettingsManager.applyElsaVoSync(true)
                // applyElsaVoSync gets true only when there is no displayData. Failures while
                // cancelling calls on both clients are logged and do not propagate.
                955, 950, 954 -> {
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

            errorResponse?.displayData?.let { displayData ->
                SettingsManager.setBlockingError(displayData)
                displayErrorApplied = true
            }
        } catch (e: JsonSyntaxException) {
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }

            // The parse message is cut to 85 characters and the request URL to 100.
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    "ErrorResponse: ${e.message?.take(85)}",
                    response.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it },
                    PartnerSettings.resId
                )
            ).send()

            // Logs a fresh exception that carries the original stack trace and cause.
            l0.J(repo.TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                stackTrace = e.stackTrace
                initCause(e.cause)
            })

            // Parsing failed, so errorResponse is still null and the message is the default.
            return ServerException(errorMessage, errorResponse, response.code())
        }
    }

    // Also covers a missing error body: a 401 with no body still calls applyElsaVoSync(true).
    if (!displayErrorApplied && response.code() == 401) {
        SettingsManager.applyElsaVoSync(true)
    }

    return ServerException(errorMessage, errorResponse, response.code())
}
