/*
 * Calls the support API to validate legal documents and always returns a Result instead of
 * throwing. legalDocsValidationCall wraps fetchLegalDocsValidation and turns any thrown error into
 * a failure. The fetch step first records token, time offset and blocking error from every
 * response. On a non-success it parses the error body and changes SettingsManager state according
 * to the error code before returning a ServerException failure. Both functions extend BaseRepo, so
 * they share its errorMessage, blockingErrorData and TAG.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.requests.ValidatorData
import com.application.services.partner.support.model.responses.fssai.DocumentValidatorResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * Anything thrown by the fetch ends as a failed Result. A NoConnectivityException is passed
 * through as it is, so callers still receive that type.
 */
internal suspend fun BaseRepo.legalDocsValidationCall(
    repository: SupportRepository,
    validatorData: ValidatorData
): Result<DocumentValidatorResponse> {
    return try {
        fetchLegalDocsValidation(repository, validatorData)
    } catch (e: Throwable) {
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            // Any other error gets the repo's generic errorMessage, with the original exception
            // kept as its cause.
            val ioException = IOException(errorMessage, e)
            Result.failure(ioException)
        }
    }
}

private suspend fun BaseRepo.fetchLegalDocsValidation(
    repository: SupportRepository,
    validatorData: ValidatorData
): Result<DocumentValidatorResponse> {
    val response = repository.supportApi.getLegalDocsValidationStatus(validatorData)
    saveAuthToken(response)
    updateServerTimeOffset(response)
    // This runs before success is checked, so it happens on every response. It passes null unless
    // blockingErrorData has a non-blank title.
    val error = blockingErrorData?.takeIf { !it.title.isNullOrBlank() }
    SettingsManager.setBlockingError(error)

    if (response.isSuccessful) {
        return Result.success(response.body() ?: Unit as DocumentValidatorResponse)
    }

    // msg starts as the generic message and is replaced only when the parsed body has a non-null
    // message.
    var msg = errorMessage
    var errRes: ErrorResponse? = null
    val errBody = response.errorBody()
    if (errBody != null) {
        try {
            errRes = MerchantApp.getInstance().getGson().fromJson(errBody.charStream(), ErrorResponseTypeToken().type)
            if (errRes?.message != null) {
                msg = errRes.message
            }

            when (errRes?.code) {
                // These codes stop the socket service and clear preferences; 1008 and the 95x
                // group toggle ElsaVo sync instead.
                1020, 715 -> {
                    SettingsManager.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                }
                1008 -> SettingsManager.applyElsaVoSync(true)
                955, 950, 954 -> {
                    // Sync is applied only when the error has no displayData. Requests on both
                    // network clients are then cancelled, and a failure there is logged instead of
                    // rethrown.
                    SettingsManager.applyElsaVoSync(errRes?.displayData == null)
                    try {
                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }
                }
                else -> {
                    // Codes not listed, and a body that parses to null, apply sync only for HTTP
                    // 401.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
            }
        } catch (e: JsonSyntaxException) {
            // Error body did not match the expected contract: report it and fail right away
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            // For example, a 300-character request URL is sent as its first 100 characters, and
            // the parse message is cut to 85.
            val contractBreachPayload = arrayOf(
                "ErrorResponse: " + e.message?.take(85),
                response.raw().request.url.toString().take(100),
                AppPreferences2.resId
            )
            AnalyticsEvent("api_contract_breach_error", contractBreachPayload).track()
            // The logged exception copies the original's message, stack trace and cause.
            l0.J(this.TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                stackTrace = e.stackTrace
                initCause(e.cause)
            })
            // This returns early, so the displayData step below is skipped. errRes is still null
            // here because fromJson threw.
            return Result.failure(ServerException(msg, errRes, response.code()))
        }
    }

    // A parsed displayData replaces the blocking error set earlier. For example, a 401 with code
    // 1008 and no displayData applies sync twice, once above and once here.
    val finalError = errRes?.displayData
    if (finalError != null) {
        SettingsManager.setBlockingError(finalError)
    } else if (response.code() == 401) {
        SettingsManager.applyElsaVoSync(true)
    }

    // Every other non-success ends here, with the HTTP code, the message and the possibly null
    // parsed body.
    return Result.failure(ServerException(msg, errRes, response.code()))
}
