/*
 * Calls the chat payload token endpoint once with the stored parameters sent as strings, and
 * returns the outcome as a Result. Every response first updates the auth token and server time
 * offset through the handler and refreshes the blocking error display. When a response fails, its
 * error body is parsed, and handleError chooses an app-state reaction from the body's code, or
 * from the HTTP status if no listed code matches. Network failures come back either as the
 * connectivity exception itself or as an IOException.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.AppStateManager
import com.elsavo.network.GsonHolder
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.chat.ChatAccessTokenResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.SessionUtils
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientRegistry
import java.io.IOException
import retrofit2.Response
import retrofit2.awaitResponse

class ConfigsRepo5(
    private val handler: BaseRepo,
    private val repo: ConfigsRepo,
    private val map: HashMap<String, Any>
) {
    suspend operator fun invoke(): Result<ChatAccessTokenResponse> {
        try {
            // Each value is converted with toString into a new map, so the constructor map itself
            // is left unchanged.
            val response: Response<ChatAccessTokenResponse> = repo.configsApi.getChatPayloadToken(HashMap(map.mapValues { it.value.toString() })).awaitResponse()
            // These run before the success check, so error responses also update the token and the
            // time offset.
            handler.saveAuthToken(response)
            handler.updateServerTimeOffset(response)
            // Display data without a message is not shown
            val displayData = handler.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() }
            // This runs on every response, including when displayData is null.
            AppStateManager.showErrorDisplay(displayData)
            if (response.isSuccessful) {
                return Result.success(response.body() ?: Unit as ChatAccessTokenResponse)
            }
            // The handler's default message is kept unless the parsed body carries its own
            // message.
            var errorMessage = handler.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                // shownError is non-null only when a body exists and its errorDisplayData was
                // shown; it is null for a missing body or missing display data.
                val shownError = response.errorBody()?.let { errorBody ->
                    errorResponse = GsonHolder.gson
                        .fromJson(errorBody.charStream(), ErrorResponseTypeToken().type)
                    errorResponse?.message?.let { errorMessage = it }
                    handleError(response, errorResponse)
                    errorResponse?.errorDisplayData?.let { AppStateManager.showErrorDisplay(it) }
                }
                // This is separate from handleError, which may already have called the sync for
                // the same 401.
                if (shownError == null && response.code() == 401) {
                    AppStateManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // The error body does not match the expected contract
                if (response.code() == 401) {
                    AppStateManager.applyElsaVoSync(true)
                }
                // The URL is capped at 100 characters and the message at 85, which keeps the
                // event's fields bounded.
                val url = response.raw().request.url.toString()
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        if (url.length >= 100) url.take(100) else url,
                        PartnerSettings.resId
                    )
                ).send()
                // The new exception copies the original's message, stack trace and cause before it
                // is logged.
                val error = JsonSyntaxException(e.message.toString())
                error.stackTrace = e.stackTrace
                error.initCause(e.cause)
                l0.J(handler.TAG, "Error occured", error)
            }
            // Reached for every unsuccessful response; errorResponse stays null if there was no
            // body or parsing failed.
            return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        } catch (e: Throwable) {
            // Connectivity failures pass through unchanged, while any other throwable is wrapped
            // with the handler's message and kept as the cause.
            if (e is NoConnectivityException) {
                return Result.failure(e)
            }
            e.printStackTrace()
            return Result.failure(IOException(handler.getErrorMessage(), e))
        }
    }

    private fun handleError(response: Response<ChatAccessTokenResponse>, errorResponse: ErrorResponse?) {
        val code = errorResponse?.code
        // The body's code is checked before the HTTP status, so a 401 carrying code 1020 resets
        // the session instead of syncing.
        if (code == 1008) {
            AppStateManager.applyElsaVoSync(true)
            return
        }

        if (code == 955 || code == 950 || code == 954) {
            // The argument is true only when the body has no errorDisplayData.
            AppStateManager.applyElsaVoSync(errorResponse?.errorDisplayData == null)
            try {
                // The secondary client is skipped if cancelling the primary one throws.
                NetworkClientRegistry.getPrimaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                NetworkClientRegistry.getSecondaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        } else if (code == 1020 || code == 715) {
            // The blocking-error handling runs before the session reset.
            AppStateManager.handleBlockingError()
            SessionUtils.reset()
        } else if (response.code() == 401) {
            AppStateManager.applyElsaVoSync(true)
        }
    }
}
