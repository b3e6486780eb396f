/*
 * Sends the given validator data to the support API and turns the outcome into a Result. Every
 * response first updates the server time offset, the auth token and the blocking error through
 * BaseRepo and SettingsManager. A successful response yields its body, or Unit when there is none.
 * A failed response is parsed into an ErrorResponse whose code and display data drive more
 * SettingsManager calls, and it ends as a ServerException. A thrown NoConnectivityException is
 * returned as it is, and any other throwable is wrapped in an IOException.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.requests.ValidatorData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * Anything thrown while calling or processing is caught below and returned as Result.failure, so
 * callers only inspect the Result.
 */
suspend fun safeUpdateFssaiDetails(baseRepo: BaseRepo, supportRepository: SupportRepository, validatorData: ValidatorData): Result<Any> {
    return try {
        val response = supportRepository.supportApi.updateFssaiDetails(validatorData)
        // This runs before the success check, so failed responses also refresh the time offset and
        // token.
        baseRepo.updateServerTimeOffset(response)
        baseRepo.saveAuthToken(response)
        val blockingErrorData = baseRepo.getBlockingErrorData()
        val title = blockingErrorData?.title
        // Blocking error data is only shown when it carries a non-blank title
        val it2 = if (blockingErrorData != null && title != null && title.isNotBlank()) {
            blockingErrorData
        } else {
            null
        }
        // This receives null whenever the blocking data is missing or its title is blank.
        SettingsManager.setBlockingError(it2)
        if (response.isSuccessful) {
            val it = response.body()
            Result.success(if (it != null) it else Unit)
        } else {
            // This is the fallback text, kept unless the parsed error body carries its own
            // message.
            var errorMessage = baseRepo.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    errorResponse = MerchantApp.getGson().fromJson<ErrorResponse>(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse?>() {}.type
                    )
                    errorResponse?.message?.let { message ->
                        errorMessage = message
                    }

                    // Code 1008 passes true, while codes 955, 950 and 954 pass true only when no
                    // display data came back, and then cancel the calls on both network clients.
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        955, 950, 954 -> {
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)

                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        // The socket service is stopped before ConfigManager preferences are
                        // cleared.
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            // With any other code, HTTP 401 still triggers applyElsaVoSync(true).
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                }

                // Display data from the error body overrides the blocking error set earlier;
                // without it, a 401 calls applyElsaVoSync(true), including when the body was null.
                val displayData = errorResponse?.displayData
                if (displayData != null) {
                    SettingsManager.setBlockingError(displayData)
                } else if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e2: JsonSyntaxException) {
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The tags are bounded: the exception message is cut to 85 characters and the
                // request URL to 100.
                AnalyticsEvent(
                    eventName = "api_contract_breach_error",
                    tags = arrayOf(
                        "ErrorResponse: ${e2.message?.take(85)}",
                        response.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it },
                        AppPreferences2.getResId()
                    )
                ).send()
                val tag = baseRepo.TAG
                // A new exception that copies the original message, stack trace and cause is
                // logged under the repository tag.
                val th3 = JsonSyntaxException(e2.message.toString())
                th3.setStackTrace(e2.stackTrace)
                th3.initCause(e2.cause)
                l0.J(tag, "Error occured", th3)
            }

            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (th4: Throwable) {
        // Connectivity failures pass through unwrapped, and every other throwable gets the generic
        // error message.
        if (th4 is NoConnectivityException) {
            Result.failure(th4)
        } else {
            th4.printStackTrace()
            Result.failure(IOException(baseRepo.getErrorMessage(), th4))
        }
    }
}
