/*
 * Fetches menu info through the menu API and turns the outcome into a Result. run passes two
 * settings flags as strings, lets baseRepo record the auth token and server time offset from any
 * response, and returns the body when the call succeeds. Otherwise it parses the error body as
 * ErrorResponse, whose code triggers settings, network or session side effects, and returns a
 * ServerException. Thrown errors go through handleFailure.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.SettingsManager
import com.application.services.partner.menu.home.network.response.MenuInfoResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException
import java.net.HttpURLConnection

class FetchMenuDataBlock(
    baseRepo: BaseRepo,
    menuRepo: RestaurantMenuRepoImpl,
) {

    private val baseRepo = baseRepo
    private val menuRepo = menuRepo

    suspend fun run(): Result<MenuInfoResponse> {
        // Reading response later is only reached when the call did not throw, because every throw
        // in the first try returns through handleFailure.
        lateinit var response: Response<MenuInfoResponse>
        try {
            response = menuRepo.menuApi.getMenuInfoAsync(
                ListUtils2.booleanToString(PartnerSettings.isLorvaBexModeEnabled()),
                ListUtils2.booleanToString(PartnerSettings.isMenuScoreCalculated()),
            )
            // These run before the success check, so error responses also update the token and
            // time offset.
            baseRepo.saveAuthToken(response)
            baseRepo.updateServerTimeOffset(response)
            // takeUnless yields null when the title is null or blank, so the blocking error is
            // cleared rather than set to an empty one.
            SettingsManager.setBlockingError(baseRepo.blockingErrorData?.takeUnless {
                it?.title.isNullOrBlank()
            })
            if (response.isSuccessful) {
                return Result.success(response.body()!!)
            }
        } catch (e: Throwable) {
            return handleFailure(e)
        }
        // Starts as the repo's generic message and is replaced by the parsed ErrorResponse message
        // when one is present.
        var serverError = baseRepo.errorMessage
        var errorDisplayData: ErrorResponse? = null
        //for all other HttpExceptions
        try {
            try {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    errorDisplayData = MerchantApp.getInstance().gson.fromJson<ErrorResponse>(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorDisplayData?.message?.let { serverError = it }
                    when (errorDisplayData?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        // For these codes the flag is passed as true only when the error carries
                        // no displayData.
                        955, 950, 954 -> {
                            SettingsManager.applyElsaVoSync(errorDisplayData?.displayData == null)
                            // Drop the pending work of both network clients
                            try {
                                // cancelAll drops queued and running calls on both clients; a
                                // failure here is only logged, so the rest of the error handling
                                // still runs.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            // Codes not listed above still set the flag when the HTTP status is
                            // 401.
                            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                }
                // A parsed displayData replaces the blocking error stored earlier from baseRepo.
                val displayData = errorDisplayData?.displayData
                if (displayData != null) {
                    SettingsManager.setBlockingError(displayData)
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    /* Check if the error is AUTHORIZATION FAILURE in case we didn't
                     * get displayData from the error response.
                     */
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // A malformed error body skips the code handling, so a 401 is still checked here
                // and errorDisplayData stays null.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SettingsManager.applyElsaVoSync(true)
                }
                val url = response.raw().request.url.toString()
                // The exception message is cut to 85 characters and the URL to 100, so a
                // 250-character URL is sent as its first 100 characters.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        if (url.length >= 100) url.take(100) else url,
                        PartnerSettings.getResId(),
                    ),
                ).send()
                // Logs a new JsonSyntaxException built from the message text, with the original
                // stack trace and cause attached.
                l0.J(baseRepo.TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                })
            }
        } catch (e: Throwable) {
            // Catches failures other than JsonSyntaxException while reading or handling the error
            // body.
            return handleFailure(e)
        }
        // Carries the chosen message, the parsed ErrorResponse or null, and the HTTP status code.
        return Result.failure(ServerException(message = serverError, errorResponse = errorDisplayData, httpResponseCode = response.code()))

    }

    /**
     * Returns NoConnectivityException unchanged. Any other throwable is printed and wrapped in an
     * IOException that carries baseRepo.errorMessage.
     */
    private fun handleFailure(
        exception: Throwable,
    ): Result<MenuInfoResponse> {
        return when (exception) {
            is NoConnectivityException ->
                Result.failure(exception)
            else -> {
                exception.printStackTrace()
                Result.failure(IOException(baseRepo.errorMessage, exception))
            }
        }
    }
}
