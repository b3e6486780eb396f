/*
 * Fetches the SF ticket list on the IO dispatcher and wraps the outcome in a `Result`. Every
 * response first refreshes the server time offset, the auth token and the app-wide blocking error
 * from `BaseRepo`. A successful response returns its body. An error response has its body parsed
 * as `ErrorResponse`, which drives session and socket side effects by error code and HTTP 401, and
 * the call then fails with a `ServerException`. Malformed error bodies are reported to analytics
 * and logged, and thrown exceptions become failed results.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.responses.SfTicketsResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The two string arguments are passed in order as the first two parameters of `getSFTicketList`,
 * always with `true` as the third.
 */
class SfTicketsCall(
    private val dataRepository: BaseRepo,
    private val repository: SupportRepository,
    private val firstArg: String,
    private val secondArg: String
) {
    suspend fun fetchSfTickets(): Result<SfTicketsResponse?> = withContext(Dispatchers.IO) {
        try {
            val response = repository.supportApi.getSFTicketList(firstArg , secondArg , true)
            // These run before the success check, so error responses also update the time offset
            // and token.
            dataRepository.updateServerTimeOffset(response)
            dataRepository.saveAuthToken(response)

            // A non-blank title publishes the repo's blocking error. A blank title, a null title
            // or no data at all clears it.
            dataRepository.getBlockingErrorData()?.also {
                if (it.title?.isNotBlank() == true) {
                    SettingsManager.setBlockingError(it)
                } else {
                    SettingsManager.setBlockingError(null)
                }
            } ?: SettingsManager.setBlockingError(null)

            if (response.isSuccessful) {
                // a missing body fails this cast and is reported through the catch below
                return@withContext Result.success(response.body() ?: Unit as SfTicketsResponse)
            } else {
                // Falls back to the repo's generic message unless the error body supplies its own
                // `message`.
                var errorMsg = dataRepository.getErrorMessage()
                var errorResp: ErrorResponse? = null
                var jsonSyntaxException: JsonSyntaxException? = null
                // stays true unless the error response carried display data
                var shouldHandle = true

                response.errorBody()?.let {
                    try {
                        val gson = MerchantApp.getGson()

                        // Only `JsonSyntaxException` is caught here and kept for the reporting
                        // below. Any other parsing failure escapes to the outer catch and becomes
                        // an `IOException` result.
                        errorResp = gson.fromJson(it.charStream() , ErrorResponseTypeToken().type)
                        errorResp?.message?.let { msg -> errorMsg = msg }
                        when (errorResp?.code) {
                            715, 1020 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            950, 954, 955 -> {
                                // The flag passed is true only when the error response has no
                                // `displayData`.
                                SettingsManager.applyElsaVoSync(errorResp?.displayData == null)
                                try {
                                    // Cancels the queued and running calls on both clients; any
                                    // failure while cancelling is only logged.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }
                            1008 -> {
                                SettingsManager.applyElsaVoSync(isLogoutCall = true)
                            }
                            else -> {
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(isLogoutCall = true)
                                }
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        jsonSyntaxException = e
                    }
                }

                if (jsonSyntaxException == null) {
                    // Display data is used only when the body parsed. It replaces the blocking
                    // error set above and stops the later 401 handling.
                    errorResp?.displayData?.let { data ->
                        SettingsManager.setBlockingError(data)
                        shouldHandle = false
                    }
                }

                // A 401 still triggers the logout sync even when the error body could not be
                // parsed.
                if (jsonSyntaxException != null) {
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(isLogoutCall = true)
                    }
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${jsonSyntaxException?.message?.let { it.take(85) }}",
                            response.raw().request.url.toString().let { url -> if (url.length >= 100) url.take(100) else url },
                            PartnerSettings.resId
                        )
                    ).send()
                    // A fresh exception is logged, copying the captured one's message, stack trace
                    // and cause.
                    val exe = JsonSyntaxException(jsonSyntaxException!!.message.toString())
                    exe.stackTrace = (jsonSyntaxException as JsonSyntaxException).stackTrace
                    exe.initCause((jsonSyntaxException as JsonSyntaxException).cause)
                    l0.J(
                        dataRepository.TAG,
                        "Error occured",
                        exe
                    )
                } else if (shouldHandle && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(isLogoutCall = true)
                }
                // `errorResp` is null when the body was missing or unparsable.
                return@withContext Result.failure(ServerException(errorMsg, errorResp, response.code()))
            }
        }catch (t:Throwable){
                // Connectivity failures are returned unchanged. Any other throwable is wrapped in
                // an `IOException` carrying the repo's generic message, with the original as its
                // cause.
                if(t is NoConnectivityException)
                    return@withContext Result.failure(t)
                t.printStackTrace()
                return@withContext Result.failure(IOException(dataRepository.getErrorMessage(),t))
            }
        }
}
