/*
 * Calls the issue order ids endpoint and turns the outcome into a Result. Every response first
 * updates the auth token, the server time offset and the blocking error. A successful response
 * yields its body. A failed one parses the error body into ErrorResponse, reacts to particular
 * error codes through SettingsManager and returns a ServerException. A malformed error body fires
 * an analytics event and is logged. Any exception thrown along the way becomes a failure as well.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.LoggerUtils as ViewBindings
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.util.HashMap

suspend fun fetchCustomerIssuesOrderIdsSafe(repository: BaseRepo, repo: CustomerIssuesRepo, map: HashMap<String, String>) =
    try {
        val response = repo.networkDataSource.getIssueOrderIds(map)
        BaseRepo.saveAuthToken(response)
        BaseRepo.updateServerTimeOffset(response)
        // The blocking error is cleared to null unless its title has text.
        SettingsManager.setBlockingError(BaseRepo.getBlockingErrorData().takeIf {
            !it?.title.isNullOrBlank()
        })
        // A null body becomes Unit, so a success never carries null.
        val result = if (response.isSuccessful) Result.success(
            response.body() ?: Unit
        ) else {
            // Starts from the generic message and is replaced only when the parsed error carries
            // its own message.
            var errorMessage: String = BaseRepo.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            var jse: JsonSyntaxException? = null
            try {
                val errorBody = response.errorBody()
                if (errorBody == null) {
                    // With no error body, only an HTTP 401 triggers applyElsaVoSync(true).
                    if (response.code()==401) SettingsManager.applyElsaVoSync(true)
                } else {
                    // A malformed body throws JsonSyntaxException, which is caught below and
                    // leaves errorResponse null.
                    errorResponse =
                        MerchantApp.gson.fromJson(errorBody.charStream(), object : TypeToken<ErrorResponse>(){}.type)
                    errorResponse?.message?.let { errorMessage = it }

                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        955, 950, 954 -> {

                            // Passes true only when the error has no displayData to show.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            // Failures while cancelling in-flight calls are logged so they cannot
                            // replace the ServerException result.
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                ViewBindings.logError("MerchantLogger", "Error occured", e)
                            }

                        }

                        else -> {
                            if (response.code()==401) SettingsManager.applyElsaVoSync(true)
                        }
                    }
                    // Present displayData replaces the blocking error set earlier; otherwise a 401
                    // again triggers applyElsaVoSync(true).
                    errorResponse?.displayData?.also { d ->
                        SettingsManager.setBlockingError(d)
                    } ?: run {
                        if (response.code()==401) SettingsManager.applyElsaVoSync(true)
                    }
                }
            } catch (e: JsonSyntaxException) {
                jse = e
            }
            // Runs only when parsing failed, so errorMessage keeps the generic text.
            jse?.let {
                if (response.code()==401) SettingsManager.applyElsaVoSync(true)
                // The path is cut to 100 characters and the exception message to 85, so a
                // 150-character path is sent as its first 100.
                val url = response.raw().request.url.encodedPath
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + it.message?.take(85),
                        if (url.length >= 100) url.take(100) else url,
                        PartnerSettings.resId
                    )
                ).fire()
                // Logged as a fresh exception that carries the original stack trace and cause
                val loggedException = JsonSyntaxException(it.message.toString())
                loggedException.stackTrace = it.stackTrace
                loggedException.initCause(it.cause)
                ViewBindings.logError(repository.TAG, "Error occured", loggedException)
            }
            // The HTTP status code is kept so callers can tell the failures apart.
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
        result
    } catch (e: Throwable) {
        // A NoConnectivityException is returned unchanged, while anything else is wrapped in an
        // IOException with the generic message and the original as its cause.
        when (e) {
            is NoConnectivityException -> Result.failure<Any>(e)
            else -> {
                e.printStackTrace()
                Result.failure<Any>(IOException(BaseRepo.getErrorMessage(), e))
            }
        }
    }
