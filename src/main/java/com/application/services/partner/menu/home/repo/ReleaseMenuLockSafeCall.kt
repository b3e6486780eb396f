/*
 * Calls the release-menu-lock endpoint and turns every outcome into a Kotlin Result. Each response
 * first updates the repo's server time offset, auth token and blocking-error state. On success the
 * body is returned. On an HTTP error the JSON error body is parsed, and its code selects a
 * SettingsManager side effect before a ServerException is returned. Thrown exceptions become
 * failures rather than propagating.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

suspend fun releaseMenuLockSafeCall(baseRepo: BaseRepo, repoImpl: RestaurantMenuRepoImpl): Result<BaseResponse?> {
    return try {
        val resp: Response<BaseResponse> = repoImpl.menuApi.releaseMenuLock()
        // Both updates run on every response, successful or not, before the status is checked.
        baseRepo.updateServerTimeOffset(resp)
        baseRepo.saveAuthToken(resp)
        // A blocking error is only shown when it carries a title
        val blockingError: ErrorDisplayData? = baseRepo.blockingErrorData
        // A null or empty title passes null to setBlockingError instead of the stored error.
        SettingsManager.setBlockingError(blockingError?.takeIf { error ->
            val title = error.title
            title != null && title.isNotEmpty()
        })

        if (resp.isSuccessful) {
            Result.success(resp.body() ?: Unit as BaseResponse)
        } else {
            // Starts as the repo's generic message and is replaced only when the parsed body has a
            // message.
            var errorMessage = baseRepo.errorMessage
            var errorResponse: ErrorResponse? = null

            try {
                // `handled` is the let block's last value, so it is null when there is no error
                // body and also when the parsed body has no displayData.
                val handled = resp.errorBody()?.let { errorBody ->
                    // Read the JSON body and parse it with Gson to an ErrorResponse object
                    val gson = MerchantApp.getInstance().getGson()
                    val parsed: ErrorResponse? = gson.fromJson(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse = parsed
                    parsed?.message?.let { errorMessage = it }

                    val code = parsed?.code
                    // The body's code is checked first; the HTTP 401 branch below is reached only
                    // when none of these body codes match.
                    if (code == 1008) {
                        SettingsManager.applyElsaVoSync(true)
                    } else if (code == 955 || code == 950 || code == 954) {
                        // The flag is true only when the body carries no displayData.
                        SettingsManager.applyElsaVoSync(parsed?.displayData == null)
                        try {
                            // A failure while cancelling the clients' calls is only logged and does not
                            // stop the error handling.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    } else if (code == 1020 || code == 715) {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    } else if (resp.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }

                    // Display data from the error body replaces whatever blocking error was set
                    // before the status check.
                    parsed?.displayData?.let { SettingsManager.setBlockingError(it) }
                }

                // Nothing was shown to the user, so an unauthorized response is handled here
                if (handled == null && resp.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (jsex: JsonSyntaxException) {
                // A 401 still sets the flag when the body is not valid JSON.
                if (resp.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                val url = resp.raw().request.url.toString()
                // The message is cut to 85 characters and the URL to 100, so a 150-character URL
                // is sent as its first 100.
                val props = arrayOf(
                    "ErrorResponse: " + jsex.message?.take(85),
                    if (url.length >= 100) url.take(100) else url,
                    PartnerSettings.getResId()
                )
                AnalyticsEvent("api_contract_breach_error", props).track()

                // A new exception is built with the same message, stack trace and cause, and that
                // copy is logged.
                val clonedException = JsonSyntaxException(jsex.message.toString()).apply {
                    stackTrace = jsex.stackTrace
                    initCause(jsex.cause)
                }
                l0.J(baseRepo.TAG, "Error occured", clonedException)
            }

            // errorResponse stays null when there was no body or parsing failed; the HTTP status
            // code is always included.
            Result.failure(ServerException(errorMessage, errorResponse, resp.code()))
        }
    } catch (response: Throwable) {
        // A NoConnectivityException is returned unchanged; any other throwable is wrapped in an
        // IOException carrying the repo's error message, with the original as its cause.
        if (response is NoConnectivityException) {
            Result.failure(response)
        } else {
            response.printStackTrace()
            Result.failure(IOException(baseRepo.errorMessage, response))
        }
    }
}
