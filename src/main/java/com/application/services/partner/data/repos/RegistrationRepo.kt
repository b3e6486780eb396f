/*
 * Sends device registration data through RegistrationAPI on the dispatcher handed to BaseRepo, and
 * turns each Retrofit response or thrown error into a Result. Both public calls follow one path:
 * handleResponse applies the BaseRepo token, time-offset and blocking-error updates to every
 * response. It then either returns the body, or parses the error body, applies code-specific side
 * effects through SettingsManager and returns a ServerException. Errors thrown by the call go
 * through handleFailure, so callers get a failed Result instead of an exception.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.RegistrationAPI
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientRegistry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException
import java.net.HttpURLConnection

/**
 * The dispatcher defaults to Dispatchers.IO and is passed to BaseRepo, which exposes it as
 * dispatcher.
 */
class RegistrationRepo(
    private val registrationAPI: RegistrationAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    /**
     * Any Throwable from the API call or from handleResponse itself is caught and mapped by
     * handleFailure.
     */
    suspend fun addUserDeviceData(body: Map<String, String>): Result<BaseResponse> = withContext(dispatcher) {
        try {
            handleResponse(registrationAPI.addUserDeviceData(body))
        } catch (e: Throwable) {
            handleFailure(e)
        }
    }

    /**
     * Same flow as addUserDeviceData; only the endpoint and the ordered map type differ.
     */
    suspend fun saveDeviceDetails(body: LinkedHashMap<String, String>): Result<BaseResponse> = withContext(dispatcher) {
        try {
            handleResponse(registrationAPI.saveDeviceDetails(body))
        } catch (e: Throwable) {
            handleFailure(e)
        }
    }

    private suspend fun handleResponse(response: Response<BaseResponse>): Result<BaseResponse> {
        // These run before the success check, so the token and time offset are taken from error
        // responses too.
        super.saveAuthToken(response)
        super.updateServerTimeOffset(response)
        // Resets the blocking error on every response: the BaseRepo data is kept only when its
        // title is not blank, else the error is cleared to null. An error body's displayData may
        // replace it further down.
        SettingsManager.setBlockingError(super.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })

        if (response.isSuccessful) {
            // A successful response with no body, such as HTTP 204, still yields a BaseResponse
            // parsed from an empty JSON object.
            return Result.success(response.body() ?: GsonHolder.gson.fromJson("{}", BaseResponse::class.java))
        } else {
            // Starts from the BaseRepo default and is replaced only by a non-null message in the
            // parsed error body.
            var errorMessage = super.getErrorMessage()
            var errorResponse: ErrorResponse? = null

            try {
                // Null when there is no error body or no display data to show
                val displayHandled = response.errorBody()?.let { responseBody ->
                    errorResponse = GsonHolder.gson.fromJson(responseBody.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                    errorResponse?.message?.let { errorMessage = it }

                    // Server error codes that need extra handling
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        // For these codes the sync flag is true only when the error carries no
                        // displayData, and all in-flight calls on both network clients are
                        // cancelled. A failure while cancelling is logged and does not stop the
                        // error path.
                        955, 950, 954 -> {
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                NetworkClientRegistry.getClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientRegistry.getAuthClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        // These codes stop the socket service and clear stored preferences.
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }

                    errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
                }

                // Covers a 401 whose error body is missing or has no displayData.
                if (displayHandled == null && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // If the body is not valid ErrorResponse JSON, errorResponse stays null and
                // errorMessage stays at the default, but a 401 still sets the sync flag.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SettingsManager.applyElsaVoSync(true)
                }

                // The analytics fields are capped: the message at 85 characters and the URL at
                // 100, so a 140-character URL is sent as its first 100.
                val errorMsg = "ErrorResponse: ${e.message?.take(85)}"
                val url = response.raw().request.url.toString()
                val errorUrl = if (url.length >= 100) url.take(100) else url
                val errorCode = PartnerSettings.getResId()
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(errorMsg, errorUrl, errorCode)
                ).track()

                // The logged exception keeps the original message, stack trace and cause.
                val loggedException = JsonSyntaxException(e.message.toString())
                loggedException.stackTrace = e.stackTrace
                loggedException.initCause(e.cause)
                l0.J(TAG, "Error occured", loggedException)
            }

            // Every unsuccessful response ends here, carrying the message, the parsed body if
            // there is one, and the HTTP code.
            return Result.failure(
                ServerException(
                    errorMessage,
                    errorResponse,
                    response.code()
                )
            )
        }
    }

    private fun handleFailure(e: Throwable): Result<BaseResponse> {
        // Connectivity errors pass through unchanged, so callers can tell them apart. Any other
        // Throwable is printed and wrapped in an IOException that has the BaseRepo default message
        // and keeps the original as its cause.
        return when (e) {
            is NoConnectivityException -> Result.failure(e)
            else -> {
                e.printStackTrace()
                Result.failure(IOException(super.getErrorMessage(), e))
            }
        }
    }
}
