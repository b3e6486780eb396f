/*
 * Sends an offer-config request through the repository's API and turns the HTTP response into a
 * Result. Before it checks for success, it updates the server time offset, saves the auth token
 * and refreshes the blocking error. On failure, the error body is parsed as an ErrorResponse: its
 * message replaces the default error text, and its code or display data trigger side effects in
 * ApiErrorHandler. Any exception thrown inside the block is mapped afterwards by getOrElse.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

internal suspend inline fun BaseRepo.fetchOfferConfig(
    apiCalls: OffersRepository,
    body: Map<String, Any?>
): Result<Any> = kotlin.runCatching {
    val response = apiCalls.api.getOfferConfig(body)
    updateServerTimeOffset(response)
    saveAuthToken(response)
    // The blocking error is only passed through when its title is non-blank; if the data is
    // missing or the title is blank, null is passed.
    ApiErrorHandler.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })
    // An empty success body still yields a success, carrying Unit.
    if (response.isSuccessful) Result.success(response.body() ?: Unit)
    else {
        // This default text is kept when the error body is absent, has no message or fails to
        // parse.
        var errorMessage = getErrorMessage()
        var errorResponse: ErrorResponse? = null
        try {
            // The value of the let block is its last expression, so this is non-null only when an
            // error body exists and parses to an ErrorResponse that has displayData.
            val blockingErrorShown = response.errorBody()?.let { errBody ->
                errorResponse = MerchantApp.gson.fromJson<ErrorResponse>(
                    errBody.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type
                )
                errorResponse?.message?.let { errorMessage = it }
                when (errorResponse?.code) {
                    1008 -> ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                    1020,
                    715 -> {
                        ApiErrorHandler.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    955,
                    950,
                    954 -> {
                        // In this branch the flag is true only when the error response has no
                        // displayData.
                        ApiErrorHandler.applyElsaVoSync(isElsaVo = errorResponse?.displayData == null)
                        // Drop pending calls of both network clients
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    else -> if (response.code() == 401) ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                }
                errorResponse?.displayData?.also { ApiErrorHandler.setBlockingError(it) }
            }
            // A 401 still triggers the sync with true when there is no error body or no display
            // data was set.
            if (blockingErrorShown == null && response.code() == 401) ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
        } catch (ex: JsonSyntaxException) {
            if (response.code() == 401) ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
            // Both the parser message and the request URL are truncated, to 85 and 100 characters
            // respectively.
            AnalyticsEvent(
                "api_contract_breach_error",
                "ErrorResponse: ${ex.message?.take(85)}",
                response.raw().request.url.toString().run { if (length >= 100) take(100) else this },
                PartnerSettings.resId
            ).fire()
            // A new exception is logged that copies the original's message (the text "null" if it
            // has none), its stack trace and its cause.
            l0.J(TAG, "Error occured", JsonSyntaxException(ex.message.toString()).apply {
                stackTrace = ex.stackTrace
                initCause(ex.cause)
            })
        }
        // This failure is returned rather than thrown, so runCatching succeeds and getOrElse
        // passes it on unchanged.
        Result.failure(ServerException(errorMessage, errorResponse, response.code()))
    }
}.getOrElse {
    // Cancellation is rethrown; connectivity failures pass through unchanged; any other throwable
    // becomes an IOException with the generic message.
    when (it) {
        is CancellationException -> throw it
        is NoConnectivityException -> Result.failure(it)
        else -> {
            it.printStackTrace()
            // Every other throwable, including HTTP or parsing failures outside the inner try, is
            // wrapped with the generic error message.
            Result.failure(IOException(getErrorMessage(), it))
        }
    }
}
