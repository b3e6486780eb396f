package com.elsavo.app.v2.network

import android.util.Log
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.GsonHolder
import com.google.gson.JsonElement
import retrofit2.Response
import java.io.IOException
import java.io.Serializable
import java.net.SocketTimeoutException

/**
 * Turns HTTP status codes and request exceptions into the module's [HPError].
 */
object NetworkErrorMapper {

    private const val TAG = "HPNetwork"

    sealed class ErrorCode : Serializable {
        object Unauthorized : ErrorCode()
        object NoInternet : ErrorCode()
        object Timeout : ErrorCode()
        object ServerError : ErrorCode()
        object Unknown : ErrorCode()
    }

    sealed class ErrorType {
        object SlotError : ErrorType()
        object ActionError : ErrorType()
        object PhoneLinked : ErrorType()
        object NotServiceable : ErrorType()
        object Unknown : ErrorType()
    }

    /**
     * The kind of a server error from its code or type string, named as the kinds are
     * ("SLOT_ERROR", "ACTION_ERROR", "PHONE_LINKED", "NOT_SERVICEABLE"); anything else is Unknown.
     */
    fun toErrorType(type: String?): ErrorType = when (type?.uppercase()) {
        "SLOT_ERROR" -> ErrorType.SlotError
        "ACTION_ERROR" -> ErrorType.ActionError
        "PHONE_LINKED" -> ErrorType.PhoneLinked
        "NOT_SERVICEABLE" -> ErrorType.NotServiceable
        else -> ErrorType.Unknown
    }

    /** [toErrorType] under the name the cart screens use. */
    fun classify(code: String?): ErrorType = toErrorType(code)

    /** 401 is an expired or missing session, any 5xx a server fault. */
    fun errorCodeOf(code: Int): ErrorCode = when {
        code == 401 -> ErrorCode.Unauthorized
        code >= 500 -> ErrorCode.ServerError
        else -> ErrorCode.Unknown
    }

    /** The error for a request to [url] that failed with [e] before any response came back. */
    fun errorFor(url: String?, e: Exception): HPError = HPError(
        requestType = url,
        errorCode = when (e) {
            is SocketTimeoutException -> ErrorCode.Timeout
            is IOException -> ErrorCode.NoInternet
            else -> ErrorCode.Unknown
        }
    )

    /** Logs a failed request; a null error logs nothing. */
    fun logError(error: HPError?, url: String?) {
        if (error == null) return
        Log.w(TAG, "$url failed: ${error.errorCode} ${error.errorCodeInt ?: ""} ${error.error?.message ?: ""}")
    }

    /** The error code of an HTTP status; the same as [errorCodeOf]. */
    fun getErrorCode(code: Int): ErrorCode = errorCodeOf(code)

    /** The error of a request that threw; the same as [errorFor]. */
    fun getExceptionError(url: String?, e: Exception): HPError = errorFor(url, e)

    /** Handles the error of a finished request by logging it; a null error does nothing. */
    fun handleError(error: HPError?, url: String?) = logError(error, url)

    /** The error code of an HTTP status; the same as [errorCodeOf]. */
    fun errorCodeFor(code: Int): ErrorCode = errorCodeOf(code)

    /** The error of a request that threw; the same as [errorFor]. */
    fun errorFromException(url: String?, e: Exception): HPError = errorFor(url, e)

    /**
     * Runs [call], a request of the module's api to [url], and reads its body as [T]; a failed or
     * thrown request comes back as the response's error, logged as the repository logs it.
     */
    suspend inline fun <reified T> netCall(
        url: String,
        noinline call: suspend () -> Response<JsonElement>
    ): HPResponse<T> = readNetCall(url, T::class.java, call)

    suspend fun <T> readNetCall(
        url: String,
        type: Class<T>,
        call: suspend () -> Response<JsonElement>
    ): HPResponse<T> {
        val response = try {
            val raw = call()
            if (raw.isSuccessful) {
                HPResponse(data = raw.body()?.let { GsonHolder.getGson().fromJson(it, type) })
            } else {
                val err = HPError()
                err.errorCode = errorCodeOf(raw.code())
                err.requestType = url
                err.errorCodeInt = raw.code()
                HPResponse<T>(error = err)
            }
        } catch (e: Exception) {
            HPResponse<T>(error = errorFor(url, e))
        }
        logError(response.error, url)
        return response
    }
}
