/*
 * Fetches invoices through the SOA repository's network source and wraps the outcome in a Kotlin
 * Result, updating shared settings along the way. After the call it records the server time offset
 * and auth token, then refreshes the stored blocking error. A successful response yields its body.
 * For a failed response, the error body is parsed into ErrorResponse, and its code and display
 * data drive SettingsManager side effects before a ServerException failure is returned. A thrown
 * exception also becomes a failure.
 */
package com.application.services.partner.soa

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.soa.soa.data.InvoicesResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.lang.reflect.Type

suspend fun safeApiCallO2Invoices(
    repository: BaseRepo, soaRepository: SOARepository
): Result<InvoicesResponse> {
    return try {
        // The call and everything after it sit inside the outer try, so any throw here ends in the
        // failure branch at the bottom.
        val response = soaRepository.networkSource.getO2Invoices()
        repository.updateServerTimeOffset(response)
        repository.saveAuthToken(response)
        val blockingError = repository.blockingErrorData
        // Only a blocking error with a non-blank title is kept; otherwise null is stored, clearing
        // any earlier blocking error.
        val displayDataBlocking =
            if (blockingError != null &&
                blockingError.title != null &&
                !blockingError.title.isNullOrBlank()
            ) {
                blockingError
            } else {
                null
            }
        SettingsManager.setBlockingError(displayDataBlocking)
        if (response.isSuccessful) Result.success(
            response.body() ?: (Unit as InvoicesResponse)
        ) else {
            // Starts as the repository's generic message and is replaced by the server's message
            // when the error body parses and carries one.
            var failureMessage = repository.errorMessage
            var errorResponse: ErrorResponse? = null
            try {
                val errorBody = response.errorBody()
                val isHandled: Boolean
                if (errorBody != null) {
                    // If parsing throws JsonSyntaxException, errorResponse stays null and the
                    // generic message is kept.
                    val type: Type = object : TypeToken<ErrorResponse>() {}.type
                    errorResponse = MerchantApp.gson.fromJson(
                        errorBody.charStream(),
                        type
                    )
                    errorResponse?.message?.let { failureMessage = it }
                    val responseCode = errorResponse?.let { it.code }
                    if (responseCode == 1008) {
                        SettingsManager.applyElsaVoSync(true)
                    } else if (responseCode == 955 || responseCode == 950 || responseCode == 954) {
                        // Passes true only when the error response has no display data to show
                        // instead.
                        SettingsManager.applyElsaVoSync(errorResponse?.let { it.displayData } == null)
                        // Cancels queued and running calls on both clients; any exception here is
                        // caught so the error result is still returned.
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J(
                                "MerchantLogger", "Error occured", e
                            )
                        }
                    } else {
                        // A null code, from a body without one, also lands here and gets only the
                        // 401 check.
                        if (responseCode != 1020 && responseCode != 715) {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        } else {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                    }
                    // Show the display data carried by the error response, if any
                    val dData = errorResponse?.let { it.displayData }
                    if (dData != null) {
                        SettingsManager.setBlockingError(dData)
                        isHandled = true
                    } else {
                        isHandled = false
                    }
                } else {
                    isHandled = false
                }
                // Without handled display data, a 401 triggers applyElsaVoSync, even if the code
                // branch above already did.
                if (!isHandled && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // A malformed error body still gets the 401 handling before it is reported.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // Report a contract breach when the error body does not match ErrorResponse.
                val contractBreachEvent = AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + e.message?.take(85),
                        response.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it },
                        PartnerSettings.resId
                    )
                )
                // The error text is cut to 85 characters and the URL to 100, so a 150-character
                // URL is sent as its first 100.
                contractBreachEvent.send()
                l0.J(
                    repository.TAG, "Error occured", JsonSyntaxException(
                        e.message.toString()
                    ).apply {
                        // The new exception copies the original's stack trace and cause.
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    })
            }
            // The HTTP status is passed through unchanged; errorResponse is null when the body was
            // missing or unparseable.
            Result.failure(
                ServerException(
                    failureMessage, errorResponse?.let { it }, response.code()
                )
            )
        }
    } catch (e: Throwable) {
        // Connectivity failures pass through unchanged; every other throwable is wrapped in an
        // IOException carrying the generic message.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(
                IOException(
                    repository.errorMessage, e
                )
            )
        }
    }
}
