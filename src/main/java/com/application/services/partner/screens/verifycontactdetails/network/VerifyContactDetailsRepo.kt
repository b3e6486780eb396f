/*
 * Sends two contact-verification requests, a landline number and an email address, through the api
 * on an injected dispatcher and turns each HTTP response into a Kotlin Result. Both methods take
 * the same path. First the response goes to saveAuthToken and updateServerTimeOffset, and the
 * blocking error is refreshed. Then a success wraps the body, while a failure parses the error
 * body into ErrorResponse, applies side effects chosen by its code and by HTTP 401, and yields a
 * ServerException. State is shared through SettingsManager, ConfigManager and the network clients'
 * connection pools. Throwables raised inside the try become failure Results instead of
 * propagating.
 */
package com.application.services.partner.screens.verifycontactdetails.network

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO and is handed to BaseRepo, whose dispatcher property
 * both methods pass to withContext, so tests can inject another dispatcher.
 */
class VerifyContactDetailsRepo(
    private val api: VerifyContactDetailsApi,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    companion object {

    }


    /**
     * Posts a single-entry map {"landline": landline} and returns success with the response body,
     * or a failure holding a ServerException, NoConnectivityException or IOException.
     */
    suspend fun callLandline(landline: String): Result<BaseResponse> {
        return withContext(dispatcher) {
            try {
                val request = mapOf("landline" to landline)
                val response = api.callLandline(request)
                // These two calls run before isSuccessful is checked, so failed responses are
                // handed over as well as successful ones.
                saveAuthToken(response)
                updateServerTimeOffset(response)
                // The value from getBlockingErrorData is kept only when its title is non-blank, so
                // a missing value or a title like "  " reaches setBlockingError as null.
                val blockingErrorData = getBlockingErrorData()
                SettingsManager.setBlockingError(
                    blockingErrorData?.takeIf { it.title.isNullOrBlank().not() })
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    return@withContext Result.success(responseBody ?: Unit as BaseResponse)
                } else {
                    // Starts from the generic getErrorMessage() text and is replaced only when the
                    // parsed error body carries a non-null message.
                    var message = getErrorMessage()
                    var errorResponse: ErrorResponse? = null
                    val errorBody = response.errorBody()
                    val code = response.code()
                    // Without an error body, errorResponse stays null, the default message is
                    // used, and only a 401 status triggers applyElsaVoSync(true).
                    if (errorBody == null) {
                        val statusCode = response.code()
                        if (statusCode == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    } else {
                        try {
                            val type = object : TypeToken<ErrorResponse>() {}.type
                            // Malformed JSON throws JsonSyntaxException, which is caught below; a
                            // body with no content makes Gson return null, so every errorResponse
                            // access yields null and the when falls to else.
                            errorResponse = MerchantApp.getGson().fromJson(errorBody.charStream(), type)
                            errorResponse?.message?.let {
                                message = it
                            }
                            val errorCode = errorResponse?.code
                            // Branches on the code inside the JSON body, not on the HTTP status;
                            // the HTTP 401 check is reached only through else or through the
                            // displayData check further down.
                            when (errorCode) {
                                1008 -> {
                                    SettingsManager.applyElsaVoSync(true)
                                }

                                1020, 715 -> {
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }

                                955, 950, 954 -> {
                                    // Passes true only when the error body has no displayData, so
                                    // a response that brings its own display data gets false here.
                                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                    // Eviction failures are caught locally, so they cannot reach
                                    // the outer catch and turn this ServerException result into an
                                    // IOException.
                                    try {
                                        // drop pooled connections of both network clients
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                    } catch (ex: Exception) {
                                        l0.J(
                                            "MerchantLogger", "Error occured", ex
                                        )
                                    }
                                }

                                else -> {
                                    if (code == 401) {
                                        SettingsManager.applyElsaVoSync(true)
                                    }
                                }
                            }
                            // When the error body has displayData, it replaces the blocking error
                            // set before the success check. Otherwise a 401 calls
                            // applyElsaVoSync(true), so a 401 that went through else calls it
                            // twice.
                            val blockingErrorData = errorResponse?.displayData
                            blockingErrorData?.let {
                                SettingsManager.setBlockingError(blockingErrorData)
                            } ?: run {

                                if (code == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        } catch (ex: JsonSyntaxException) {
                            // Reached when the error body is not valid JSON. A 401 still triggers
                            // applyElsaVoSync(true), and then an analytics event records the
                            // unparseable body.
                            if (code == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            // report analytics for response contract breach APIs

                            val responseUrl = response.raw().request.url.toString()
                            // The exception message is cut to 85 characters and the URL to 100.
                            // For example, a 130-character request URL sends only its first 100
                            // characters, followed by AppPreferences2.resId.
                            val properties = arrayOf(
                                "ErrorResponse: ${ex.message?.take(85)}",
                                if (responseUrl.length >= 100) responseUrl.take(100) else responseUrl,
                                AppPreferences2.resId
                            )
                            AnalyticsEvent("api_contract_breach_error", properties).send()
                            // Builds a copy with the same message text, stack trace and cause, and
                            // passes it to l0.J. A null message becomes the text "null" through
                            // toString().
                            val decoratedException = JsonSyntaxException(ex.message.toString()).apply {
                                stackTrace = ex.stackTrace
                                initCause(ex.cause)
                            }
                            l0.J(
                                TAG,
                                "Error occured",
                                decoratedException
                            )
                        }
                    }
                    // errorResponse may be null here, after a missing or unparseable body, while
                    // code always holds the HTTP status.
                    return@withContext Result.failure(ServerException(message, errorResponse, code))
                }
            } catch (th: Throwable) {
                // A NoConnectivityException is returned unchanged. Any other throwable is printed
                // and wrapped in an IOException carrying getErrorMessage() and the original as its
                // cause.
                if (th is NoConnectivityException) {
                    return@withContext Result.failure(th)
                } else {
                    th.printStackTrace()
                    return@withContext Result.failure(IOException(getErrorMessage(), th))
                }
            }
        }
    }

    /**
     * Same flow as callLandline, but posts {"email": email} to api.resendEmail. Any change to the
     * error handling has to be made in both methods to keep them consistent.
     */
    suspend fun resendEmail(email: String): Result<BaseResponse> {
        return withContext(dispatcher) {
            try {
                val request = mapOf("email" to email)
                val response = api.resendEmail(request)
                saveAuthToken(response)
                updateServerTimeOffset(response)
                val blockingErrorData = getBlockingErrorData()
                // Same rule as before: a blocking error with a blank or null title is passed on as
                // null.
                SettingsManager.setBlockingError(
                    blockingErrorData?.takeIf { it.title.isNullOrBlank().not() })
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    return@withContext Result.success(responseBody ?: Unit as BaseResponse)
                } else {
                    var message = getErrorMessage()
                    var errorResponse: ErrorResponse? = null
                    val errorBody = response.errorBody()
                    val code = response.code()
                    if (errorBody == null) {
                        val statusCode = response.code()
                        if (statusCode == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    } else {
                        try {
                            val type = object : TypeToken<ErrorResponse>() {}.type
                            // Same parse step: malformed JSON goes to the JsonSyntaxException
                            // handler, and a body with no content leaves errorResponse null.
                            errorResponse = MerchantApp.getGson().fromJson(errorBody.charStream(), type)
                            errorResponse?.message?.let {
                                message = it
                            }
                            val errorCode = errorResponse?.code
                            when (errorCode) {
                                1008 -> {
                                    SettingsManager.applyElsaVoSync(true)
                                }

                                1020, 715 -> {
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }

                                // As in callLandline, applyElsaVoSync gets true only when
                                // displayData is absent, and both clients' connection pools are
                                // evicted.
                                955, 950, 954 -> {
                                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                    try {
                                        // drop pooled connections of both network clients
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                    } catch (ex: Exception) {
                                        l0.J(
                                            "MerchantLogger", "Error occured", ex
                                        )
                                    }
                                }

                                else -> {
                                    if (code == 401) {
                                        SettingsManager.applyElsaVoSync(true)
                                    }
                                }
                            }
                            // displayData from the error body overrides the earlier blocking
                            // error; without it, a 401 calls applyElsaVoSync(true).
                            val blockingErrorData = errorResponse?.displayData
                            blockingErrorData?.let {
                                SettingsManager.setBlockingError(blockingErrorData)
                            } ?: run {
                                if (code == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        } catch (ex: JsonSyntaxException) {
                            if (code == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            // report analytics for response contract breach APIs

                            val responseUrl = response.raw().request.url.toString()
                            // The analytics properties follow the same limits: an 85-character
                            // message, a URL of at most 100 characters, and the resId.
                            val properties = arrayOf(
                                "ErrorResponse: ${ex.message?.take(85)}",
                                if (responseUrl.length >= 100) responseUrl.take(100) else responseUrl,
                                AppPreferences2.resId
                            )
                            AnalyticsEvent("api_contract_breach_error", properties).send()
                            val decoratedException = JsonSyntaxException(ex.message.toString()).apply {
                                stackTrace = ex.stackTrace
                                initCause(ex.cause)
                            }
                            l0.J(
                                TAG,
                                "Error occured",
                                decoratedException
                            )
                        }
                    }
                    // Failure result built from the final message, the possibly null ErrorResponse
                    // and the HTTP status code.
                    return@withContext Result.failure(ServerException(message, errorResponse, code))
                }
            } catch (th: Throwable) {
                // Only NoConnectivityException keeps its own type; every other throwable from this
                // block reaches the caller as an IOException.
                if (th is NoConnectivityException) {
                    return@withContext Result.failure(th)
                } else {
                    th.printStackTrace()
                    return@withContext Result.failure(IOException(getErrorMessage(), th))
                }
            }
        }
    }
}
