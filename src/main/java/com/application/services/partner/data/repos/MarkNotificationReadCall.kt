/*
 * Marks a notification as read through the tabbed activity API and turns the HTTP response into a
 * Result. The public wrapper maps failures from the private fetch step. The fetch step first
 * stores the auth token and server time offset and refreshes the blocking error. It then returns
 * the body on success, or builds a ServerException from the parsed error body. Some server error
 * codes force a logout, cancel in-flight calls, or stop the socket service and clear config
 * preferences.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.MerchantAppInstance
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Throws only on cancellation: a missing connection fails with the NoConnectivityException itself, and any other
 * throwable is wrapped in an IOException carrying errorMessage.
 */
suspend fun BaseRepo.markNotificationReadCall(tabbedActivityRepo: TabbedActivityRepo, resId: Int, status: Int): Result<Any> {
    return try {
        fetchMarkNotificationRead(tabbedActivityRepo, resId, status)
    } catch (e: NoConnectivityException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.printStackTrace()
        Result.failure(IOException(errorMessage, e))
    }
}

private suspend fun BaseRepo.fetchMarkNotificationRead(tabbedActivityRepo: TabbedActivityRepo
                                                       , resId: Int, status: Int): Result<Any> {
    val response = tabbedActivityRepo.api.markNotificationRead(resId, status)

    // Both steps run for every response, successful or not, before the status is checked.
    saveAuthToken(response)
    updateServerTimeOffset(response)
    val err = blockingErrorData
    // A blocking error with a null or blank title is stored as null, which clears it.
    val errorData = if (err?.title.isNullOrBlank()) {
        null
    } else {
        err
    }
    SettingsManager.setBlockingError(errorData)

    if (response.isSuccessful) {
        // A success with a null body becomes Unit, so the Result always holds a non-null value.
        return Result.success(
            response
                .body() ?: Unit
        )
    }
    // This local shadows the BaseRepo property: it starts as the repo's default and is replaced by
    // the server's message when one is parsed.
    var errorMessage: String? = this.errorMessage
    var error: ErrorResponse? = null
    val errorBody = response.errorBody()
    // With no error body, only a 401 leads to a logout; every other status just fails.
    if (errorBody == null) {
        if(response.code() == 401) {
            SettingsManager.forceLogout(true)
        }
    } else {
        try {
            val gson = MerchantAppInstance.instance.gson()
            val type =
                object : TypeToken<ErrorResponse?>() {}.type
            error = gson.fromJson<ErrorResponse>(errorBody.charStream(), type)
            error?.message?.let { errorMessage = it }
            // Server error codes that need app-side handling
            when(error?.code) {
                1008 -> {
                    SettingsManager.forceLogout(true)
                }
                in listOf(
                    955,
                    950,
                    954,
                ) -> {
                    // forceLogout gets true only when the server sent no displayData. In every
                    // case, all in-flight requests on both clients are cancelled.
                    SettingsManager.forceLogout(error?.displayData == null)
                    cancelNetworkRequests()
                }
                in listOf(1020, 715) -> {
                    SettingsManager.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                }
                else -> {
                    // This branch also covers a null error or a null code. A 401 here without
                    // displayData reaches forceLogout a second time below.
                    if (response.code() == 401) {
                        SettingsManager.forceLogout(true)
                    }
                }
            }

            // ✅ If backend sent a displayData, show as blocking
            val displayData = error?.displayData
            if (displayData != null) {
                // This replaces the blocking error set before the status check.
                SettingsManager.setBlockingError(displayData)
            } else if (response.code() == 401) {
                // ✅ fallback when no displayData was sent
                SettingsManager.forceLogout(true)
            }

        } catch (e: JsonSyntaxException) {
            // A malformed error body still logs out on 401. It reports an analytics event with the
            // parser message cut to 85 characters, the request path cut to 100 characters and the
            // restaurant id.
            if (response.code() == 401) {
                SettingsManager.forceLogout(true)
            }
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    "ErrorResponse: ${e.message?.take(85)}",
                    response.raw().request.url.encodedPath
                        .take(100),
                    AppPreferences.getRestaurantId()
                )
            ).fire()
            l0.J(
                tag = TAG,
                message = "Error occured",
                throwable = JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                },
            )
        }
    }
    // errorMessage.toString() gives the string "null" if no message was ever set. error is null
    // when the body was missing or could not be parsed.
    return Result.failure(
        ServerException(
            errorMessage.toString(),
            error,
            response.code()
        )
    )
}

private fun cancelNetworkRequests() {
    // If the first cancelAll throws, the second client is not reached.
    try {
        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
            .dispatcher.cancelAll()

        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
            .dispatcher.cancelAll()
    } catch (e: Exception) {
        l0.J("MerchantLogger", "Error occured", e)
    }
}
