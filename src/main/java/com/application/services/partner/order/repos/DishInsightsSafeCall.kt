/*
 * Calls the dish insights endpoint for one id and turns the outcome into a Result. Every response
 * first refreshes the saved auth token, the server time offset and the blocking error. A failing
 * status is then parsed as an ErrorResponse, whose code can trigger session-wide side effects. Any
 * throwable, including one raised by those side effects, becomes a failure.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import com.google.android.play.core.splitinstall.MerchantLogger

internal suspend fun safeDishInsightsCall(
    repo: BaseRepo,
    api: ReviewsAPI,
    insightsId: String
): Result<GenericSnippetResponse> = try {
    // Both BaseRepo updates below run for every response, whether or not it succeeded.
    val response = api.getDishInsights(insightsId) as retrofit2.Response<GenericSnippetResponse>
    BaseRepo.saveAuthToken(response)
    BaseRepo.updateServerTimeOffset(response)
    val errorData = BaseRepo.getBlockingErrorData()
    // The blocking error is reset to null unless the stored data has a non-blank title.
    SettingsManager.setBlockingError(errorData.takeIf { !it?.title.isNullOrBlank() })
    if (response.isSuccessful) {
        // A null body makes this cast throw, so the outer catch turns it into an IOException
        // failure.
        Result.success((response.body() ?: Unit) as GenericSnippetResponse)
    } else {
        // Starts as the generic message and is replaced by the server's message when the parsed
        // error has one.
        var errorMessage = BaseRepo.getErrorMessage()
        var jsonSynEx: JsonSyntaxException? = null
        var serverErrorResponse: ErrorResponse? = null
        // Takes the value of the try's last expression: non-null only when the parsed error
        // carried displayData, otherwise null, including when parsing failed or there was no error
        // body.
        val displayDataShown = response.errorBody()?.let { errorBody ->
            try {
                serverErrorResponse = MerchantApp.getInstance().gson.fromJson(
                    errorBody.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type
                )
                serverErrorResponse?.message?.let { errorMessage = it }
                when (serverErrorResponse?.code) {
                    1008 -> SettingsManager.applyElsaVoSync(true)
                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    954, 955, 950 -> {
                        // The sync flag is set only when no display data came back, and all calls
                        // on both shared clients are cancelled.
                        SettingsManager.applyElsaVoSync(serverErrorResponse?.displayData == null)
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            MerchantLogger.logError(tag = "MerchantLogger", message = "Error occured", throwable = e)
                        }
                    }
                    else -> if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
                serverErrorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
            } catch (e: JsonSyntaxException) {
                jsonSynEx = e
                null
            }
        }
        // A 401 is handled again when no error display data could be shown
        if (jsonSynEx == null && displayDataShown == null && response.code() == 401) {
            SettingsManager.applyElsaVoSync(true)
        }
        // A malformed error body is reported as a contract breach, with the parser message cut to
        // 85 characters and the URL to 100.
        if (jsonSynEx != null) {
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            AnalyticsEvent(
                eventName = "api_contract_breach_error",
                tags = arrayOf(
                    "ErrorResponse: ${jsonSynEx.message?.take(85)}",
                    response.raw().request.url.toString().take(100),
                    AppPreferences2.getResId()
                )
            ).send()
            MerchantLogger.logError(
                tag = repo.TAG,
                message = "Error occured",
                throwable = JsonSyntaxException(jsonSynEx.message.toString()).also {
                    // The rebuilt exception keeps the original stack trace and cause, so the log
                    // points at the parse site.
                    it.stackTrace = jsonSynEx.stackTrace
                    it.initCause(jsonSynEx.cause)
                }
            )
        }
        // The ErrorResponse stays null when the error body was missing or malformed.
        Result.failure(ServerException(errorMessage, serverErrorResponse, response.code()))
    }
} catch (t: Throwable) {
    // Connectivity errors pass through unchanged, while any other throwable is wrapped in an
    // IOException with the generic message.
    if (t is NoConnectivityException) {
        Result.failure(t)
    } else {
        t.printStackTrace()
        Result.failure(IOException(BaseRepo.getErrorMessage(), t))
    }
}
