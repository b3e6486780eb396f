/*
 * Fetches POS details for one tab on the repository's dispatcher and always returns a Result
 * instead of throwing. Each HTTP response first refreshes the auth token, server time offset and
 * blocking error through BaseRepo helpers, and only then is checked for success. On success the
 * body is returned. On failure the error body is parsed into ErrorResponse, side effects run
 * according to its code, and a ServerException carrying the message, the parsed error and the HTTP
 * status is returned. Exceptions thrown inside become failed Results: NoConnectivityException is
 * passed through unchanged and anything else is wrapped in IOException.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.PosDetailsResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.PosAPI
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * coroutineDispatcher defaults to Dispatchers.IO and is handed to BaseRepo, whose dispatcher is
 * what withContext switches to below.
 */
class PosRepo(
    val posAPI: PosAPI,

    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo( coroutineDispatcher) {

    suspend fun getTabPosDetails(tabId: Int?): Result<PosDetailsResponse> =
        withContext(dispatcher) {
            try {
                // The second argument is the result of PartnerSettings.isLorvaBexModeEnabled,
                // turned into a string by ListUtils2.booleanToString.
                val response = posAPI.getTabPosInfo(
                    tabId,
                    ListUtils2.booleanToString(
                        PartnerSettings.isLorvaBexModeEnabled()
                    )

                )
                // These three calls run before the success check, so the token, time offset and
                // blocking-error state are updated for error responses as well.
                saveAuthToken(response)
                updateServerTimeOffset(response)
                // takeIf passes null, clearing the blocking error, when the data's title is null
                // or blank.
                SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { it.title?.isNotBlank() == true })
                if (response.isSuccessful) {
                    Result.success(response.body() ?: Unit as PosDetailsResponse)
                } else {
                    // errorMessage starts as the generic text and is replaced only when the parsed
                    // body has a non-null message.
                    var errorMessage = getErrorMessage()
                    var errorResponse: ErrorResponse? = null

                    try {
                        response.errorBody()?.let { errorBody ->
                            val type = object : TypeToken<ErrorResponse>() {}.type
                            errorResponse =
                                GsonHolder.gson.fromJson<ErrorResponse>(errorBody.charStream(), type)
                            errorMessage = errorResponse?.message ?: errorMessage

                            // These codes come from the parsed JSON body, not the HTTP status;
                            // only the else branch looks at an HTTP 401.
                            when (errorResponse?.code) {
                                955, 950, 954 -> {
                                    // The argument is true only when the error carries no
                                    // displayData, e.g. code 950 with displayData present passes
                                    // false.
                                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                    // Cancel pending calls on both shared network clients
                                    try {
                                        // A failure while cancelling is logged and swallowed, so
                                        // the ServerException is still returned.
                                        NetworkClientProvider.getPrimaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientProvider.getSecondaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }
                                1020, 715 -> {
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }
                                1008 ->{
                                    SettingsManager.applyElsaVoSync(true)
                                }
                                else -> {
                                    if(response.code()==401){
                                        SettingsManager.applyElsaVoSync(true)
                                    }
                                }
                            }

                            // This runs after the code handling, so displayData from the body
                            // replaces the blocking error set before the success check.
                            errorResponse?.displayData?.let {
                                SettingsManager.setBlockingError(
                                    it
                                )
                            }
                        } ?: run {
                            // With no error body there is nothing to parse, so only an HTTP 401
                            // triggers a sync.
                            if (response.code()==401){
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        if(response.code()==401){
                            SettingsManager.applyElsaVoSync(true)
                        }
                        AnalyticsEvent(
                            eventName = "api_contract_breach_error",
                            tags = arrayOf(
                                "ErrorResponse: ${
                                    e.message?.take(
                                        85
                                    )
                                }",
                                response.raw().request.url.toString().take(100),
                                com.application.services.partner.utils.PartnerSettings.getResId()

                            )
                        ).send()
                        // A new exception is built with the original message, stack trace and
                        // cause before being logged.
                        val exception = JsonSyntaxException(e.message.toString()).apply {
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        }
                        l0.J(TAG, "Error occured", exception)
                    }
                    // Reached whether or not the error body parsed, so callers always get the HTTP
                    // status code.
                    Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                }
            } catch (e: Throwable) {
                // NoConnectivityException is kept as is so callers can tell a missing network
                // apart; any other throwable becomes an IOException with the generic message and
                // the original as its cause.
                when (e) {
                    is NoConnectivityException -> {
                        Result.failure(e)
                    }

                    else -> {
                        e.printStackTrace()
                        Result.failure(IOException(getErrorMessage(), e))
                    }
                }
            }
        }

}
