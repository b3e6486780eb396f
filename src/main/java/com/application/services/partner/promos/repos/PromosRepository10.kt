/*
 * Sends a promo status update through the repository API and turns the outcome into a Result. A
 * successful response yields its body. A failed response has its error body parsed into
 * ErrorResponse, which by error code may log the session out, cancel client calls or clear
 * preferences, and then ends as a ServerException. Thrown errors pass through failureOf.
 */
package com.application.services.partner.promos.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.SessionManager
import com.application.services.partner.promos.models.network.deliverypromos.UpdatePromoData
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import com.application.services.partner.analytics.AnalyticsEvent
import retrofit2.Response
import java.io.IOException

internal class PromosRepository10(
    private val dispatcher: BaseRepo, private val repository: PromosRepository,
    private val promoUpdate: UpdatePromoData
) {
    suspend fun invokeSuspend(): Result<UpdatedPromosResponse?> {
        var response: Response<UpdatedPromosResponse>
        try {
            response = repository.api.updatePromoStatus(promoUpdate)
            dispatcher.saveAuthToken(response)
            dispatcher.updateServerTimeOffset(response)
            // Clears the session blocking error when the stored data is null or its title is null
            // or blank; otherwise sets it unchanged.
            SessionManager.setBlockingError(
                BaseRepo.getBlockingErrorData().takeUnless { it?.title.isNullOrBlank() })
            // An empty body is reported as a success with a null value
            if (response.isSuccessful) return Result.success(response.body())
        } catch (e: Throwable) {
            return Result.failure(failureOf(e))
        }

        // Starts from the base repo's generic message, which the parsed body's own message
        // replaces when present.
        var message: String? = dispatcher.getErrorMessage()
        var error: ErrorResponse? = null
        try {
            val shown = response.errorBody()?.let {
                // The error body is read once as a character stream. Malformed JSON raises
                // JsonSyntaxException, which is handled below.
                error = MerchantApp.gson.fromJson(it.charStream(), ErrorResponseTypeToken().type)
                error?.message?.let {
                    message = it
                }
                when (error?.code) {
                    1008 -> {
                        SessionManager.applyElsaVoSync(isLogoutCall = true)
                    }

                    // For these codes the logout flag holds only when displayData is absent.
                    // Queued and running calls on both HTTP clients are then cancelled.
                    955, 950, 954 -> {
                        SessionManager.applyElsaVoSync(isLogoutCall = error?.displayData == null)
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    1020, 715 -> {
                        SessionManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    else -> {
                        // Codes without their own case still force a logout on HTTP 401.
                        if (response.code() == 401) SessionManager.applyElsaVoSync(isLogoutCall = true)
                    }
                }
                error?.displayData?.let { data -> SessionManager.setBlockingError(data) }
            }
            if (shown == null && response.code() == 401) SessionManager.applyElsaVoSync(isLogoutCall = true)
        } catch (e: JsonSyntaxException) {
            try {
                if (response.code() == 401) SessionManager.applyElsaVoSync(isLogoutCall = true)
                // Truncates the parser message to 85 characters and the URL to 100 before they
                // become analytics parameters.
                val log = e.message?.take(85)
                var url = response.raw().request.url.toString()
                url = url.takeIf { it.length < 100 } ?: url.take(100)
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf("ErrorResponse: $log", url, AppPreferences2.resId)
                ).send()
                // Rewraps the exception with the same message, stack trace and cause.
                l0.J(dispatcher.TAG, "Error occured", JsonSyntaxException("${e.message}").apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                })
            } catch (t: Throwable) {
                return Result.failure(failureOf(t))
            }
        } catch (e: Throwable) {
            return Result.failure(failureOf(e))
        }

        // Reached for every failed response whose handling did not throw, including an unparsable
        // body. The message is empty only when neither the fallback nor the server supplied one.
        return Result.failure(
            ServerException(
                message = message.orEmpty(),
                errorResponse = error,
                httpResponseCode = response.code()
            )
        )
    }

    /**
     * Returns NoConnectivityException unchanged. Any other throwable is printed and wrapped in an
     * IOException that carries the generic error message and keeps the original as its cause.
     */
    private fun failureOf(e: Throwable): Throwable = if (e is NoConnectivityException) e
    else {
        e.printStackTrace()
        IOException(dispatcher.getErrorMessage(), e)
    }
}
