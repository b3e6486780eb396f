/*
 * Calls the replacement offer endpoints (offer config, tracking data, creating and stopping the
 * offer) through ReplacementOfferAPI and turns each Retrofit Response into a Result. Each method
 * runs the same sequence: update the server time offset, save the auth token and reset the
 * blocking error from getBlockingErrorData, then either wrap the body or build a ServerException.
 * For a failed response the error body is parsed with the app's Gson, and its code or the HTTP
 * status decides which SettingsManager, ConfigManager or NetworkClientFactory side effects run.
 * The two later methods use handleError and handleJsonException, while the first two carry the
 * same steps inline.
 */
package com.application.services.partner.replacementoffer

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.GenericPageUIResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.offer.ui.offerconfigv2.model.OfferConfigV2Response
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

/**
 * Wraps the replacement offer endpoints. Every call returns a Result instead of throwing (only
 * getOfferConfig rethrows a cancellation), and every response, failed or not, first updates the
 * shared session state kept in SettingsManager.
 */
class ReplacementOfferRepository(
    private val api: ReplacementOfferAPI,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    /**
     * Runs on the injected dispatcher, which is IO unless the caller supplies another. A failure
     * is a ServerException for an HTTP error and a NoConnectivityException or an IOException for
     * anything else thrown; a cancellation is rethrown.
     */
    suspend fun getOfferConfig(): Result<OfferConfigV2Response> = withContext(dispatcher) {
        // The outer catch receives anything thrown here that the inner JsonSyntaxException catch
        // does not handle, including failures of the network call itself.
        try {
            api.getConfig().let {
                updateServerTimeOffset(it)
                saveAuthToken(it)
                // The blocking error from getBlockingErrorData is passed on only when its title
                // has visible text; a null, empty or "  " title passes null instead.
                SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { data -> !data.title.isNullOrBlank() })

                if (it.isSuccessful) {
                    return@withContext Result.success(it.body() ?: Unit as OfferConfigV2Response)
                } else {
                    // This starts as the generic text from getErrorMessage() and is replaced only
                    // when the parsed body has a non-null message, so an unparsable body keeps the
                    // generic text.
                    var errorMessage = getErrorMessage()
                    // This stays null when there is no error body or when parsing fails, and the
                    // ServerException then carries null.
                    var errorResponse: ErrorResponse? = null
                    try {
                        // With no error body the server code is unknown, so only an HTTP 401
                        // status leads to applyElsaVoSync(true).
                        if (it.errorBody() == null) {
                            if (it.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        } else {
                            // The error body's char stream is read once here; malformed JSON
                            // throws JsonSyntaxException, which skips the branching below and goes
                            // to the catch.
                            errorResponse = MerchantApp.getInstance().getGson().fromJson(
                                it.errorBody()!!.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type
                            )
                            errorResponse?.message?.let { msg -> errorMessage = msg }

                            // The branch depends on the code inside the parsed body, not on the
                            // HTTP status; a null code goes to the else branch.
                            when (errorResponse?.code) {
                                1008 -> {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                                // The socket service is stopped before the preferences are
                                // cleared.
                                1020, 715 -> {
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }
                                // For these three codes, applyElsaVoSync gets true only when the
                                // body has no displayData, and then every queued and running call
                                // on both named clients is cancelled.
                                955,
                                950,
                                954 -> {
                                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                    try {
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }
                                else -> {
                                    // Codes without a branch of their own fall back to the HTTP
                                    // status.
                                    if (it.code() == 401) {
                                        SettingsManager.applyElsaVoSync(true)
                                    }
                                }
                            }

                            // A 401 without displayData can reach applyElsaVoSync(true) here as
                            // well as through the else branch above. With displayData, this
                            // setBlockingError call comes after the one at the top, so it is the
                            // last blocking error passed for this response.
                            if (errorResponse?.displayData == null) {
                                if (it.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            } else {
                                errorResponse?.displayData?.let { data -> SettingsManager.setBlockingError(data) }
                            }
                        }
                    } catch (ex: JsonSyntaxException) {
                        // This runs when the error body is not valid ErrorResponse JSON, so the
                        // 401 check falls back to the HTTP status alone.
                        if (it.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        // The event carries the first 85 characters of the parse message, the
                        // request URL cut to 100 characters and the res id; a 150-character URL is
                        // sent as its first 100, while a 60-character one is sent unchanged.
                        val eventName = AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf(
                                "ErrorResponse: ${ex.message?.take(85)}",
                                it.raw().request.url.toString().let { b -> if (b.length >= 100) b.take(100) else b },
                                AppPreferences2.getResId()
                            )
                        )
                        eventName.track()

                        // The logged exception has the same message text ("null" if there was
                        // none), the original stack trace, and the original's cause rather than
                        // the original itself.
                        l0.J(TAG, "Error occured", JsonSyntaxException(ex.message.toString()).apply {
                            stackTrace = ex.stackTrace
                            initCause(ex.cause)
                        })
                    }

                    // The failure carries the final message, the parsed body or null, and the HTTP
                    // status code.
                    return@withContext Result.failure(ServerException(errorMessage, errorResponse, it.code()))
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }
            if (e is NoConnectivityException) {
                return@withContext Result.failure(e)
            }
            // Any other throwable is printed and wrapped in an IOException whose message is the
            // generic error text.
            e.printStackTrace()
            return@withContext Result.failure(IOException(getErrorMessage(), e))
        }
    }

    /**
     * Follows the same flow and error branches as getOfferConfig. Here the Result comes out as the
     * value of let, which then becomes the value of try and of withContext.
     */
    suspend fun getTrackingData(): Result<GenericPageUIResponse> = withContext(dispatcher) {
        try {
            api.getReplacementOfferTrackingData().let {
                updateServerTimeOffset(it)
                saveAuthToken(it)
                SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { data -> !data.title.isNullOrBlank() })
                if (it.isSuccessful) {
                    // return@let ends only the let block; its Result becomes the value of the
                    // whole try expression.
                    return@let Result.success(it.body() ?: Unit as GenericPageUIResponse)
                } else {
                    var errorString = getErrorMessage()
                    var errorData: ErrorResponse? = null
                    try {
                        if (it.errorBody() == null) {
                            if (it.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        } else {
                            errorData = MerchantApp.getInstance().getGson().fromJson(
                                it.errorBody()!!.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type
                            )
                            errorData?.message?.let { msg -> errorString = msg }
                            // These are the same branches as handleError: a 1008 code syncs, 1020
                            // and 715 stop the socket service and clear preferences, 955, 950 and
                            // 954 cancel client calls, and any other code checks for a 401.
                            when (errorData?.code) {
                                1008 -> {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                                1020, 715 -> {
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }
                                955, 950, 954 -> {
                                    SettingsManager.applyElsaVoSync(errorData?.displayData == null)
                                    try {
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }
                                else -> {
                                    if (it.code() == 401) {
                                        SettingsManager.applyElsaVoSync(true)
                                    }
                                }
                            }
                            if (errorData?.displayData == null) {
                                if (it.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            } else {
                                errorData?.displayData?.let { data -> SettingsManager.setBlockingError(data) }
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        // These are the same steps as handleJsonException, apart from the explicit
                        // length check on the URL.
                        if (it.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        val analyticsEvent = AnalyticsEvent("api_contract_breach_error", arrayOf<String?>(
                            "ErrorResponse: ${e.message?.take(85)}",
                            it.raw().request.url.toString().let { b -> if (b.length >= 100) b.take(100) else b },
                            AppPreferences2.getResId()
                        ))
                        analyticsEvent.track()
                        val jsonSyntaxException = JsonSyntaxException(e.message.toString())
                        jsonSyntaxException.stackTrace = e.stackTrace
                        jsonSyntaxException.initCause(e.cause)
                        l0.J(TAG, "Error occured", jsonSyntaxException)
                    }
                    // The explicit type argument is needed because this failure is the value of
                    // let, not a direct withContext return.
                    return@let Result.failure<GenericPageUIResponse>(ServerException(errorString, errorData, it.code()))
                }
            }
        } catch (e: Throwable) {
            // A NoConnectivityException is returned as it is, so callers can tell a missing
            // connection from other failures.
            if (e is NoConnectivityException) {
                return@withContext Result.failure(e)
            }
            e.printStackTrace()
            return@withContext Result.failure(IOException(getErrorMessage(), e))
        }
    }

    /**
     * Sends the OTP token and action type as a header map and requestMap as the request argument.
     * Error handling goes through handleError and handleJsonException.
     */
    suspend fun createWinBackOffer(
        otpKey: String,
        otpActionType: String,
        requestMap: HashMap<String, String>
    ): Result<BaseResponse> = withContext(dispatcher) {
        try {
            api.createReplacementOffer(
                mapOf(
                    "X-Zomato-OTP-Token" to otpKey,
                    "X-Zomato-OTP-Action-Type" to otpActionType,
                ),
                request = requestMap
            ).let {
                updateServerTimeOffset(it)
                saveAuthToken(it)
                SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { data -> !data.title.isNullOrBlank() })
                
                // The if/else is itself the returned expression, so each branch's last value is
                // the Result.
                return@withContext if (it.isSuccessful) {
                    Result.success(it.body() ?: Unit as BaseResponse)
                } else {
                    var errorMessage = getErrorMessage()
                    var errorResponse: ErrorResponse? = null
                    try {
                        if (it.errorBody() == null) {
                            // With no body to parse, only an HTTP 401 status can lead to
                            // applyElsaVoSync(true).
                            if (it.code() == 401) SettingsManager.applyElsaVoSync(true)
                        } else {
                            errorResponse = MerchantApp.getInstance().getGson().fromJson(
                                it.errorBody()!!.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type
                            )
                            errorResponse?.message?.let { msg -> errorMessage = msg }
                            // handleError runs only after a successful parse; an unparsable body
                            // goes to handleJsonException instead.
                            handleError(it, errorResponse)
                            if (errorResponse?.displayData == null) {
                                if (it.code() == 401) SettingsManager.applyElsaVoSync(true)
                            } else {
                                errorResponse?.displayData?.let { data -> SettingsManager.setBlockingError(data) }
                            }
                        }
                    } catch (ex: JsonSyntaxException) {
                        // errorResponse is still null here, so the ServerException below carries
                        // only the generic message and the HTTP status.
                        it.handleJsonException(ex)
                    }

                    return@let Result.failure<BaseResponse>(ServerException(errorMessage, errorResponse, it.code()))
                }
            }
        } catch (e: Throwable) {
            // The try/catch is the last expression of withContext, so this Result is returned
            // without an explicit label.
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                Result.failure(IOException(getErrorMessage(), e))
            }
        }
    }

    /**
     * Sends the same two OTP headers as createWinBackOffer, but the request map is built here and
     * holds only the res id.
     */
    suspend fun stopWinBackOffer(
        otpKey: String,
        otpActionType: String
    ): Result<BaseResponse> = withContext(dispatcher) {
        try {

            // The res id is read from AppPreferences2 on each call, not passed in by the caller.
            val args = hashMapOf("res_id" to AppPreferences2.getResId())
            api.updateReplacementOffer(
                mapOf(
                    "X-Zomato-OTP-Token" to otpKey,
                    "X-Zomato-OTP-Action-Type" to otpActionType,
                ),
                request = args
            ).let {
                updateServerTimeOffset(it)
                saveAuthToken(it)
                SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { data -> !data.title.isNullOrBlank() })

                if (it.isSuccessful) {
                    return@withContext Result.success(it.body() ?: Unit as BaseResponse)
                } else {
                    var errorMessage = getErrorMessage()
                    var errorResponse: ErrorResponse? = null
                    try {
                        if (it.errorBody() == null) {
                            if (it.code() == 401) SettingsManager.applyElsaVoSync(true)
                        } else {
                            errorResponse = MerchantApp.getInstance().getGson().fromJson(
                                it.errorBody()!!.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type
                            )
                            errorResponse?.message?.let { msg -> errorMessage = msg }
                            // This uses the same shared handling as createWinBackOffer:
                            // server-code side effects first, then either the 401 check or the
                            // displayData blocking error.
                            handleError(it, errorResponse)
                            if (errorResponse?.displayData == null) {
                                if (it.code() == 401) SettingsManager.applyElsaVoSync(true)
                            } else {
                                errorResponse?.displayData?.let { data -> SettingsManager.setBlockingError(data) }
                            }
                        }
                    } catch (ex: JsonSyntaxException) {
                        it.handleJsonException(ex)
                    }

                    return@withContext Result.failure<BaseResponse>(ServerException(errorMessage, errorResponse, it.code()))
                }
            }
        } catch (e: Throwable) {
            // Like createWinBackOffer, this returns the catch's Result as the try expression's
            // value.
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                Result.failure(IOException(getErrorMessage(), e))
            }
        }
    }

    // Shared error handler
    private fun handleError(response: Response<*>, errorResponse: ErrorResponse?) {
        // A null errorResponse or code falls through to the else branch. For 955, 950 and 954,
        // applyElsaVoSync gets false when displayData is present, and the caller then passes that
        // displayData to setBlockingError.
        when (errorResponse?.code) {
            1008 -> SettingsManager.applyElsaVoSync(true)
            1020, 715 -> {
                SettingsManager.stopSocketServiceFromApp()
                ConfigManager.clearPreferences()
            }
            955, 950, 954 -> {
                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                try {
                    // cancelAll cancels every call on each named client's dispatcher, not just
                    // this repository's calls.
                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                } catch (e: Exception) { l0.J("MerchantLogger", "Error occured", e) }
            }
            else -> if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
        }
    }

    // Shared JSON Syntax exception handler
    private fun Response<*>.handleJsonException(ex: JsonSyntaxException) {
        // With no parsed body, the 401 check relies only on the HTTP status.
        if (this.code() == 401) SettingsManager.applyElsaVoSync(true)
        // take(100) leaves URLs of 100 characters or fewer unchanged and cuts longer ones to their
        // first 100 characters.
        val eventName = AnalyticsEvent(
            "api_contract_breach_error",
            arrayOf(
                "ErrorResponse: ${ex.message?.take(85)}",
                this.raw().request.url.toString().take(100),
                AppPreferences2.getResId()
            )
        )
        eventName.track()

        // The rebuilt exception copies the stack trace and takes the original's cause, not the
        // original exception itself.
        val exception = JsonSyntaxException(ex.message.toString()).apply {
            stackTrace = ex.stackTrace
            initCause(ex.cause)
        }
        l0.J(TAG, "Error occured", exception)
    }
}
