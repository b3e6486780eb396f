/*
 * Fetches FSSAI details through the support API and turns the HTTP outcome into a Result, applying
 * session side effects along the way. Every response first refreshes the stored auth token, server
 * time offset and blocking error. A success yields the body, while an error body is parsed as
 * ErrorResponse and its code decides which SettingsManager and network actions run. A parse
 * failure sends an analytics event and returns early. Thrown exceptions also become failures:
 * connectivity errors pass through unchanged and anything else is wrapped in an IOException.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.responses.FssaiDetailsResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun SupportRepository.fetchFssaiDetailsSafely(baseRepo: BaseRepo): Result<FssaiDetailsResponse> {
    return try {
        // Token and clock offset are saved before the status check, so they update on error
        // responses as well as on successes.
        val response = supportApi.getFSSAIDetails()
        baseRepo.saveAuthToken(response)
        baseRepo.updateServerTimeOffset(response)

        val errorData = baseRepo.getBlockingErrorData()
        // A blank or missing title clears the blocking error: a title of "" gives shouldClear true
        // and setBlockingError(null), while a title of "Blocked" stores errorData as it is.
        val shouldClear = errorData?.title.isNullOrBlank()
        SettingsManager.setBlockingError(errorData?.takeUnless { shouldClear })

        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit as FssaiDetailsResponse)
        } else {
            // message starts as the repository default and is replaced only when the parsed error
            // carries its own; errorResponse stays null unless parsing succeeds.
            var message = baseRepo.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            // handled takes the value of the try block's last expression, so it is null when there
            // is no error body or the parsed error has no display data; the 401 check after this
            // block depends on that.
            val handled = response.errorBody()?.let { errorBody ->
                try {
                    val parsed: ErrorResponse? = MerchantApp.getInstance().getGson().fromJson<ErrorResponse>(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse = parsed
                    parsed?.getMessage()?.let { message = it }

                    // The numeric codes pick the side effects; the 401 status is checked here only
                    // when the code matches none of the listed values.
                    when (parsed?.getCode()) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        955, 950, 954 -> {
                            // Sync is requested only when no display data came back, so a 950
                            // error that carries display data passes false.
                            SettingsManager.applyElsaVoSync(parsed?.getDisplayData() == null)
                            try {
                                // Cancels queued and running calls on both shared OkHttp clients;
                                // an exception here is only logged and does not change the result.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                    // Display data replaces the blocking error that was set earlier from baseRepo.
                    parsed?.getDisplayData()?.let { SettingsManager.setBlockingError(it) }
                } catch (e: JsonSyntaxException) {
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    // The tags keep at most 85 characters of the parse message and 100 of the
                    // request URL.
                    AnalyticsEvent(
                        eventName = "api_contract_breach_error",
                        tags = arrayOf(
                            "ErrorResponse: " + e.message?.take(85),
                            response.raw().request.url.toString()
                                .take(100),
                            PartnerSettings.getResId()
                        )
                    ).send()
                    // Log a copy that carries the original stack trace and cause
                    val loggedException = JsonSyntaxException(e.message.toString())
                    loggedException.stackTrace = e.stackTrace
                    loggedException.initCause(e.cause)
                    l0.J(baseRepo.TAG, "Error occured", loggedException)
                    // This return leaves the whole function from inside the inline let, so the
                    // later 401 check is skipped and errorResponse is reported as null.
                    return Result.failure(
                        ServerException(
                            message = message,
                            errorResponse = null,
                            httpResponseCode = response.code()
                        )
                    )
                }
            }

            // A 401 with no error body, or with display data missing, applies the sync here; after
            // the else branch above, it can run a second time.
            if (handled == null && response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            Result.failure(
                ServerException(
                    message = message,
                    errorResponse = errorResponse,
                    httpResponseCode = response.code()
                )
            )
        }
    }  catch (e: Throwable) {
        // NoConnectivityException is returned as it is; any other Throwable is printed and wrapped
        // in an IOException that carries the default message and keeps the original as its cause.
        when (e) {
            is NoConnectivityException -> Result.failure(e)
            else -> {
                e.printStackTrace()
                Result.failure(IOException(baseRepo.getErrorMessage(), e))
            }
        }
    }
}
