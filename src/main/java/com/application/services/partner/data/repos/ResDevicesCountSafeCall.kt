/*
 * Fetches the device count through the settings API and returns the outcome as a Result. Every
 * response, successful or not, first updates the server time offset, the saved auth token and the
 * blocking error. A failed response has its error body parsed into ErrorResponse. The parsed code
 * then triggers side effects on SettingsManager, the shared network clients or stored preferences,
 * and the call ends as a ServerException carrying the message, the parsed body and the HTTP code.
 * Any throwable that escapes becomes a failure: NoConnectivityException passes through unchanged,
 * and anything else is wrapped in an IOException.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.ResDeviceResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.MerchantLogger
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.net.HttpURLConnection

internal suspend fun BaseRepo.resDevicesCountSafeCall(repo: SettingsRepo): Result<ResDeviceResponse>
{
    try
    {
        val response = repo.settingsAPI.getResDevicesCount().apply {
            updateServerTimeOffset(this)
            saveAuthToken(this)
            // The blocking error is replaced on every call and becomes null when the response has
            // none, or when its title is null or blank.
            SettingsManager.setBlockingError(blockingErrorData?.takeIf { !it.title.isNullOrBlank() })
        }

        if (response.isSuccessful)
        {
            // A missing body falls back to Unit; the failing cast ends up in the catch below
            return Result.success(response.body() ?: Unit as ResDeviceResponse)
        }

        // Starts from the generic message, which a non-null message in the parsed error body
        // overrides.
        var errorMessage = getErrorMessage()
        var errorResponse: ErrorResponse? = null
        // Records whether display data from the body already set a blocking error, which
        // suppresses the 401 fallback below.
        var errorDataConsumed = false

        try
        {
            val errorResponseData = response.errorBody()

            if (errorResponseData != null)
            {

                // The anonymous subclass keeps the generic type ErrorResponse available at runtime
                // for Gson.
                val typeToken = object : TypeToken<ErrorResponse>()
                {}.type
                errorResponse =
                    GsonHolder.gson.fromJson(errorResponseData.charStream(), typeToken)

                errorResponse?.message?.let {
                    errorMessage = it
                }

                when (errorResponse?.code)
                {
                    1008 -> SettingsManager.elsaVoSync(true)
                    // The sync flag is true only when the error has no display data. In-flight
                    // requests on both shared clients are then cancelled, and a failure while
                    // cancelling is only logged.
                    955, 950, 954 ->
                    {
                        SettingsManager.elsaVoSync(
                            errorResponse?.displayData == null
                        )
                        try
                        {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        }
                        catch (e: Exception)
                        {
                            MerchantLogger.logError("MerchantLogger", "Error occured", e)
                        }
                    }
                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    else -> if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                    {
                        SettingsManager.elsaVoSync(true)
                    }
                }

                errorResponse?.displayData?.let {
                    SettingsManager.setBlockingError(it)
                    errorDataConsumed = true
                }

            }
            // This also covers a null error body, where none of the handling above ran.
            if (!errorDataConsumed && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
            {
                SettingsManager.elsaVoSync(true)
            }
        }
        catch (e: JsonSyntaxException)
        {

            // A malformed body skips all code-based handling, so the 401 check is repeated here.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
            {
                SettingsManager.elsaVoSync(true)
            }

            // Tags are capped: the exception message at 85 characters and the request URL at 100,
            // so a 150-character URL keeps its first 100.
            AnalyticsEvent(
                eventName = "api_contract_breach_error",
                tags = arrayOf(
                    "ErrorResponse: ${e.message?.take(85)}",
                    response.raw().request.url.toString()
                        .let { if (it.length >= 100) it.take(100) else it },
                    PartnerSettings.getResId()
                )
            ).track()

            // Logs a new JsonSyntaxException carrying the original message, stack trace and cause.
            MerchantLogger.logError(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                stackTrace = e.stackTrace
                initCause(e.cause)
            })

        }

        // Reached for every unsuccessful response; errorResponse stays null when the body is
        // missing or could not be parsed.
        return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
    }
    catch (e: Throwable)
    {
        // NoConnectivityException keeps its own type, while other throwables, including the failed
        // cast for a missing body, become an IOException with the generic message.
        return when (e)
        {
            is NoConnectivityException -> Result.failure(e)
            else ->
            {
                e.printStackTrace()
                Result.failure(IOException(getErrorMessage(), e))
            }
        }
    }
}
