/*
 * Wraps two tape-cart network calls, fetching a cart and placing an order, into Result values
 * computed on the BaseRepo dispatcher, which is IO by default. Both methods take the same path.
 * They call TapesAPI, pass the raw response to the BaseRepo helpers for server time and auth
 * token, and publish any blocking error. Then they either return the body or parse the error body
 * into an ErrorResponse, react to its code, and fail with a ServerException. Thrown errors also
 * become failures: NoConnectivityException is returned as is, and anything else is wrapped in an
 * IOException carrying errorMessage.
 */
package com.application.services.partner.support.screens.tapes.data

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.requests.TapeCartRequest
import com.application.services.partner.support.model.responses.CartResponse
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
 * The constructor dispatcher is handed to BaseRepo, and the withContext calls below use the
 * dispatcher read back from BaseRepo.
 */
class TapesRepo(
    val api: TapesAPI,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    /**
     * Returns success only for a 2xx response with a body; every other outcome comes back as
     * Result.failure, since thrown errors are caught below.
     */
    suspend fun getTapesCart(request: TapeCartRequest): Result<CartResponse> = withContext(dispatcher) {
        return@withContext try {
            val r = api.getTapesCart(request)
            // Both helpers run before the status check, so error responses also update the server
            // time and auth token.
            updateServerTimeOffset(r)
            saveAuthToken(r)
            // A local copy lets the null check and the title check act on one read; a null value
            // or a null or blank title passes null to setBlockingError.
            val blockingErrorData = blockingErrorData
            val data = blockingErrorData?.takeIf { !it.title.isNullOrBlank() }
            ApiErrorHandler.setBlockingError(data)

            if (r.isSuccessful) {
                // a missing body fails this cast and is reported through the catch below
                Result.success(r.body() ?: (Unit as CartResponse))
            } else {
                // Stays as the inherited errorMessage when the error body is missing, unparsable
                // or has no message.
                var messageToShow: String = errorMessage
                var errorresponse: ErrorResponse? = null
                var jsonSyntaxException: JsonSyntaxException? = null
                // Only JsonSyntaxException is caught here and kept for the report below; other
                // parse errors fall through to the outer catch.
                try {
                    r.errorBody()?.let {
                        errorresponse = MerchantApp.getGson().fromJson(
                            it.charStream(),
                            object :
                                TypeToken<ErrorResponse?>() {}.type
                        )
                        errorresponse?.message?.let { messageToShow = it }
                        // should is true only for codes 950, 954 and 955. A null code, from a null
                        // or code-less errorresponse, takes the else branch, which still checks
                        // the HTTP status.
                        val should = when (errorresponse?.code) {
                            715, 1020 -> {
                                ApiErrorHandler.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                                false
                            }
                            1008 -> {
                                ApiErrorHandler.applyElsaVoSync(true)
                                false
                            }
                            950, 954, 955 -> true
                            else -> {
                                if (r.code() == 401) {
                                    ApiErrorHandler.applyElsaVoSync(true)
                                }
                                false
                            }
                        }
                        if (should) {
                            // cancel all in-flight calls on both network clients
                            ApiErrorHandler.applyElsaVoSync(errorresponse?.displayData == null)
                            // A failure while cancelling is only logged and does not change the
                            // returned failure.
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    jsonSyntaxException = e
                }
                // When parsing failed, sends an api_contract_breach_error event tagged with the
                // message cut to 85 characters, the request URL cut to 100, and
                // AppPreferences2.getResId().
                jsonSyntaxException?.let { exception ->
                    if (r.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                    AnalyticsEvent(
                        eventName = "api_contract_breach_error",
                        tags = arrayOf(
                            "ErrorResponse: ${exception.message?.take(85)}",
                            r.raw().request.url.toString().take(100),
                            AppPreferences2.getResId()
                        )
                    ).send()
                    // Logs a fresh JsonSyntaxException carrying the original's stack trace and
                    // cause; a null message becomes the text "null".
                    l0.J(TAG, "Error occured", JsonSyntaxException(exception.message.toString()).apply {
                        stackTrace = exception.stackTrace
                        initCause(exception.cause)
                    })
                } ?: run {
                    // When no parse error was recorded, displayData goes to setBlockingError, and
                    // without it a 401 calls applyElsaVoSync(true). Example: a 500 whose body has
                    // code 954 and no displayData sets should, calls applyElsaVoSync(true),
                    // cancels both clients, skips setBlockingError here, and ends in
                    // ServerException(message, errorresponse, 500).
                    errorresponse?.displayData?.let { displayData ->
                        ApiErrorHandler.setBlockingError(displayData)
                    } ?: run {
                        if (r.code() == 401) {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                    }
                }
                // The HTTP status goes into the exception next to the parsed body, which is null
                // when the error body was missing or unreadable.
                Result.failure(ServerException(messageToShow, errorresponse, r.code()))
            }
        } catch (e: Throwable) {
            // Catches Throwable, so API call errors, non-JSON parse errors and the failed cast on
            // a missing body all land here; only NoConnectivityException keeps its own type, so
            // callers can match it.
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                // The original throwable becomes the cause, under the generic errorMessage.
                Result.failure(IOException(errorMessage, e))
            }
        }
    }

    /**
     * Same flow as getTapesCart but for placeTapesOrder, with a plain BaseResponse on success; a
     * change to the error handling in one method has to be copied to the other.
     */
    suspend fun placeTapesOrder(request: TapeCartRequest): Result<BaseResponse> = withContext(dispatcher) {
        return@withContext try {
            val r = api.placeTapesOrder(request)
            // As in getTapesCart, these run on both success and error responses.
            updateServerTimeOffset(r)
            saveAuthToken(r)
            val blockingErrorData = blockingErrorData
            val data = blockingErrorData?.takeIf { !it.title.isNullOrBlank() }
            // Receives null unless the inherited blocking error has a non-blank title.
            ApiErrorHandler.setBlockingError(data)

            if (r.isSuccessful) {
                // a missing body fails this cast and is reported through the catch below
                Result.success(r.body() ?: (Unit as BaseResponse))
            } else {
                // Default message for a missing, unparsable or message-less error body.
                var messageToShow: String = errorMessage
                var errorresponse: ErrorResponse? = null
                var jsonSyntaxException: JsonSyntaxException? = null
                try {
                    r.errorBody()?.let {
                        errorresponse = MerchantApp.getGson().fromJson(
                            it.charStream(),
                            object :
                                TypeToken<ErrorResponse?>() {}.type
                        )
                        errorresponse?.message?.let { messageToShow = it }
                        // Same code table as getTapesCart: 715 and 1020 call
                        // stopSocketServiceFromApp and clear ConfigManager preferences, 1008 calls
                        // applyElsaVoSync(true), and only 950, 954 and 955 trigger the cancel
                        // step.
                        val should = when (errorresponse?.code) {
                            715, 1020 -> {
                                ApiErrorHandler.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                                false
                            }
                            1008 -> {
                                ApiErrorHandler.applyElsaVoSync(true)
                                false
                            }
                            950, 954, 955 -> true
                            else -> {
                                if (r.code() == 401) {
                                    ApiErrorHandler.applyElsaVoSync(true)
                                }
                                false
                            }
                        }
                        if (should) {
                            // cancel all in-flight calls on both network clients
                            ApiErrorHandler.applyElsaVoSync(errorresponse?.displayData == null)
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    jsonSyntaxException = e
                }
                // A parse failure is reported as an api_contract_breach_error event with truncated
                // message and URL tags, then logged.
                jsonSyntaxException?.let { exception ->
                    if (r.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                    AnalyticsEvent(
                        eventName = "api_contract_breach_error",
                        tags = arrayOf(
                            "ErrorResponse: ${exception.message?.take(85)}",
                            r.raw().request.url.toString().take(100),
                            AppPreferences2.getResId()
                        )
                    ).send()
                    l0.J(TAG, "Error occured", JsonSyntaxException(exception.message.toString()).apply {
                        stackTrace = exception.stackTrace
                        initCause(exception.cause)
                    })
                } ?: run {
                    // Otherwise displayData is published, or a 401 without it calls
                    // applyElsaVoSync(true).
                    errorresponse?.displayData?.let { displayData ->
                        ApiErrorHandler.setBlockingError(displayData)
                    } ?: run {
                        if (r.code() == 401) {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                    }
                }
                // Failure carries the message, parsed body or null, and HTTP status.
                Result.failure(ServerException(messageToShow, errorresponse, r.code()))
            }
        } catch (e: Throwable) {
            // Offline errors pass through unchanged; every other throwable is wrapped in
            // IOException with errorMessage.
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                Result.failure(IOException(errorMessage, e))
            }
        }
    }

}
