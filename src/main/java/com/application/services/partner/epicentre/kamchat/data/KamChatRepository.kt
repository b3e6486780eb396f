/*
 * Fetches a chat list and a search list from KamChatAPI on a background dispatcher and turns each
 * HTTP response into a Kotlin Result. Both methods follow the same path: pass the raw response to
 * BaseRepo's server-time and auth-token hooks, refresh the stored blocking error, then either
 * return the body or parse the error body with Gson. Parsed error codes and HTTP 401 trigger side
 * effects on SettingsManager, the shared network clients and ConfigManager before a
 * ServerException is returned. Anything thrown inside the try becomes a failed Result instead of
 * propagating, so callers only need to inspect the Result.
 */
package com.application.services.partner.epicentre.kamchat.data

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.kamchat.model.KamChatListResponse
import com.application.services.partner.exception.ServerException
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
import java.io.IOException

/**
 * The dispatcher defaults to Dispatchers.IO and is handed to BaseRepo; both methods switch to
 * dispatcher before touching the network.
 */
class KamChatRepository internal constructor(
    internal val api: KamChatAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    BaseRepo(coroutineDispatcher) {

    /**
     * The API receives a mutable copy of data, so the caller's map is not the instance passed on.
     */
    suspend fun getKamChatList(data: Map<String, String>): Result<KamChatListResponse> =
        withContext(dispatcher) {
            try {
                val kamChatList = api.getKamChatList(data.toMutableMap())
                // These hooks run on every response, successful or not, before the status is
                // checked.
                updateServerTimeOffset(kamChatList)
                saveAuthToken(kamChatList)
                val blockingErrorData = getBlockingErrorData()
                // A blocking error without a title is cleared
                SettingsManager.setBlockingError(
                    if (blockingErrorData?.title.isNullOrBlank()) null else blockingErrorData
                )

                if (kamChatList.isSuccessful) {
                    // Success
                    return@withContext Result.success(
                        value = kamChatList.body() ?: Unit as KamChatListResponse
                    )
                }
                // The fallback text is kept unless the parsed error carries a message; if parsing
                // throws, it stays unchanged.
                var errorMessage = getErrorMessage()
                var errorResponse: ErrorResponse? = null
                try {
                    // The let yields the value of its last expression, the displayData block, so
                    // blockingErrorShown is null whenever there is no error body or no
                    // displayData.
                    val blockingErrorShown = kamChatList.errorBody()?.let {
                        errorResponse =
                            MerchantApp.gson.fromJson<ErrorResponse>(
                                it.charStream(),
                                object : TypeToken<ErrorResponse?>() {}.type
                            )
                        errorResponse?.message?.let { message -> errorMessage = message }
                        // Only the body's code chooses the branch, and the HTTP status is read
                        // only in else. For example, HTTP 401 with code 1020 and no displayData
                        // skips the sync here but still gets it from the check after the let.
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)
                            955, 950, 954 -> {
                                // The sync flag is true only when the server sent no displayData
                                // to show.
                                SettingsManager.applyElsaVoSync(
                                    errorResponse?.displayData == null
                                )
                                try {
                                    // cancelAll on each client's dispatcher cancels that client's
                                    // queued and running calls; both clients are looked up by the
                                    // same name.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (error: Exception) {
                                    // A failure while cancelling goes to l0.J and is swallowed, so
                                    // the response still ends as a ServerException.
                                    l0.J("MerchantLogger", "Error occured", error)
                                }
                            }
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            else -> {
                                if (kamChatList.code() == 401) SettingsManager.applyElsaVoSync(
                                    true
                                )
                            }
                        }
                        // A non-null displayData replaces whatever blocking error was set above,
                        // including a null set for a missing title.
                        errorResponse?.displayData?.let { displayData ->
                            SettingsManager.setBlockingError(displayData)
                        }
                    }
                    // Example: HTTP 401 with an empty error body gives a null let result, so the
                    // sync is applied here.
                    if (blockingErrorShown == null && kamChatList.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                } catch (e: JsonSyntaxException) {
                    // The body was not valid ErrorResponse JSON. errorResponse stays null, and a
                    // 401 still triggers the sync.
                    if (kamChatList.code() == 401) SettingsManager.applyElsaVoSync(true)
                    // The analytics event gets at most 85 characters of the message and 100 of the
                    // URL; a 150-character URL is cut to its first 100.
                    val res = kamChatList.raw().request.url.toString()
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            if (res.length >= 100) res.take(100) else res,
                            PartnerSettings.resId
                        )
                    ).send()
                    // A fresh exception with the same message, stack and cause is passed to l0.J
                    // with TAG.
                    JsonSyntaxException(e.message.toString()).let { jsonSyntaxException ->
                        jsonSyntaxException.stackTrace =
                            e.stackTrace
                        jsonSyntaxException.initCause(
                            e.cause
                        )
                        l0.J(TAG, "Error occured", jsonSyntaxException)
                    }
                }
                // This is reached for every unsuccessful response, whether parsing worked or not,
                // and it carries the HTTP status code.
                Result.failure(
                    ServerException(
                        errorMessage,
                        errorResponse as ErrorResponse?,
                        kamChatList.code()
                    )
                )
            } catch (error: Throwable) {
                // A NoConnectivityException is returned unchanged so callers can tell it apart.
                // Anything else, including errors thrown by the side effects above, is wrapped in
                // an IOException with the generic message and the original as its cause.
                when (error) {
                    is NoConnectivityException -> Result.failure(error)
                    else -> {
                        error.printStackTrace()
                        Result.failure(IOException(getErrorMessage(), error))
                    }
                }
            }
        }

    /**
     * Same flow as getKamChatList, but with no query map.
     */
    suspend fun getSearchList(): Result<KamChatListResponse> =
        withContext(dispatcher) {
            try {
                val searchList = api.getSearchList()
                updateServerTimeOffset(searchList)
                saveAuthToken(searchList)
                val blockingErrorData = getBlockingErrorData()
                // A blocking error without a title is cleared
                SettingsManager.setBlockingError(
                    if (blockingErrorData?.title.isNullOrBlank()) null else blockingErrorData
                )

                if (searchList.isSuccessful) {
                    // Success
                    return@withContext Result.success(
                        value = searchList.body() ?: Unit as KamChatListResponse
                    )
                }
                var errorMessage = getErrorMessage()
                var errorResponse: ErrorResponse? = null
                try {
                    // An error body can only override errorMessage and the blocking error when it
                    // parses as ErrorResponse.
                    val blockingErrorShown = searchList.errorBody()?.let {
                        errorResponse =
                            MerchantApp.gson.fromJson<ErrorResponse>(
                                it.charStream(),
                                object : TypeToken<ErrorResponse?>() {}.type
                            )
                        errorResponse?.message?.let { message -> errorMessage = message }
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)
                            955, 950, 954 -> {
                                SettingsManager.applyElsaVoSync(
                                    errorResponse?.displayData == null
                                )
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (error: Exception) {
                                    l0.J("MerchantLogger", "Error occured", error)
                                }
                            }
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            else -> {
                                // HTTP 401 with an unlisted or absent body code sets the sync
                                // flag, and the check after the let may set it again.
                                if (searchList.code() == 401) SettingsManager.applyElsaVoSync(
                                    true
                                )
                            }
                        }
                        errorResponse?.displayData?.let { displayData ->
                            SettingsManager.setBlockingError(displayData)
                        }
                    }
                    if (blockingErrorShown == null && searchList.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                } catch (e: JsonSyntaxException) {
                    if (searchList.code() == 401) SettingsManager.applyElsaVoSync(true)
                    val res = searchList.raw().request.url.toString()
                    // The event carries the same fields as in getKamChatList, so contract breaches
                    // from both endpoints share one analytics name.
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            if (res.length >= 100) res.take(100) else res,
                            PartnerSettings.resId
                        )
                    ).send()
                    JsonSyntaxException(e.message.toString()).let { jsonSyntaxException ->
                        jsonSyntaxException.stackTrace =
                            e.stackTrace
                        jsonSyntaxException.initCause(
                            e.cause
                        )
                        l0.J(TAG, "Error occured", jsonSyntaxException)
                    }
                }
                // errorResponse is null here if there was no body or parsing failed.
                Result.failure(
                    ServerException(
                        errorMessage,
                        errorResponse as ErrorResponse?,
                        searchList.code()
                    )
                )
            } catch (error: Throwable) {
                // Because the catch is for Throwable, a failure in the API call or in any of the
                // side effects ends here.
                when (error) {
                    is NoConnectivityException -> Result.failure(error)
                    else -> {
                        error.printStackTrace()
                        Result.failure(IOException(getErrorMessage(), error))
                    }
                }
            }
        }

}
