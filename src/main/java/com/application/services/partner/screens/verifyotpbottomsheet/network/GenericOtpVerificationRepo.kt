/*
 * Sends and checks one-time passwords through GenericOtpVerificationApi on a coroutine dispatcher
 * that defaults to Dispatchers.IO, and returns each outcome as a Kotlin Result instead of
 * throwing. Each of the three suspend methods builds a request map from its arguments, calls the
 * API, and then runs the same response hooks (server time offset, auth token, blocking error)
 * before it checks for success. A failed HTTP response has its error body parsed into
 * ErrorResponse, and the server error code decides which app-wide side effects run through
 * SettingsManager, ConfigManager and the network client registry. An exception thrown anywhere
 * inside is turned into a failed Result: NoConnectivityException is kept as it is, and anything
 * else is wrapped in an IOException that carries errorMessage.
 */
package com.application.services.partner.screens.verifyotpbottomsheet.network

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.verifyotpbottomsheet.model.GenericOtpVerificationResponse
import com.application.services.partner.screens.verifyotpbottomsheet.model.VerifyOTPResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientRegistry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The dispatcher constructor argument is not a property and is only passed to BaseRepo, so the
 * withContext(dispatcher) calls below use the member that BaseRepo exposes.
 */
class GenericOtpVerificationRepo(
    private val api: GenericOtpVerificationApi,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    /**
     * Sends txn_id and context_id, then merges the extra params into the same top-level map. A
     * params entry with key "txn_id" therefore replaces the value set from txnId.
     */
    suspend fun sendOtp(
        txnId: String?,
        feature: String?,
        params: HashMap<String, Any>?
    ): Result<GenericOtpVerificationResponse> {
        return withContext(dispatcher) {
            try {
                val req = HashMap<String, Any?>()
                req["txn_id"] = ListUtils2.nullToEmpty(txnId)
                req["context_id"] = ListUtils2.nullToEmpty(feature)
                // putAll runs after the fixed keys on purpose, so caller-supplied entries take
                // precedence.
                params?.let { req.putAll(it) }

                val response = api.sendOtp(req)
                // These hooks run on every response, successful or not, and before the branch, so
                // the token and time offset are updated even when the call fails.
                updateServerTimeOffset(response)
                saveAuthToken(response)
                // If blockingErrorData is null or its title is null or blank, takeIf gives null,
                // and null is what reaches setBlockingError.
                SettingsManager.setBlockingError(blockingErrorData?.takeIf { !it.title.isNullOrBlank() })

                if (response.isSuccessful) {
                    // A successful response with no body still yields a non-null object, made by
                    // Gson from "{}" with all fields left at their defaults.
                    return@withContext Result.success(
                        response.body() ?: MerchantApp.getInstance().gson.fromJson("{}", GenericOtpVerificationResponse::class.java)
                    )
                } else {
                    // Starts from the generic errorMessage and is replaced only when the parsed
                    // error carries a non-null message.
                    var errMsg = errorMessage
                    var error: ErrorResponse? = null

                    // When errorBody() is null, the whole parsing block is skipped. error stays
                    // null and only the 401 check further down can flag the session.
                    response.errorBody()?.run {
                        try {
                            error = MerchantApp.getInstance().gson.fromJson(
                                this.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type
                            )
                            error?.message?.let { errMsg = it }

                            // A null error or an unlisted code goes to the else branch. For
                            // example, code 1008 always marks the session expired, while code 500
                            // does so only if the HTTP status is 401.
                            when (error?.code) {
                                1008 -> {
                                    SettingsManager.setSessionExpired(true)
                                }

                                955, 950, 954 -> {
                                    // Example: code 955 without displayData sets the session as
                                    // expired. With displayData present it passes false, and that
                                    // displayData is later set as the blocking error.
                                    SettingsManager.setSessionExpired(error?.displayData == null)
                                    // Failures here are only logged
                                    try {
                                        // Cancels everything held by the dispatcher of both the
                                        // regular and the base client registered under the same
                                        // name, so requests in flight stop after this response.
                                        NetworkClientRegistry.getClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientRegistry.getBaseClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }

                                1020, 715 -> {
                                    // For codes 1020 and 715, the socket service is stopped before
                                    // the stored preferences are cleared.
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }

                                else -> {
                                    if (response.code() == 401) {
                                        SettingsManager.setSessionExpired(true)
                                    }
                                }
                            }
                        } catch (te: JsonSyntaxException) {
                            // When the body is not valid ErrorResponse JSON, error keeps its last
                            // value (null) and errMsg stays generic. The 401 flag is still applied
                            // here because this path returns early.
                            if (response.code() == 401) {
                                SettingsManager.setSessionExpired(true)
                            }
                            // This local array shadows the method's params argument inside this
                            // block only. Its slots are the parse message, the request URL and
                            // AppPreferences2.resId.
                            val params = arrayOf("", "", "")
                            // The parse message is capped at 85 characters, so a 200-character
                            // message keeps its first 85. A null message prints as "null".
                            params[0] = ("ErrorResponse: ${te.message?.take(85)}")
                            // Example: a 150-character URL becomes its first 100 characters. A
                            // 100-character URL takes the first branch, and take(100) leaves it
                            // unchanged.
                            params[1] = if (response.raw().request.url.toString()
                                    .length >= 100
                            ) response.raw().request.url.toString()
                                .take(100) else response.raw().request.url.toString()
                            params[2] = AppPreferences2.resId
                            val ae = AnalyticsEvent(
                                "api_contract_breach_error",
                                params
                            )
                            ae.send()

                            // A fresh JsonSyntaxException is built with the original message,
                            // stack trace and cause, and that copy is what gets logged.
                            val e = JsonSyntaxException(te.message.toString())
                            e.stackTrace = te.stackTrace
                            e.initCause(te.cause)
                            l0.J(TAG, "Error occured", e)
                            // Returns straight from withContext, so the displayData and 401
                            // handling below is not reached on this path.
                            return@withContext Result.failure(
                                ServerException(
                                    errMsg,
                                    error,
                                    response.code()
                                )
                            )
                        }
                    }
                    // A server-supplied displayData becomes the blocking error. Otherwise a 401
                    // status marks the session expired, even if the code branch above has already
                    // done so.
                    val blockingErrorData1 = error?.displayData
                    if (blockingErrorData1 != null) {
                        SettingsManager.setBlockingError(blockingErrorData1)
                    } else {
                        if (response.code() == 401) {
                            SettingsManager.setSessionExpired(true)
                        }
                    }
                    // The failure carries the resolved message, the parsed ErrorResponse (which
                    // may be null) and the HTTP status, so callers can branch on any of them.
                    return@withContext Result.failure(
                        ServerException(
                            errMsg,
                            error, response.code()
                        )
                    )
                }
            } catch (ex: Throwable) {
                // Connectivity failures are passed on unchanged
                if (ex is NoConnectivityException) {
                    Result.failure(ex)
                } else {
                    ex.printStackTrace()
                    // Any other throwable, including one from the request building or the hooks,
                    // is printed and wrapped with errorMessage as its message and the original as
                    // its cause.
                    Result.failure(IOException(errorMessage, ex))
                }
            }
        }
    }

    /**
     * Puts message_uuid and action_type at the top level and nests params under the "params" key.
     * Entries from options are merged last at the top level and can replace any of those three
     * keys.
     */
    suspend fun sendOtpV2(
        msgUUID: String?,
        actionType: String?,
        options: HashMap<String, Any>?,
        params: HashMap<String, Any>?
    ): Result<GenericOtpVerificationResponse> {
        return withContext(dispatcher) {
            try {
                val req = HashMap<String, Any?>()
                req["message_uuid"] = ListUtils2.nullToEmpty(msgUUID)
                req["action_type"] = ListUtils2.nullToEmpty(actionType)
                // Uses an empty map when params is null, so the "params" key is always sent as an
                // object.
                req["params"] = params ?: HashMap<String, Any>()
                options?.let { req.putAll(it) }

                val response = api.sendOtpV2(req)
                updateServerTimeOffset(response)
                saveAuthToken(response)
                // Same order as in sendOtp: the response hooks and the blocking-error reset run
                // before the success check.
                SettingsManager.setBlockingError(blockingErrorData?.takeIf { !it.title.isNullOrBlank() })

                if (response.isSuccessful) {
                    return@withContext Result.success(
                        response.body() ?: MerchantApp.getInstance().gson.fromJson("{}", GenericOtpVerificationResponse::class.java)
                    )
                } else {
                    var errMsg = errorMessage
                    var error: ErrorResponse? = null

                    // Error-body handling matches sendOtp: parse the body, map the code to side
                    // effects, and on a JSON failure report the breach and return early.
                    response.errorBody()?.run {
                        try {
                            error = MerchantApp.getInstance().gson.fromJson(
                                this.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type
                            )
                            error?.message?.let { errMsg = it }

                            when (error?.code) {
                                1008 -> {
                                    SettingsManager.setSessionExpired(true)
                                }

                                955, 950, 954 -> {
                                    // displayData decides between an expired session and a
                                    // blocking error, the same as in sendOtp.
                                    SettingsManager.setSessionExpired(error?.displayData == null)
                                    // Failures here are only logged
                                    try {
                                        NetworkClientRegistry.getClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientRegistry.getBaseClient("Zomato-Android-Merchant").dispatcher.cancelAll()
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
                                        SettingsManager.setSessionExpired(true)
                                    }
                                }
                            }
                        } catch (te: JsonSyntaxException) {
                            if (response.code() == 401) {
                                SettingsManager.setSessionExpired(true)
                            }
                            // Also shadows the method's params argument. Only the analytics
                            // payload uses this array.
                            val params = arrayOf("", "", "")
                            params[0] = ("ErrorResponse: ${te.message?.take(85)}")
                            params[1] = if (response.raw().request.url.toString()
                                    .length >= 100
                            ) response.raw().request.url.toString()
                                .take(100) else response.raw().request.url.toString()
                            params[2] = AppPreferences2.resId
                            val ae = AnalyticsEvent(
                                "api_contract_breach_error",
                                params
                            )
                            ae.send()

                            val e = JsonSyntaxException(te.message.toString())
                            e.stackTrace = te.stackTrace
                            e.initCause(te.cause)
                            l0.J(TAG, "Error occured", e)
                            return@withContext Result.failure(
                                ServerException(
                                    errMsg,
                                    error,
                                    response.code()
                                )
                            )
                        }
                    }
                    // Reached only when parsing succeeded or no error body existed. This is where
                    // the blocking error or the 401 session flag is applied.
                    val blockingErrorData1 = error?.displayData
                    if (blockingErrorData1 != null) {
                        SettingsManager.setBlockingError(blockingErrorData1)
                    } else {
                        if (response.code() == 401) {
                            SettingsManager.setSessionExpired(true)
                        }
                    }
                    return@withContext Result.failure(
                        ServerException(
                            errMsg,
                            error, response.code()
                        )
                    )
                }
            } catch (ex: Throwable) {
                // A NoConnectivityException is returned unwrapped, so callers can tell an offline
                // device apart from other failures.
                if (ex is NoConnectivityException) {
                    Result.failure(ex)
                } else {
                    ex.printStackTrace()
                    // Every other failure becomes an IOException that wraps the original throwable
                    // as its cause.
                    Result.failure(IOException(errorMessage, ex))
                }
            }
        }
    }

    /**
     * Unlike the send methods, this takes no extra map. Only hash, action_type and otp are sent,
     * and the success type is VerifyOTPResponse.
     */
    suspend fun verifyOtp(
        hash: String?,
        actionType: String?,
        otp: String?
    ): Result<VerifyOTPResponse> {
        return withContext(dispatcher) {
            try {
                val req = HashMap<String, Any?>()
                req["hash"] = ListUtils2.nullToEmpty(hash)
                req["action_type"] = ListUtils2.nullToEmpty(actionType)
                // The otp is stored without nullToEmpty, so a null otp stays null in the request
                // map.
                req["otp"] = otp

                val response = api.verifyOtp(req)
                updateServerTimeOffset(response)
                saveAuthToken(response)
                // Runs the response hooks and the blocking-error reset before branching, as the
                // send methods do.
                SettingsManager.setBlockingError(blockingErrorData?.takeIf { !it.title.isNullOrBlank() })

                if (response.isSuccessful) {
                    // A missing body falls back to a Gson-built VerifyOTPResponse with default
                    // fields rather than a failure.
                    return@withContext Result.success(
                        response.body() ?: MerchantApp.getInstance().gson.fromJson("{}", VerifyOTPResponse::class.java)
                    )
                } else {
                    var errMsg = errorMessage
                    var error: ErrorResponse? = null

                    response.errorBody()?.run {
                        try {
                            error = MerchantApp.getInstance().gson.fromJson(
                                this.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type
                            )
                            error?.message?.let { errMsg = it }

                            // Uses the same code-to-side-effect mapping as the two send methods,
                            // so a change to one branch has to be repeated in all three.
                            when (error?.code) {
                                1008 -> {
                                    SettingsManager.setSessionExpired(true)
                                }

                                955, 950, 954 -> {
                                    // Expires the session only when the error has no displayData
                                    // to show instead.
                                    SettingsManager.setSessionExpired(error?.displayData == null)
                                    // Failures here are only logged
                                    try {
                                        NetworkClientRegistry.getClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientRegistry.getBaseClient("Zomato-Android-Merchant").dispatcher.cancelAll()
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
                                        SettingsManager.setSessionExpired(true)
                                    }
                                }
                            }
                        } catch (te: JsonSyntaxException) {
                            // A malformed error body on a 401 still expires the session before the
                            // breach event is sent.
                            if (response.code() == 401) {
                                SettingsManager.setSessionExpired(true)
                            }
                            val params = arrayOf("", "", "")
                            params[0] = ("ErrorResponse: ${te.message?.take(85)}")
                            params[1] = if (response.raw().request.url.toString()
                                    .length >= 100
                            ) response.raw().request.url.toString()
                                .take(100) else response.raw().request.url.toString()
                            params[2] = AppPreferences2.resId
                            val ae = AnalyticsEvent(
                                "api_contract_breach_error",
                                params
                            )
                            ae.send()

                            val e = JsonSyntaxException(te.message.toString())
                            e.stackTrace = te.stackTrace
                            e.initCause(te.cause)
                            l0.J(TAG, "Error occured", e)
                            // Returns early with the generic message and a null error, because
                            // parsing failed before either could be set.
                            return@withContext Result.failure(
                                ServerException(
                                    errMsg,
                                    error,
                                    response.code()
                                )
                            )
                        }
                    }
                    // When displayData is present it is set as the blocking error, and in that
                    // case the 401 check is skipped.
                    val blockingErrorData1 = error?.displayData
                    if (blockingErrorData1 != null) {
                        SettingsManager.setBlockingError(blockingErrorData1)
                    } else {
                        if (response.code() == 401) {
                            SettingsManager.setSessionExpired(true)
                        }
                    }
                    return@withContext Result.failure(
                        ServerException(
                            errMsg,
                            error, response.code()
                        )
                    )
                }
            } catch (ex: Throwable) {
                // Connectivity failures keep their own type, and all other throwables fall through
                // to the IOException wrapper below.
                if (ex is NoConnectivityException) {
                    Result.failure(ex)
                } else {
                    ex.printStackTrace()
                    Result.failure(IOException(errorMessage, ex))
                }
            }
        }
    }

    companion object
}
