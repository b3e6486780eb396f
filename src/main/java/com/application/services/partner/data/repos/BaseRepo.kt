package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.R
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.fromDotNotation
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

open class BaseRepo(val dispatcher: CoroutineDispatcher) {
    val TAG = javaClass.simpleName

    // Instance forms of the companion's helpers, for repositories and calls that hold a BaseRepo.
    fun saveAuthToken(response: Response<*>) = Companion.saveAuthToken(response)

    fun updateServerTimeOffset(response: Response<*>) = Companion.updateServerTimeOffset(response)

    @get:JvmName("errorMessageValue")
    val errorMessage: String
        get() = Companion.errorMessage

    fun getErrorMessage(): String = Companion.errorMessage

    fun getBlockingErrorData(): ErrorDisplayData? = Companion.blockingErrorData

    /** The blocking error the server config asks to show, as the calls on a repository read it. */
    @get:JvmName("blockingErrorDataOrNull")
    val blockingErrorData: ErrorDisplayData?
        get() = Companion.blockingErrorData

    /**
     * Runs the call on the repository's dispatcher and turns its outcome into a Result. The auth
     * token and the server time offset are taken from every response. A failed response becomes a
     * ServerException carrying the error body's message (or the default message) and its code; no
     * connection stays a NoConnectivityException; anything else becomes an IOException with the
     * default message.
     */
    // The name the settings and feature repositories call safeApiCall by. mandatoryAuth (false only
    // for logout) is accepted for those callers; safeApiCall has no per-call auth handling, so it
    // does not change the request yet.
    suspend fun <T : Any> performApiRequest(
        apiCall: suspend () -> Response<T>,
        mandatoryAuth: Boolean = true,
    ): Result<T> = safeApiCall(apiCall)

    suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>): Result<T> = withContext(dispatcher) {
        try {
            val response = call()
            saveAuthToken(response)
            updateServerTimeOffset(response)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Result.success(body)
            } else {
                var errorMsg = getErrorMessage()
                val errorResponse = try {
                    response.errorBody()?.let {
                        GsonHolder.gson.fromJson(it.charStream(), ErrorResponse::class.java)
                    }
                } catch (ex: JsonSyntaxException) {
                    null
                }
                errorResponse?.message?.let { errorMsg = it }
                Result.failure(ServerException(errorMsg, errorResponse, response.code()))
            }
        } catch (ex: Throwable) {
            if (ex is NoConnectivityException) {
                Result.failure(ex)
            } else {
                Result.failure(IOException(getErrorMessage(), ex))
            }
        }
    }

    /** Logs a repository failure under [tag]; [newException] is what gets logged (this one by default). */
    fun Throwable.logError(tag: String = TAG, newException: Throwable = this) {
        l0.J(tag, "Error occured", newException)
    }

    companion object {
        @JvmName("errorMessageString")
        fun getErrorMessage(): String = errorMessage

        @JvmName("blockingErrorDataValue")
        fun getBlockingErrorData(): ErrorDisplayData? = blockingErrorData

        val errorMessage: String
            get() {
                // The remote flag chooses between a downtime message and the generic one, and is
                // read on every access.
                val isBusinessDowntimeEnabled =
                    RemoteConfigHelper.getRemoteFlag("should_show_error_info")
                return AppContextHolder.mContext
                    .getString(
                        if (isBusinessDowntimeEnabled) R.string.zomato_downtime_toast_message else R.string.something_went_wrong
                    )
            }

        val blockingErrorData: ErrorDisplayData?
            get() {
                // Parsed on every access; any parse failure is logged and yields null rather than
                // throwing.
                val blockingErrorJson = RemoteConfigHelper.getRemoteString("blocking_error_json")
                return try {
                    GsonHolder.gson
                        .fromJson(
                            blockingErrorJson.fromDotNotation(),
                            ErrorDisplayData::class.java
                        )
                } catch (ex: Exception) {
                    val errorLog = "Deserialization error ${ex.message}"
                    FirebaseCrashlytics.getInstance().log(errorLog)
                    null
                }
            }

        fun saveAuthToken(response: Response<*>) {
            try {
                // An absent header leaves the stored token untouched, so responses without it
                // never log the user out.
                response.headers()["X-Zomato-Mx-Auth-Token"]?.let { newToken ->
                    AppPreferences2.putString(
                        "mx_auth_token",
                        newToken
                    ) // Only update if the header is present
                }
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        }

        /**
         * Averaging both offsets cancels symmetric network delay. Example: request offset 300 ms,
         * response offset 100 ms gives 200 ms.
         */
        fun updateServerTimeOffset(response: Response<*>) {
            try {
                val clientRequestTimeMs = response.raw().sentRequestAtMillis
                // A missing header makes that side's offset zero, so the result is half of the
                // other side's offset.
                val serverRequestTimeMs = response.raw().header("x-server-request-time")?.toLong()
                    ?: clientRequestTimeMs // Fallback to client time if header missing

                // A non-numeric header makes toLong throw; the catch then skips the update and
                // keeps the previous offset.
                val clientResponseTimeMs = response.raw().receivedResponseAtMillis
                val serverResponseTimeMs = response.raw().header("x-server-response-time")?.toLong()
                    ?: clientResponseTimeMs // Fallback to client time if header missing

                // Calculate offsets
                val requestOffset = serverRequestTimeMs - clientRequestTimeMs
                val responseOffset = serverResponseTimeMs - clientResponseTimeMs

                // Compute final estimated offset
                val estimatedOffset = (requestOffset + responseOffset) / 2

                // Save the estimated offset
                kotlin.jvm.internal.AppGlobals.serverClockOffsetMs = estimatedOffset
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        }
    }
}
