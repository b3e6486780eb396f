/*
 * Sends an update-meta request and turns the outcome into a Result. Every response first refreshes
 * the auth token, server time offset and blocking-error state. Successful responses return their
 * body. Failures go to failedUpdateMetaResponse, which parses the error body and, by its code or a
 * 401 status, may trigger a logout sync, cancel network calls or clear stored configuration before
 * returning a ServerException.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.UpdateMetaModel
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Only cancellation escapes. Connectivity errors are returned unchanged, and every other throwable
 * is wrapped in an IOException carrying the repo's errorMessage.
 */
suspend fun BaseRepo.updateMetaCall(
    ordersAPI: OrdersAPI,
    updateMetaModel: UpdateMetaModel
): Result<Any> {

    try {
        ordersAPI.willFulfill(updateMetaModel).let { response ->
            saveAuthToken(response)
            updateServerTimeOffset(response)

            (blockingErrorData?.takeIf { it.title.isNullOrBlank().not() }).let {
                // Null is passed when there is no blocking data or its title is blank, so
                // setBlockingError runs on every response.
                SettingsManager.setBlockingError(it)
            }

            if (response.isSuccessful)
                // A successful response with no body yields Unit, because Result<Any> needs a
                // non-null value.
                return Result.success(response.takeIf { it.isSuccessful }?.body() ?: Unit)

            return failedUpdateMetaResponse(this, response)
        }
    } catch (t: Throwable) {
        // Rethrowing keeps coroutine cancellation working instead of reporting it as a failed
        // call.
        if (t is CancellationException) throw t
        return if (t is NoConnectivityException)
            Result.failure(t)
        else {
            t.printStackTrace()
            Result.failure(IOException(this.errorMessage, t))
        }
    }
}

/**
 * Starts from the repo's errorMessage unless the error body supplies its own message. Both
 * branches fail with a ServerException carrying the HTTP status.
 */
private suspend fun failedUpdateMetaResponse(
    baseRepo: BaseRepo, response: Response<*>
): Result<Any> {

    var message: String = baseRepo.errorMessage
    var parseError: JsonSyntaxException? = null
    var errorDataResponse: ErrorResponse? = null
    var isDisplayErrorHandled = false

    // Without an error body, parsing is skipped. For example, a bodyless 401 keeps the default
    // message, triggers logout below and fails with ServerException(errorMessage, null, 401).
    response.errorBody()?.run {
        try {
            errorDataResponse =
                MerchantApp.getGson().fromJson<ErrorResponse>(
                    charStream(),
                    object : TypeToken<ErrorResponse>() {}.type
                )

            errorDataResponse?.message?.let { message = it }

            when (errorDataResponse?.code) {

                1008 -> {
                    SettingsManager.applyElsaVoSync(
                        isLogoutCall = true
                    )
                }

                955,
                950,
                954 -> {

                    // Logout is requested only when the server sent no displayData.
                    SettingsManager.applyElsaVoSync(
                        isLogoutCall = errorDataResponse?.displayData == null,
                    )

                    try {
                        // Cancels queued and running calls on both shared OkHttp clients. A
                        // failure here is logged and does not stop error handling.
                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }
                }

                1020,
                715 -> {

                    SettingsManager.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                }
                else -> {
                    // Unlisted or null codes fall back to the HTTP status.
                    if (response.code().equals(401))
                        SettingsManager.applyElsaVoSync(
                            isLogoutCall = true
                        )
                }
            }
        } catch (e: JsonSyntaxException) {
            // errorDataResponse stays null because the assignment never completes, so the message
            // stays the default.
            parseError = e
        }
    }

    return parseError?.let {
        if (response.code().equals(401)) {
            SettingsManager.applyElsaVoSync(
                isLogoutCall = true
            )
        }
        // The parse message is cut to 85 characters and the URL to 100.
        AnalyticsEvent(
            "api_contract_breach_error",
            arrayOf(
                "ErrorResponse: ${it.message?.take(85)}",
                response.raw().request.url.run {
                    toString().let { if (it.length >=100) it.take(100) else it }
                },
                PartnerSettings.getResId()
            )
        ).send()
        // The copy keeps the original message, stack trace and cause.
        l0.J(baseRepo.TAG, "Error occured", JsonSyntaxException(it.message.toString()).apply {
            this.stackTrace = it.stackTrace
            this.initCause(it.cause)
        })
        Result.failure(ServerException(message, errorDataResponse, response.code()))
    } ?: run {

        // Shown displayData suppresses the 401 logout below.
        if (response.errorBody() != null) {
            errorDataResponse?.displayData?.let {
                SettingsManager.setBlockingError(it)
                isDisplayErrorHandled = true
            }
        }

        if (isDisplayErrorHandled.not() && response.code().equals(401))
            SettingsManager.applyElsaVoSync(
                isLogoutCall = true
            )

        Result.failure(ServerException(message, errorDataResponse, response.code()))
    }
}
