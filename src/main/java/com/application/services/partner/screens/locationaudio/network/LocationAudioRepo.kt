/*
 * Wraps three voice-instruction calls on LocationAudioApi (fetch, upload and delete) and turns
 * each HTTP response into a Kotlin Result, running the work on the dispatcher given to BaseRepo.
 * Each call follows the same path: invoke the API, store the auth token and server time offset
 * from the response, refresh the blocking error, then either wrap the body in Result.success or
 * parse the error body into an ErrorResponse. Parsed error codes cause app-wide side effects
 * through SettingsManager and ConfigManager, such as logging out, calling syncElsaVoSetting or
 * cancelling all calls on two OkHttp clients. Thrown exceptions become a failure that carries
 * NoConnectivityException unchanged or an IOException wrapping the cause.
 */
package com.application.services.partner.screens.locationaudio.network

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.locationaudio.model.LocationAudioResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.LoggerUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Defaults to Dispatchers.IO so the file upload and network calls run off the main thread; a
 * caller can pass another dispatcher. Beyond the api and the dispatcher, the class holds no state
 * of its own.
 */
class LocationAudioRepo(
    private val api: LocationAudioApi,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    /**
     * Fetches the current voice instruction. The result is a success only for a 2xx status with a
     * body. Otherwise it is a ServerException carrying the message, the parsed ErrorResponse (or
     * null) and the HTTP status, or an IOException from the outer catch.
     */
    suspend fun getVoiceInstruction(): Result<LocationAudioResponse> =
        withContext(dispatcher) {
            return@withContext try {
                val response = api.getVoiceInstruction()
                // The token and time offset are saved before the status check, so they are also
                // taken from error responses.
                saveAuthToken(response)
                updateServerTimeOffset(response)
                // takeUnless turns a blocking error with a null or blank title into null before it
                // reaches showBlockingError.
                SettingsManager.showBlockingError(
                    getBlockingErrorData()?.takeUnless { it.title.isNullOrBlank() }
                )
                if (response.isSuccessful) {
                    // A missing body falls back to Unit, which fails the cast and ends in the failure branch below
                    Result.success(response.body() ?: Unit as LocationAudioResponse)
                } else {
                    // Starts as BaseRepo's generic message and is replaced only when the parsed
                    // error body has a non-null message.
                    var errorMessage: String = getErrorMessage()
                    // Stays null when there is no error body or the body is not valid JSON for
                    // ErrorResponse; ServerException receives it either way.
                    var errorResponse: ErrorResponse? = null
                    try {
                        // The let block handles a response that has an error body, and the run
                        // block below handles one that has none.
                        response.errorBody()?.let {
                            errorResponse =
                                MerchantApp.getGson().fromJson(
                                    it.charStream(),
                                    object : TypeToken<ErrorResponse?>() {}.type
                                )
                            errorResponse?.message?.let { message ->
                                errorMessage = message
                            }
                            // The codes come from the parsed body, not from the HTTP status. A
                            // null errorResponse falls through to else, which checks only the HTTP
                            // status.
                            when (errorResponse?.code) {
                                1008 -> {
                                    SettingsManager.syncElsaVoSetting(true)
                                }

                                // Either of these codes ends the session: logout first, then
                                // ConfigManager preferences are cleared.
                                1020, 715 -> {
                                    SettingsManager.logout()
                                    ConfigManager.clearPreferences()
                                }

                                955, 950, 954 -> {
                                    // Passes true when the error has no displayData and false when
                                    // it has, so the setting depends on whether a blocking error
                                    // is shown below.
                                    SettingsManager.syncElsaVoSetting(errorResponse?.displayData == null)
                                    try {
                                        // Cancels queued and running calls on both the pinning and
                                        // the non-pinning client, each fetched with the same tag.
                                        // A failure here is only logged, so the error result is
                                        // still returned.
                                        val networkClient = NetworkClientFactory.getPinningClient(
                                            tag = "Zomato-Android-Merchant"
                                        )
                                        networkClient.dispatcher.cancelAll()
                                        val networkClient2 = NetworkClientFactory.getNonPinningClient(
                                            tag = "Zomato-Android-Merchant"
                                        )
                                        networkClient2.dispatcher.cancelAll()
                                    } catch (e: Exception) {
                                        LoggerUtils.logError("MerchantLogger", "Error occured", e)
                                    }
                                }

                                else -> {
                                    // Any other code, including none at all, calls
                                    // syncElsaVoSetting(true) only for HTTP 401. For example, code
                                    // 42 with status 500 does nothing here.
                                    if (response.code() == 401) {
                                        SettingsManager.syncElsaVoSetting(true)
                                    }
                                }
                            }
                            // Runs after the code switch, so for 955, 950 and 954 the display data
                            // both sets the argument above and is shown as a blocking error.
                            errorResponse?.displayData?.let { displayData ->
                                SettingsManager.showBlockingError(displayData)
                            }
                            // Returning Unit keeps the let result non-null, so the run fallback
                            // fires only when errorBody() itself is null.
                            Unit
                        } ?: run {
                            // With no error body, only the HTTP 401 check applies.
                            if (response.code() == 401) {
                                SettingsManager.syncElsaVoSetting(true)
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        // For malformed error JSON the 401 rule still applies, errorResponse stays
                        // null and errorMessage keeps its default.
                        if (response.code() == 401) {
                            SettingsManager.syncElsaVoSetting(true)
                        }
                        // A new JsonSyntaxException with the same message, stack trace and cause
                        // is built for logging.
                        val breachException =
                            JsonSyntaxException(e.message.toString()).apply {
                                stackTrace = e.stackTrace
                                initCause(e.cause)
                            }
                        // Reports the breach with the message cut to 85 characters and the request
                        // path cut to 100, so a 130-character path sends only its first 100. The
                        // id from AppPreferences2.getResId() is sent as well.
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf(
                                "ErrorResponse: ${e.message?.take(85)}",
                                response.raw().request.url.encodedPath.let { if (it.length >= 100) it.take(100) else it },
                                AppPreferences2.getResId()
                            )
                        ).send()
                        LoggerUtils.logError(
                            TAG, "Error occured",
                            breachException
                        )
                    }
                    // Every non-2xx response ends here, whether or not its body could be parsed,
                    // so the side effects above never change the result type.
                    Result.failure(
                        ServerException(
                            errorMessage,
                            errorResponse,
                            response.code()
                        )
                    )
                }
            } catch (t: Throwable) {
                // Connectivity failures pass through unchanged, so callers can tell them apart.
                // Every other throwable, including the failed Unit cast, is printed and wrapped in
                // an IOException with the generic message.
                if (t is NoConnectivityException) {
                    Result.failure(t)
                } else {
                    t.printStackTrace()
                    Result.failure(IOException(getErrorMessage(), t))
                }
            }
        }

    /**
     * Uploads a recorded file as multipart form data, then handles the response the same way
     * getVoiceInstruction does, returning a BaseResponse on success.
     */
    suspend fun saveVoiceInstruction(audio: File): Result<BaseResponse> = withContext(dispatcher) {
        return@withContext try {
            // The text part holds the value of AppPreferences2.getResId() as plain text and is
            // passed as the first argument of saveVoiceInstruction.
            val orderId = AppPreferences2.getResId().toRequestBody("text/plain".toMediaTypeOrNull())
            // The file is read when OkHttp writes the request body, not here. A missing or
            // unreadable file therefore fails during the call and lands in the outer catch.
            val audioTypeBody = audio.asRequestBody("audio".toMediaTypeOrNull())
            // The part is named audio_file and keeps the file's own name, for example note.m4a.
            val multiPart =
                MultipartBody.Part.createFormData(
                    "audio_file",
                    audio.name,
                    audioTypeBody
                )
            val response = api.saveVoiceInstruction(orderId, multiPart)
            // From here on the steps match getVoiceInstruction: token and time offset, then the
            // blocking error, then success or error-body handling.
            saveAuthToken(response)
            updateServerTimeOffset(response)
            SettingsManager.showBlockingError(
                getBlockingErrorData()?.takeUnless { it.title.isNullOrBlank() }
            )
            if (response.isSuccessful) {
                // A missing body falls back to Unit, which fails the cast and ends in the failure branch below
                Result.success(response.body() ?: Unit as BaseResponse)
            } else {
                // Replaced only by a non-null message from the parsed error body.
                var errorMessage: String = getErrorMessage()
                var errorResponse: ErrorResponse? = null
                try {
                    response.errorBody()?.let {
                        errorResponse = MerchantApp.getGson().fromJson(
                            it.charStream(),
                            object : TypeToken<ErrorResponse?>() {}.type
                        )
                        errorResponse?.message?.let { message ->
                            errorMessage = message
                        }
                        // This is the same code switch as in getVoiceInstruction, so any change to
                        // error handling must be made in all three methods.
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.syncElsaVoSetting(true)
                            1020, 715 -> {
                                SettingsManager.logout()
                                ConfigManager.clearPreferences()
                            }

                            // Cancelling every call on both clients can also abort unrelated
                            // requests that are running at the same moment.
                            955, 950, 954 -> {
                                SettingsManager.syncElsaVoSetting(errorResponse?.displayData == null)
                                try {
                                    val networkClient = NetworkClientFactory.getPinningClient(
                                        tag = "Zomato-Android-Merchant"
                                    )
                                    networkClient.dispatcher.cancelAll()
                                    val networkClient2 = NetworkClientFactory.getNonPinningClient(
                                        tag = "Zomato-Android-Merchant"
                                    )
                                    networkClient2.dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    LoggerUtils.logError("MerchantLogger", "Error occured", e)
                                }
                            }

                            else -> {
                                if (response.code() == 401) {
                                    SettingsManager.syncElsaVoSetting(true)
                                }
                            }
                        }
                        errorResponse?.displayData?.let { displayData ->
                            SettingsManager.showBlockingError(displayData)
                        }
                        // Keeps the fallback below limited to a null error body.
                        Unit
                    } ?: run {
                        if (response.code() == 401) {
                            SettingsManager.syncElsaVoSetting(true)
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    // The 401 rule is applied even when the error body cannot be parsed.
                    if (response.code() == 401) {
                        SettingsManager.syncElsaVoSetting(true)
                    }
                    val breachException =
                        JsonSyntaxException(e.message.toString()).apply {
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        }
                    // Uses the same limits as above: the message is cut to 85 characters and the
                    // path to 100.
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            response.raw().request.url.encodedPath.let { if (it.length >= 100) it.take(100) else it },
                            AppPreferences2.getResId()
                        )
                    ).send()
                    LoggerUtils.logError(
                        TAG, "Error occured",
                        breachException
                    )
                }
                // Carries the HTTP status, so callers can distinguish a 401 even when
                // errorResponse is null.
                Result.failure(
                    ServerException(
                        errorMessage,
                        errorResponse,
                        response.code()
                    )
                )
            }
        } catch (t: Throwable) {
            // Gives the same outcome split as the other two methods: NoConnectivityException
            // unchanged, everything else wrapped in an IOException.
            if (t is NoConnectivityException) {
                Result.failure(t)
            } else {
                t.printStackTrace()
                Result.failure(IOException(getErrorMessage(), t))
            }
        }
    }

    /**
     * Deletes the voice instruction and returns the server's LocationAudioResponse. Error handling
     * is the same as in the other two methods.
     */
    suspend fun deleteVoiceInstruction(): Result<LocationAudioResponse> = withContext(dispatcher) {
        return@withContext try {
            val response = api.deleteVoiceInstruction()
            // The token and time offset are updated on every response, including failed deletes.
            saveAuthToken(response)
            updateServerTimeOffset(response)
            SettingsManager.showBlockingError(
                getBlockingErrorData()?.takeUnless { it.title.isNullOrBlank() }
            )
            // Only a 2xx status with a body yields a success. A missing body ends in the outer
            // catch.
            if (response.isSuccessful) {
                // A missing body falls back to Unit, which fails the cast and ends in the failure branch below
                Result.success(response.body() ?: Unit as LocationAudioResponse)
            } else {
                var errorMessage: String = getErrorMessage()
                var errorResponse: ErrorResponse? = null

                try {
                    response.errorBody()?.let {
                        errorResponse = MerchantApp.getGson().fromJson(
                            it.charStream(),
                            object : TypeToken<ErrorResponse?>() {}.type
                        )
                        errorResponse?.message?.let { message ->
                            errorMessage = message
                        }
                        // A parsed code is handled the same way for a delete as for a fetch or
                        // upload, so 1020 and 715 log out here too.
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.syncElsaVoSetting(true)
                            1020, 715 -> {
                                SettingsManager.logout()
                                ConfigManager.clearPreferences()
                            }

                            // Codes 955, 950 and 954 cancel all calls on both clients, just as in
                            // the other methods.
                            955, 950, 954 -> {
                                SettingsManager.syncElsaVoSetting(errorResponse?.displayData == null)
                                try {
                                    val networkClient = NetworkClientFactory.getPinningClient(
                                        tag = "Zomato-Android-Merchant"
                                    )
                                    networkClient.dispatcher.cancelAll()
                                    val networkClient2 = NetworkClientFactory.getNonPinningClient(
                                        tag = "Zomato-Android-Merchant"
                                    )
                                    networkClient2.dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    LoggerUtils.logError("MerchantLogger", "Error occured", e)
                                }
                            }

                            else -> {
                                if (response.code() == 401) {
                                    SettingsManager.syncElsaVoSetting(true)
                                }
                            }
                        }
                        // A displayData object is shown whatever code it came with.
                        errorResponse?.displayData?.let { displayData ->
                            SettingsManager.showBlockingError(displayData)
                        }
                        Unit
                    } ?: run {
                        if (response.code() == 401) {
                            SettingsManager.syncElsaVoSetting(true)
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    // A 401 with an unparseable body still calls syncElsaVoSetting(true) before
                    // the breach is reported.
                    if (response.code() == 401) {
                        SettingsManager.syncElsaVoSetting(true)
                    }
                    val breachException =
                        JsonSyntaxException(e.message.toString()).apply {
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        }
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            response.raw().request.url.encodedPath.let { if (it.length >= 100) it.take(100) else it },
                            AppPreferences2.getResId()
                        )
                    ).send()
                    LoggerUtils.logError(
                        TAG, "Error occured",
                        breachException
                    )
                }

                // errorMessage is either the server's message or BaseRepo's generic one;
                // errorResponse is null if parsing failed.
                Result.failure(
                    ServerException(
                        errorMessage,
                        errorResponse,
                        response.code()
                    )
                )
            }

        } catch (t: Throwable) {
            // Connectivity errors keep their type, and every other throwable becomes an
            // IOException with the generic message.
            if (t is NoConnectivityException) {
                Result.failure(t)
            } else {
                t.printStackTrace()
                Result.failure(IOException(getErrorMessage(), t))
            }
        }
    }
}
