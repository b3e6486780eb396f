/*
 * Fetches taxes through the SOA repository's network source and returns the outcome as a Result.
 * Once the request returns, the server time offset, auth token and blocking error are updated
 * before success is checked. A failed response has its error body parsed into ErrorResponse with
 * Gson. The parsed code chooses side effects such as applyElsaVoSync, cancelling in-flight calls,
 * or stopping the socket service and clearing config preferences, and the failure is a
 * ServerException carrying the message, parsed body and HTTP code. Malformed error JSON also sends
 * an analytics event, and thrown exceptions become failures.
 */
package com.application.services.partner.soa

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * Outcomes are returned as a Result rather than thrown, including exceptions from the request or
 * from the bookkeeping calls.
 */
suspend fun safeTaxesCall(repository: BaseRepo, soaRepository: SOARepository): Result<Any?> {
    return try {
        val retrofitResponse = soaRepository.networkSource.getTaxes()
        BaseRepo.updateServerTimeOffset(retrofitResponse)
        BaseRepo.saveAuthToken(retrofitResponse)
        // A blocking error whose title is null or blank is passed on as null.
        SettingsManager.setBlockingError(
            BaseRepo.getBlockingErrorData()?.takeIf { it.title.isNullOrBlank().not() }
        )
        if (retrofitResponse.isSuccessful) {
            // A null body still counts as success and carries Unit.
            Result.success(retrofitResponse.body() ?: Unit)
        } else {
            // Default message, kept unless the parsed body has a non-null message.
            var errorMessage = BaseRepo.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                val error = retrofitResponse.errorBody()
                if (error != null) {
                    errorResponse = MerchantApp.gson.fromJson(
                        error.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse?.message?.let { errorMessage = it }
                    // The server's error code decides how the session and network clients react
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        955, 950, 954 -> {
                            // Passes true only when the server sent no displayData.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                // Queued and running calls on both clients are cancelled, and a
                                // failure here does not stop the rest of the error handling.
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
                            // For unlisted codes, only an HTTP 401 status triggers the sync.
                            if (retrofitResponse.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                }
                // This runs even without an error body. Present displayData replaces the blocking
                // error set earlier, and otherwise a 401 status applies applyElsaVoSync(true).
                if (errorResponse?.displayData != null) {
                    SettingsManager.setBlockingError(errorResponse.displayData)
                } else {
                    if (retrofitResponse.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
                Result.failure(ServerException(errorMessage, errorResponse, retrofitResponse.code()))
            } catch (e: JsonSyntaxException) {
                if (retrofitResponse.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // Event values are the exception message cut to 85 characters, the request URL cut
                // to 100, and resId.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        retrofitResponse.raw().request.url.toString().let {
                            // A 150-character URL becomes its first 100 characters, and shorter
                            // ones pass unchanged.
                            if (it.length >= 100) it.take(100) else it
                        },
                        AppPreferences.resId
                    )
                ).send()
                // The new exception copies the message text and stack trace and takes e's cause
                // rather than e itself.
                l0.J(repository.TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                })
                Result.failure(ServerException(errorMessage, errorResponse, retrofitResponse.code()))
            }
        }
    } catch (ex: Throwable) {
        // NoConnectivityException is returned unchanged, while anything else is wrapped in an
        // IOException with the default message and the original as its cause.
        when (ex) {
            is NoConnectivityException -> Result.failure(ex)
            else -> {
                ex.printStackTrace()
                Result.failure(IOException(BaseRepo.getErrorMessage(), ex))
            }
        }
    }
}
