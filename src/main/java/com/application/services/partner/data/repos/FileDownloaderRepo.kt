/*
 * Downloads a file from a URL through a Retrofit service on the repo's dispatcher and wraps either
 * the body or an error in a Result. Every response that arrives first passes through BaseRepo's
 * token and server-time hooks and the blocking-error update, and only then is success checked.
 * Failed responses are parsed into ErrorResponse, whose code and display data drive
 * SettingsManager side effects before a ServerException is returned. Thrown errors become failures
 * too: NoConnectivityException unchanged, anything else wrapped in an IOException.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.FileDownloaderAPI
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * By default the service comes from RetrofitHelper and work runs on Dispatchers.IO; both can be
 * replaced through the constructor.
 */
class FileDownloaderRepo(@JvmField val fileDownloaderAPI: FileDownloaderAPI =
                             RetrofitHelper.createService(FileDownloaderAPI::class.java,
                                                          "Zomato-Android-Merchant"),
                         coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) :
    BaseRepo(coroutineDispatcher) {
    @Suppress("UNCHECKED_CAST")
    suspend fun downloadFile(url: String): Result<ResponseBody> =
        withContext(dispatcher) {
            try {
                val response = fileDownloaderAPI.downloadFile(url)
                saveAuthToken(response)
                updateServerTimeOffset(response)
                // A blocking error whose title is null or blank is passed on as null, so
                // SettingsManager clears it rather than storing an empty one.
                val blockingError = blockingErrorData?.takeUnless { it.title.isNullOrBlank() }
                SettingsManager.setBlockingError(blockingError)
                if (response.isSuccessful)
                    // A successful status with a null body still fails, carrying the base
                    // errorMessage.
                    response.body()?.let { Result.success(it) } ?: Result.failure(IOException(errorMessage))
                else {
                    // The base errorMessage is kept unless the parsed error supplies its own
                    // message.
                    var message = errorMessage
                    var errorResponse: ErrorResponse? = null
                    val errorBody = response.errorBody()
                    // With no error body there is nothing to parse, so only a 401 triggers the
                    // sync call and the failure carries a null errorResponse.
                    if (errorBody == null) {
                        if (response.code() == 401) SettingsManager.applyElsaVoSync(
                            true)
                        return@withContext Result.failure(ServerException(message, errorResponse, response.code()))
                    }
                    try {
                        errorResponse = GsonHolder.gson
                            .fromJson(errorBody.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                        errorResponse?.message?.let { message = it }
                        // React to server-specific error codes
                        when (errorResponse?.code) {
                            1008 -> run {
                                SettingsManager.applyElsaVoSync(true)
                            }

                            1020, 715 -> run {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            950, 955, 954 -> {
                                // The flag is true only when the server sent no displayData.
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                try {
                                    // Cancels queued and running calls on both clients; any
                                    // exception here is logged and swallowed so the failure Result
                                    // is still returned.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }

                            else -> run {
                                if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                            }
                        }
                        // Display data, when present, replaces the blocking error set earlier in
                        // this same call.
                        val errRespDisplayData = errorResponse?.displayData
                        if (errRespDisplayData != null)
                            SettingsManager.setBlockingError(errRespDisplayData)
                        else if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                        Result.failure(ServerException(message, errorResponse, response.code()))
                    } catch (e: JsonSyntaxException) {
                        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                        // Parts are truncated: the parse message to 85 characters and the request
                        // URL to 100.
                        AnalyticsEvent("api_contract_breach_error",
                                       arrayOf("ErrorResponse: ${e.message?.take(85)}",
                                               response.raw().request.url.toString().take(100),
                                               AppPreferences2.resId)).send()
                        // A fresh exception carries the original message, stack trace and cause
                        // into the log.
                        val t = JsonSyntaxException("${e.message}").also {
                            it.stackTrace = e.stackTrace
                            it.initCause(e.cause)
                        }
                        l0.J(TAG, "Error occured", t)
                        Result.failure(ServerException(message, errorResponse, response.code()))
                    }
                }
            } catch (t: Throwable) {
                // NoConnectivityException is returned as is so callers can tell an offline state
                // apart from other errors, which are wrapped with the original as cause.
                if (t is NoConnectivityException) {
                    Result.failure(t)
                } else {
                    t.printStackTrace()
                    Result.failure(IOException(errorMessage, t))
                }
            }
        }
}
