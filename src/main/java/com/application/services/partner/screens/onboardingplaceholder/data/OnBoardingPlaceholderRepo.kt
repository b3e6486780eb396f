/*
 * Fetches onboarding details on the repo's dispatcher and maps the outcome to a Result. Every
 * response that arrives first updates the auth token, server time offset and blocking error
 * through BaseRepo helpers and SettingsManager. A successful response yields its body. Otherwise
 * the error body is parsed into ErrorResponse, and its code or an HTTP 401 drives SettingsManager
 * side effects before a ServerException is returned. Thrown failures become a failed Result, with
 * NoConnectivityException kept as is and anything else wrapped in IOException.
 */
package com.application.services.partner.screens.onboardingplaceholder.data

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.ui.snippet.GrowthHomeData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

class OnBoardingPlaceholderRepo(
    val api : OnBoardingPlaceholderApi,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepo(coroutineDispatcher) {

    suspend fun getOnBoardingDetails(): Result<GrowthHomeData> = withContext(dispatcher) {
        var response: Response<GrowthHomeData>
        try {
            response = api.getOnBoardingDetails()
            // These run before the success check, so error responses also refresh the token and
            // time offset.
            saveAuthToken(response)
            updateServerTimeOffset(response)
            var it = getBlockingErrorData()
            // A blocking error with a blank or null title is cleared by storing null.
            SettingsManager.setBlockingError(if (it?.title.isNullOrBlank()) null else it)
            if (response.isSuccessful) {
                return@withContext Result.success(response.body() ?: Unit as GrowthHomeData)
            }
        } catch (e: Throwable) {
            // Offline failures stay distinguishable by type; every other throwable is wrapped with
            // the generic errorMessage.
            return@withContext if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                Result.failure(IOException(errorMessage, e))
            }
        }
        var errorResponse: ErrorResponse? = null
        // Starts as the generic message and is replaced only when the parsed body carries a
        // message.
        var exceptionMessage: String = errorMessage
        try {
            // With no error body this returns early, with the default message and a null
            // errorResponse, after setting the sync flag on a 401.
            errorResponse = MerchantApp.gson.fromJson(response.errorBody()?.charStream() ?: run {
                if(response.code() == 401){
                    SettingsManager.applyElsaVoSync(true)
                }
                return@withContext Result.failure(ServerException(exceptionMessage, errorResponse, response.code()))
            }, object : TypeToken<ErrorResponse>() {}.type)
            errorResponse?.message?.let { exceptionMessage = it }
            // Reactions are keyed on the server's own error code, and fall back to the HTTP status
            // only in the else branch.
            when(errorResponse?.code){
                1020, 715 -> {
                    SettingsManager.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                }
                1008 -> {
                    SettingsManager.applyElsaVoSync(true)
                }
                954, 950, 955 -> {
                    // The flag is set only when the server sent no display data for these codes.
                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                    // Cancels queued and running calls on both clients; any failure here is only
                    // logged, so the Result is unaffected.
                    try {
                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }
                }
                else -> {
                    if(response.code() == 401){
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
            }
            val displayData = errorResponse?.displayData
            // Server display data overrides the blocking error stored before the success check.
            if (displayData != null) {
                SettingsManager.setBlockingError(displayData)
            } else if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
        } catch (e: JsonSyntaxException) {
            if(response.code() == 401){
                SettingsManager.applyElsaVoSync(true)
            }
            val err = "ErrorResponse: ${e.message?.take(85)}"
            val errorBody = response.raw().request.url.toString()
            // For example, a 150-character URL is sent as its first 100 characters.
            val bodyText = if (errorBody.length >= 100) errorBody.take(100) else errorBody
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(err, bodyText, AppPreferences2.resId)
            ).send()
            // The logged exception copies the message and stack trace, but its cause is the
            // original's cause rather than the original itself.
            val pbe = JsonSyntaxException(e.message.toString())
            pbe.stackTrace = e.stackTrace
            pbe.initCause(e.cause)
            l0.J(TAG, "Error occured", pbe)
        } catch (e: Throwable) {
            return@withContext if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                Result.failure(IOException(errorMessage, e))
            }
        }

        // Reached for a non-success response whose body parsed or failed JSON parsing, carrying
        // the server message when one was found.
        return@withContext Result.failure(ServerException(exceptionMessage, errorResponse, response.code()))
    }

}
