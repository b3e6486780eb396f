/*
 * Sends generic GET and POST requests through GenericApiService and turns each response into a
 * Kotlin Result that holds either the parsed GenericApiResponse or an exception. Both methods
 * follow the same order. They store the auth token and server time offset from the raw response,
 * reset the blocking error, and then build the result. For a failed response, they parse an
 * ErrorResponse from the body and apply app-wide changes through SettingsManager and
 * ConfigManager. Thrown exceptions are caught and also returned as failures.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.GenericApiService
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
import okhttp3.RequestBody
import java.io.IOException

/**
 * Each call runs on the dispatcher handed to BaseRepo, which is Dispatchers.IO unless a caller
 * passes another one.
 */
class GenericApiRepository(
    private val service: GenericApiService,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    companion object {}

    /**
     * Returns Result.success with the body for a 2xx response. Otherwise it returns Result.failure
     * with a ServerException carrying the message, the parsed error and the HTTP code. A
     * NoConnectivityException or an IOException is returned if the call throws.
     */
    suspend fun triggerGetAPI(url: String, queryMap: Map<String, String>): Result<GenericApiResponse> {
        return withContext(dispatcher) {
            try {
                val result = service.triggerGetAPI(url, queryMap)
                // These two calls run before the status check, so they also run for error
                // responses.
                saveAuthToken(result)
                updateServerTimeOffset(result)
                // takeIf yields null when the title is null or blank, so a response without a
                // titled blocking error clears the stored one. For example, a title of "  " sets
                // null.
                SettingsManager.setBlockingError(getBlockingErrorData().takeIf { !it?.title.isNullOrBlank() })
                if (result.isSuccessful) {
                    Result.success(result.body() ?: Unit as GenericApiResponse)
                } else {
                    // This fallback text is replaced only if the error body parses and has a
                    // non-null message.
                    var error = getErrorMessage()
                    var errorResponse: ErrorResponse? = null

                    // Additional error response parsing
                    if (result.errorBody() != null) {
                        try {
                            // Reads the body as a character stream. An OkHttp ResponseBody can be
                            // consumed only once, so this is the only read of it.
                            errorResponse = GsonHolder.gson.fromJson<ErrorResponse>(result.errorBody()!!.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type)
                            error = errorResponse?.message ?: error
                            // A null errorResponse has a null code, so it falls into the else
                            // branch and only the 401 check applies.
                            when(errorResponse?.code) {
                                1008 -> SettingsManager.applyElsaVoSync(true)
                                1020, 715 -> {
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }
                                950, 954, 955 -> {
                                    // Passes true only when the server sent no displayData. With
                                    // displayData present, this passes false and the blocking
                                    // screen is set below instead.
                                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                    try {
                                        // Cancels every queued and running call on both clients'
                                        // dispatchers. Any exception here goes to l0.J and does
                                        // not turn the result into an IOException.
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }
                                else -> if (result.code() == 401) SettingsManager.applyElsaVoSync(true)
                            }

                            // Runs after the reset at the top of the method, so a server-supplied
                            // displayData replaces whatever was set there.
                            errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
                            // Runs after the when, so a 401 with no displayData reaches
                            // applyElsaVoSync(true) even when one of the branches above already
                            // called it.
                            if (errorResponse?.displayData == null && result.code() == 401) SettingsManager.applyElsaVoSync(true)
                        } catch (e: JsonSyntaxException) {
                            // A body that is not valid ErrorResponse JSON still gets the 401
                            // handling. The generic message and a null errorResponse are then kept
                            // for the failure.
                            if (result.code() == 401) SettingsManager.applyElsaVoSync(true)
                            // The exception message is cut to 85 characters and the request URL to
                            // 100. For example, a 140-character URL is sent as its first 100
                            // characters.
                            val event = AnalyticsEvent(
                                "api_contract_breach_error",
                                arrayOf(
                                    "ErrorResponse: " + e.message?.take(85),
                                    result.raw().request.url.toString().let {
                                        if (it.length >= 100) it.take(100) else it
                                    },
                                    PartnerSettings.resId
                                )
                            )
                            event.track()
                            // The new exception copies the original's message, stack trace and
                            // cause before it is passed to l0.J.
                            val newException = JsonSyntaxException(e.message.toString())
                            newException.stackTrace = e.stackTrace
                            newException.initCause(e.cause)
                            l0.J(TAG, "Error occured", newException)
                        }
                    } else if (result.code() == 401) SettingsManager.applyElsaVoSync(true)

                    // errorResponse is null here when there was no error body or it failed to
                    // parse.
                    Result.failure(ServerException(error, errorResponse, result.code()))
                }
            } catch (e: Throwable) {
                // NoConnectivityException is returned unchanged so callers can tell it apart. Any
                // other throwable is wrapped in an IOException with the generic message, and the
                // original is kept as its cause.
                when (e) {
                    is NoConnectivityException -> Result.failure(e)
                    else -> {
                        e.printStackTrace()
                        Result.failure(IOException(getErrorMessage(), e))
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps and error handling as triggerGetAPI. Only the service call differs:
     * it sends a request body instead of a query map.
     */
    suspend fun triggerPostAPI(url: String, body: RequestBody): Result<GenericApiResponse> {
        return withContext(dispatcher){
            try {
                val result = service.triggerPostAPI(url, body)
                saveAuthToken(result)
                updateServerTimeOffset(result)
                // As in the GET path, a null or blank title clears the stored blocking error.
                SettingsManager.setBlockingError(getBlockingErrorData().takeIf { !it?.title.isNullOrBlank() })
                if (result.isSuccessful) {
                    Result.success(result.body() ?: Unit as GenericApiResponse)
                } else {
                    var error = getErrorMessage()
                    var errorResponse: ErrorResponse? = null

                    // Additional error response parsing
                    if (result.errorBody() != null) {
                        try {
                            // This is the single read of the error body, the same as in the GET
                            // path.
                            errorResponse = GsonHolder.gson.fromJson<ErrorResponse>(result.errorBody()!!.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type)
                            error = errorResponse?.message ?: error
                            when(errorResponse?.code) {
                                1008 -> SettingsManager.applyElsaVoSync(true)
                                1020, 715 -> {
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }
                                950, 954, 955 -> {
                                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                    try {
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }
                                else -> if (result.code() == 401) SettingsManager.applyElsaVoSync(true)
                            }

                            errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
                            if (errorResponse?.displayData == null && result.code() == 401) SettingsManager.applyElsaVoSync(true)
                        } catch (e: JsonSyntaxException) {
                            if (result.code() == 401) SettingsManager.applyElsaVoSync(true)
                            val event = AnalyticsEvent(
                                "api_contract_breach_error",
                                arrayOf(
                                    "ErrorResponse: " + e.message?.take(85),
                                    result.raw().request.url.toString().let {
                                        // Keeps at most the first 100 characters of the URL.
                                        if (it.length >= 100) it.take(100) else it
                                    },
                                    PartnerSettings.resId
                                )
                            )
                            event.track()
                            val newException = JsonSyntaxException(e.message.toString())
                            newException.stackTrace = e.stackTrace
                            newException.initCause(e.cause)
                            l0.J(TAG, "Error occured", newException)
                        }
                    } else if (result.code() == 401) SettingsManager.applyElsaVoSync(true)

                    // Carries the server message if one was parsed, else the getErrorMessage text,
                    // along with the HTTP status code.
                    Result.failure(ServerException(error, errorResponse, result.code()))
                }
            } catch (e: Throwable) {
                // Only NoConnectivityException escapes without being wrapped in an IOException.
                when (e) {
                    is NoConnectivityException -> Result.failure(e)
                    else -> {
                        e.printStackTrace()
                        Result.failure(IOException(getErrorMessage(), e))
                    }
                }
            }
        }
    }
}
