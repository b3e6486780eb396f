package com.application.services.partner.epicentre.meetingsTracker.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.FileUploadHelperApi
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientProvider
import java.io.IOException
import okhttp3.RequestBody

class AddMeetingsRepo(var api: FileUploadHelperApi) : BaseRepo() {
    suspend fun uploadDocument(
        url: String,
        params: RequestBody
    ): Result<Any?> {
        return try {
            // The query is split out of the URL and passed as a separate map alongside the bare
            // path.
            val fullUrl = ListUtils2.parseUriSafe(url)
            val response = api.uploadDocument(
                ListUtils2.uriWithoutQuery(fullUrl),
                ListUtils2.queryParamsToMap(fullUrl),
                params
            )
            saveAuthToken(response)
            updateServerTimeOffset(response)

            // Blank-titled blocking data counts as no block, and this call runs on every response,
            // so a previous block is cleared once a clean response arrives.
            val blockingError =
                getBlockingErrorData().takeIf { !it?.title.isNullOrBlank() }
            SettingsManager.setBlockingError(blockingError)

            if (response.isSuccessful) {
                // A successful response with an empty body yields Unit, so success never carries
                // null.
                Result.success(response.body() ?: Unit)
            } else {
                var listener: ErrorResponse? = null
                // Local copy shadows the inherited errorMessage, so a server-sent message replaces
                // it only for this result and the base value stays the fallback.
                var errorMessage = errorMessage
                try {
                    response.errorBody()?.let {
                        //handle error code
                        listener = MerchantApp.getGson().fromJson<ErrorResponse>(
                            it.charStream(),
                            object : TypeToken<ErrorResponse?>() {
                            }.type
                        )
                        listener?.message?.let { msg ->
                            errorMessage = msg
                        }
                        when (listener?.code) {
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }

                            1020,
                            715 -> {
                                //handle global error block
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            955,
                            950,
                            954 -> {
                                // block only when the server sent no display data, then reset the network clients
                                SettingsManager.applyElsaVoSync(listener?.displayData == null)
                                // Clearing the client stores may throw; it is logged and skipped
                                // so the failure result is still returned.
                                try {
                                    NetworkClientProvider.getPrimaryClient("Zomato-Android-Merchant").store.clear()
                                    NetworkClientProvider.getSecondaryClient("Zomato-Android-Merchant").store.clear()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }

                            else -> {
                                // Unrecognised error codes still block the user when the HTTP
                                // status is 401.
                                if (response.code() == 401) {
                                    //if http code 401 is there we will block user
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }
                        // Runs after the code-specific handling, so server display data replaces
                        // any blocking error set earlier in this call.
                        listener?.displayData?.let {
                            SettingsManager.setBlockingError(it)
                        }
                    } ?: run {
                        // Reached only when there is no error body, so a 401 still blocks even
                        // without a parsed code.
                        if (response.code() == 401) {
                            //if there is a situation where error body is null
                            //if http code 401 is there we will block user
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                } catch (jsonEx: JsonSyntaxException) {
                    // A malformed error body must not stop a 401 from blocking the user.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    //analytics
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${jsonEx.message?.take(85)}",
                            "${response.raw().request.url.encodedPath.take(100)}",
                            "${AppPreferences2.resId}"
                        )
                    ).send()
                    // Logs a copy that keeps the original stack trace and cause.
                    l0.J(
                        TAG,
                        "Error occured",
                        JsonSyntaxException(jsonEx.message.toString()).apply {
                            stackTrace = jsonEx.stackTrace
                            initCause(jsonEx.cause)
                        }
                    )
                }
                // Reached after every non-successful response, even when parsing failed, with
                // whatever error data was parsed before any failure.
                Result.failure(ServerException(errorMessage, listener, response.code()))
            }

        } catch (networkError: NoConnectivityException) {
            // Connectivity failures are returned unwrapped, so callers can tell a missing network
            // apart from a server or parsing failure.
            Result.failure(networkError)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // Any other failure, including one thrown by the token or time-offset steps, becomes
            // an IOException carrying the default message and the original cause.
            Result.failure(IOException(errorMessage, throwable))
        }
    }

}
