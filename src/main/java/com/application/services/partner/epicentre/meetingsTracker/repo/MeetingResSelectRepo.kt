/*
 * Fetches the meeting restaurant selector data on the repo's dispatcher and turns the HTTP outcome
 * into a Result. Every response, success or not, first goes through BaseRepo's auth-token save,
 * server time offset update and blocking-error refresh. A failed response has its error body
 * parsed as ErrorResponse, whose code triggers session side effects in ApiErrorHandler before a
 * ServerException is returned. Thrown errors come back either as the NoConnectivityException
 * itself or as an IOException carrying the generic error message.
 */
package com.application.services.partner.epicentre.meetingsTracker.repo

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.meetingsTracker.data.MeetingResSelectorAPI
import com.application.services.partner.epicentre.meetingsTracker.data.MeetingResSelectorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.HashMap

/**
 * The dispatcher defaults to Dispatchers.IO and is passed to BaseRepo.
 */
class MeetingResSelectRepo (private val service: MeetingResSelectorAPI,
                           coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) : BaseRepo(coroutineDispatcher) {

    suspend fun getMeetingResSelectData(): Result<MeetingResSelectorResponse> {
        return withContext(dispatcher) {
            // The request is sent with an empty parameter map.
            val rawParams = HashMap<String, String>()
            try {
                val response = service.getMeetingResSelectorData(params = rawParams)
                saveAuthToken(response)
                updateServerTimeOffset(response)
                val blockingData = getBlockingErrorData()
                // A blocking error is set only when its title is non-blank; otherwise null is
                // passed.
                ApiErrorHandler.setBlockingError(blockingData?.takeIf { !it.title.isNullOrBlank() })
                if (response.isSuccessful) {
                    return@withContext Result.success(response.body() ?: Unit as MeetingResSelectorResponse)
                } else {
                    // Starts as the generic error message and is replaced by the server's message
                    // when the error body supplies one.
                    var message: String = getErrorMessage()
                    var errorResponse: ErrorResponse? = null
                    var pref: ErrorDisplayData?
                    try {
                        response.errorBody()?.let {
                            val type = object : TypeToken<ErrorResponse?>() {}.type
                            errorResponse = MerchantApp.gson.fromJson(it.charStream(), type)
                            message = errorResponse?.message ?: message
                            // Example: code 955 with no displayData calls applyElsaVoSync(true)
                            // and cancels every queued and running call on both named clients.
                            // With displayData present, the flag is false.
                            when (errorResponse?.code) {
                                1008 -> {
                                    ApiErrorHandler.applyElsaVoSync(true)
                                }
                                1020, 715 -> {
                                    ApiErrorHandler.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }
                                955, 950, 954 -> {
                                    ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                                    try {
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }
                                else -> {
                                    // Codes not listed still trigger the sync when the HTTP status
                                    // is 401.
                                    if (response.code() == 401) ApiErrorHandler.applyElsaVoSync(true)
                                }
                            }
                            pref = errorResponse?.displayData
                            // Display data from the error body replaces the blocking error that
                            // was set before the success check.
                            pref?.let { ApiErrorHandler.setBlockingError(it) }
                        } ?: run {
                            if (response.code() == 401) ApiErrorHandler.applyElsaVoSync(true)
                            return@withContext Result.failure(ServerException(message, errorResponse, response.code()))
                        }
                    } catch (e: JsonSyntaxException) {
                        if (response.code() == 401) ApiErrorHandler.applyElsaVoSync(true)
                        val errorData = "ErrorResponse: ${e.message?.take(85)}"
                        var rawErrorData = response.raw().request.url.toString()
                        // The request URL is cut to 100 characters and the exception message to
                        // 85, so both analytics fields stay short.
                        if (rawErrorData.length >= 100)
                            rawErrorData = rawErrorData.take(100)
                        AnalyticsEvent("api_contract_breach_error", arrayOf(errorData, rawErrorData, PartnerSettings.resId)).send()
                        // The logged exception copies the original's message, stack trace and
                        // cause.
                        l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        })
                    }
                    return@withContext Result.failure(ServerException(message, errorResponse, response.code()))
                }
            } catch (throwable: Throwable) {
                // Connectivity failures are returned unchanged. Any other throwable, including one
                // raised by the steps above, is wrapped in an IOException.
                if (throwable is NoConnectivityException) return@withContext Result.failure(throwable)
                throwable.printStackTrace()
                return@withContext Result.failure(IOException(getErrorMessage(), throwable))
            }
        }
    }
}
