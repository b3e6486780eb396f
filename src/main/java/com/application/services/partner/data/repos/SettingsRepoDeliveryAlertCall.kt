/*
 * Fetches the delivery alert configuration and returns the outcome as a kotlin.Result, catching
 * any Throwable raised along the way. Every response, successful or not, first goes through the
 * shared BaseRepo handler to save the auth token and server time offset, and the handler's
 * blocking error is pushed into SettingsManager. A non-success response becomes a ServerException
 * through handleError, which parses the error body and, depending on its code, applies sync,
 * cancels in-flight calls or clears stored preferences. Thrown errors end in failure.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.data.model.order.DeliveryStatusAlertData
import com.application.services.partner.exception.ServerException
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.SettingsManager
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException

internal class SettingsRepoDeliveryAlertCall(
    private val handler: BaseRepo,
    private val repo: SettingsRepo,
) {
    /**
     * Both the network call and the post-processing are wrapped, so errors from either path are
     * mapped by failure in the same way.
     */
    suspend operator fun invoke(): kotlin.Result<DeliveryStatusAlertData?> {
        return try {
            val response = repo.settingsAPI.getDeliveryAlertConfig()

            try {
                handler.saveAuthToken(response)
                handler.updateServerTimeOffset(response)

                // A blocking error whose title is null or blank counts as absent, so
                // setBlockingError receives null rather than the untitled error.
                val blockingError = handler.getBlockingErrorData()?.let { error ->
                    if (error.title.isNullOrBlank()) null else error
                }
                SettingsManager.setBlockingError(blockingError)

                if (response.isSuccessful) {
                    kotlin.Result.success(response.bodyOrUnit())
                } else {
                    // The ServerException is returned as is, without going through failure, so it
                    // is not wrapped in an IOException.
                    kotlin.Result.failure(handleError(response))
                }
            } catch (e: Throwable) {
                failure(e)
            }
        } catch (e: Throwable) {
            failure(e)
        }
    }

    // An empty body is reported as Unit rather than null.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Response<T>.bodyOrUnit(): T = body() ?: Unit as T

    /**
     * Starts from the handler's generic message and switches to the server's message when the body
     * has one. The returned exception carries that message, the parsed body (null if there is no
     * body or it failed to parse) and the HTTP status.
     */
    private suspend fun handleError(response: Response<*>): ServerException {
        var message = handler.getErrorMessage()
        var errorResponse: ErrorResponse? = null

        try {
            val shownError = response.errorBody()?.let { eb ->
                errorResponse = GsonHolder.gson.fromJson(
                    eb.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type,
                )

                errorResponse?.message?.let {
                    message = it
                }

                // If the body parses to null, code is null and the else branch runs, which looks
                // only at the HTTP status.
                when (errorResponse?.code) {
                    1008 -> {
                        SettingsManager.applyElsaVoSync(true)
                    }

                    955, 950, 954 -> {
                        // The sync is applied only when the server sends no display data to
                        // show in its place.
                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)

                        try {
                            // Cancels all queued and running calls on both clients' dispatchers.
                            // An exception here is caught, so the rest of handleError still runs.
                            NetworkClientFactory
                                .getNonPinningClient("Zomato-Android-Merchant")
                                .dispatcher
                                .cancelAll()
                            NetworkClientFactory
                                .getPinningClient("Zomato-Android-Merchant")
                                .dispatcher
                                .cancelAll()
                        } catch (t: Exception) {
                            l0.J("MerchantLogger", "Error occured", t)
                        }
                    }

                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    else -> {
                        if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                }

                // Display data from the body replaces the blocking error that invoke set earlier,
                // whatever the code was.
                errorResponse?.displayData?.let { newData ->
                    SettingsManager.setBlockingError(newData)
                }
            }

            // A 401 with no error body still applies the sync, as the else branch does when a
            // body exists.
            if (shownError == null && response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
        } catch (e: JsonSyntaxException) {
            // fromJson throws before errorResponse or message is assigned, so both keep their
            // initial values, but a 401 still applies the sync.
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }

            // Tags are capped: the exception text keeps at most 85 characters and the URL at most
            // 100, so a 140-character URL is cut to its first 100.
            AnalyticsEvent(
                eventName = "api_contract_breach_error",
                tags = arrayOf(
                    "ErrorResponse: ${e.message?.take(85)}",
                    response.raw().request.url.toString().let {
                        if (it.length < 100) it else it.take(100)
                    },
                    PartnerSettings.getResId(),
                ),
            ).track()

            // A new JsonSyntaxException is built that copies the original's message, stack trace
            // and cause.
            l0.J(
                handler.TAG,
                "Error occured",
                JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                },
            )
        }

        return ServerException(message, errorResponse, response.code())
    }

    private fun failure(e: Throwable): kotlin.Result<Nothing> {
        // NoConnectivityException passes through unchanged. Any other error has its stack trace
        // printed and is wrapped in an IOException with the handler's generic message, and the
        // original is kept as its cause.
        val newErr = if (e is NoConnectivityException) {
            e
        } else {
            e.printStackTrace()
            IOException(handler.getErrorMessage(), e)
        }
        return kotlin.Result.failure(newErr)
    }
}
