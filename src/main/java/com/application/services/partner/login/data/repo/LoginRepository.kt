/*
 * Fetches pre-login and user-config data through LoginAPI on a background dispatcher and turns
 * each HTTP response into a Kotlin Result instead of throwing. Every response, successful or not,
 * first updates the server time offset, stores the auth token and refreshes the blocking error in
 * SettingsManager. A failed response has its error body parsed with Gson into ErrorResponse. The
 * code in that body decides side effects on SettingsManager, the network clients and
 * ConfigManager, and then a ServerException failure is returned. Transport failures become
 * failures as well, and checkResID is delegated to safeApiCall.
 */
package com.application.services.partner.login.data.repo

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.login.data.model.LoginWelcomeResponse
import com.application.services.partner.login.data.model.UserConfigResponse
import com.application.services.partner.login.data.model.ValidateResIDResponse
import com.application.services.partner.login.network.LoginAPI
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
import java.io.IOException

/**
 * The dispatcher, IO by default, is handed to BaseRepo, and both fetch methods run inside
 * withContext(dispatcher), so the network call and parsing happen there rather than in the
 * caller's context.
 */
class LoginRepository(val loginAPI: LoginAPI, coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) :
    BaseRepo(coroutineDispatcher) {

    /**
     * Anything thrown inside the try ends up as a failed Result, so callers only need to inspect
     * the returned value.
     */
    suspend fun getPreLoginData(): Result<LoginWelcomeResponse> = withContext(dispatcher) {
        try {
            val response = loginAPI.getPreLoginData()
            
            // These steps run before the success check, so the time offset and token are taken
            // from error responses too.
            updateServerTimeOffset(response)
            
            saveAuthToken(response)

            // Blocking data is only forwarded when it carries a title
            val data = getBlockingErrorData()
            // takeIf turns an entry whose title is null or blank into null, so setBlockingError
            // receives null rather than an untitled entry.
            SettingsManager.setBlockingError(data?.takeIf { it.title.isNullOrBlank().not() })

            if (response.isSuccessful) {
                val body = response.body() ?: Unit as LoginWelcomeResponse
                // Returning from withContext here skips all of the error handling below.
                val result = Result.success(body)
                return@withContext result
            } else {
                // This generic text is the fallback and is replaced only when the parsed error
                // body has a non-null message.
                var message = getErrorMessage()
                var errorResponse = null as ErrorResponse?
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    try {
                        
                        // Only JsonSyntaxException is caught locally. Other exceptions thrown
                        // while parsing or handling codes reach the outer catch and become an
                        // IOException failure.
                        errorResponse = GsonHolder.gson.fromJson<ErrorResponse>(errorBody.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                        errorResponse?.message?.let {
                            message = it
                        }
                        errorResponse?.code?.let { errorCode ->
                            when (errorCode) {
                                // Code 1008 reports unauthorized whatever the HTTP status is.
                                1008 -> SettingsManager.handleUnauthorized(true)
                                955, 950, 954 -> {
                                    // This passes true only when the error has no display data.
                                    // For example, code 955 with displayData set gives
                                    // handleUnauthorized(false), and that display data is then set
                                    // as the blocking error below.
                                    SettingsManager.handleUnauthorized(errorResponse?.displayData == null)
                                    try {
                                        // This cancels every queued and running call on both
                                        // clients. A failure here is only logged, so the rest of
                                        // the error handling still runs.
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }
                                1020, 715 -> {
                                    // These codes stop the socket service and clear config
                                    // preferences without checking for HTTP 401 here. That check
                                    // still runs below when displayData is null.
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }
                                else -> {
                                    // For an unrecognised code, HTTP 401 alone decides whether
                                    // unauthorized is reported.
                                    if (response.code() == 401) {
                                        SettingsManager.handleUnauthorized(true)
                                    }
                                }
                            }
                        } ?: run {
                            // This branch is reached when the error body has no code.
                            if (response.code() == 401) {
                                SettingsManager.handleUnauthorized(true)
                            }
                        }

                        // Display data from the error body replaces the blocking data set above
                        errorResponse?.displayData?.let { displayData ->
                            SettingsManager.setBlockingError(displayData)
                        } ?: run {
                            // A single response can report 401 more than once. For example, a 401
                            // whose body has code 1008 and no display data calls
                            // handleUnauthorized(true) twice.
                            if (response.code() == 401) {
                                SettingsManager.handleUnauthorized(true)
                            }
                        }
                    } catch (ex: JsonSyntaxException) {
                        if (response.code() == 401) {
                            SettingsManager.handleUnauthorized(true)
                        }
                        // The parser message is cut to 85 characters and the URL to 100, so each
                        // analytics tag stays bounded. The third tag is the getResId() value.
                        val rawBody = "ErrorResponse: ${ex.message?.take(85)}"
                        val rawUrl = response.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it }
                        AnalyticsEvent(
                            eventName = "api_contract_breach_error",
                            tags = arrayOf(rawBody, rawUrl, AppPreferences2.getResId())
                        ).send()
                        // The copy keeps the original message and stack trace. Its cause is the
                        // original's cause, not the original exception itself.
                        val loggedException = JsonSyntaxException(ex.message.toString()).apply {
                            stackTrace = ex.stackTrace
                            initCause(ex.cause)
                        }
                        l0.J(TAG, "Error occured", loggedException)
                    }
                } else if (response.code() == 401) {
                    SettingsManager.handleUnauthorized(true)
                }
                
                // The exception carries the final message, the parsed ErrorResponse and the HTTP
                // status. The ErrorResponse is null when the body was missing or unparsable.
                val serverException = ServerException(message, errorResponse, response.code())
                Result.failure(serverException)
            }
        } catch (th: Throwable) {
            // NoConnectivityException passes through unchanged, so callers can tell offline
            // failures apart. Every other throwable is wrapped in an IOException that has the
            // generic message and the original as its cause.
            if (th is NoConnectivityException) {
                Result.failure(th)
            } else {
                th.printStackTrace()
                Result.failure(IOException(getErrorMessage(), th))
            }
        }
    }


    /**
     * This follows getPreLoginData step for step for the user-config endpoint. A change to the
     * error handling in one method reaches the other only if it is made in both.
     */
    suspend fun getUserConfig(): Result<UserConfigResponse> = withContext(dispatcher) {
        try {
            val response = loginAPI.getUserConfig()
            
            // As above, this runs for failed responses as well as successful ones.
            updateServerTimeOffset(response)
            
            saveAuthToken(response)

            // Blocking data is only forwarded when it carries a title
            val data = getBlockingErrorData()
            SettingsManager.setBlockingError(data?.takeIf { it.title.isNullOrBlank().not() })

            if (response.isSuccessful) {
                val body = response.body() ?: Unit as UserConfigResponse
                val result = Result.success(body)
                return@withContext result
            } else {
                var message = getErrorMessage()
                var errorResponse = null as ErrorResponse?
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    try {

                        // The error body is read through its char stream. Once parsing has
                        // consumed it, it cannot be read again.
                        errorResponse = GsonHolder.gson.fromJson<ErrorResponse>(errorBody.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                        errorResponse?.message?.let {
                            message = it
                        }
                        errorResponse?.code?.let { errorCode ->
                            when (errorCode) {
                                1008 -> SettingsManager.handleUnauthorized(true)
                                955, 950, 954 -> {
                                    // As in getPreLoginData, unauthorized is reported only when
                                    // there is no display data to show instead.
                                    SettingsManager.handleUnauthorized(errorResponse?.displayData == null)
                                    try {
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
                                    if (response.code() == 401) {
                                        SettingsManager.handleUnauthorized(true)
                                    }
                                }
                            }
                        } ?: run {
                            if (response.code() == 401) {
                                SettingsManager.handleUnauthorized(true)
                            }
                        }

                        // Display data from the error body replaces the blocking data set above
                        errorResponse?.displayData?.let { displayData ->
                            SettingsManager.setBlockingError(displayData)
                        } ?: run {
                            if (response.code() == 401) {
                                SettingsManager.handleUnauthorized(true)
                            }
                        }
                    } catch (ex: JsonSyntaxException) {
                        if (response.code() == 401) {
                            SettingsManager.handleUnauthorized(true)
                        }
                        val rawBody = "ErrorResponse: ${ex.message?.take(85)}"
                        // The URL comes from the raw OkHttp request behind the response.
                        val rawUrl = response.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it }
                        AnalyticsEvent(
                            eventName = "api_contract_breach_error",
                            tags = arrayOf(rawBody, rawUrl, AppPreferences2.getResId())
                        ).send()
                        val loggedException = JsonSyntaxException(ex.message.toString()).apply {
                            stackTrace = ex.stackTrace
                            initCause(ex.cause)
                        }
                        l0.J(TAG, "Error occured", loggedException)
                    }
                } else if (response.code() == 401) {
                    SettingsManager.handleUnauthorized(true)
                }

                // The message stays the generic one unless a parsed error body supplied its own.
                val serverException = ServerException(message, errorResponse, response.code())
                Result.failure(serverException)
            }
        } catch (th: Throwable) {
            // Offline failures keep their type, and all other throwables are wrapped the same way
            // as in getPreLoginData.
            if (th is NoConnectivityException) {
                Result.failure(th)
            } else {
                th.printStackTrace()
                Result.failure(IOException(getErrorMessage(), th))
            }
        }
    }

    /** The validate-resId answer for the outlet [resId] of the login [method]. */
    suspend fun checkResID(method: String, resId: String): Result<ValidateResIDResponse> = safeApiCall { loginAPI.checkResID(method, resId) }
}
