/*
 * Sends a catalogue recommendation toggle request through the menu repo's API and turns the HTTP
 * outcome into a Result. Every response, successful or not, first updates the auth token, the
 * server time offset and the blocking error state. On failure, Gson parses the error body into
 * ErrorResponse. Its code decides which SettingsManager side effects run, and its message and
 * parsed body go into the ServerException. If the body does not parse, the failure is reported as
 * an analytics event and logged, and the repo's fallback message is used.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.menu.home.network.request.CatalogueRecommendRequest
import com.application.services.partner.menu.home.network.response.MenuSyncResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Wraps every outcome in a Result instead of throwing, except cancellation, which propagates; a
 * network failure without connectivity is passed through as is, and anything else becomes an
 * IOException.
 */
suspend fun toggleItemRecommendationBlock(
    repo: BaseRepo,
    menuRepo: RestaurantMenuRepoImpl,
    request: CatalogueRecommendRequest
): Result<MenuSyncResponse> {
    try {
        // An exception from the call itself goes to the outer handler, so none of the state
        // updates below run when no response arrives.
        val response: Response<MenuSyncResponse> = menuRepo.menuApi.toggleItemRecommendationAsync(request)
        repo.saveAuthToken(response)
        repo.updateServerTimeOffset(response)
        // The blocking error is reset on every response; a missing or blank title makes this pass
        // null.
        SettingsManager.setBlockingError(
            repo.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() }
        )

        if (response.isSuccessful) {
            return Result.success(response.body() ?: (Unit as MenuSyncResponse))
        }

        // This fallback is kept when there is no error body, the body has no message, or parsing
        // fails.
        var message = repo.getErrorMessage()
        var err: ErrorResponse? = null
        try {
            // handled takes the value of the displayData let at the end of this block, so it is
            // null both when there is no error body and when the parsed body has no displayData.
            val handled = response.errorBody()?.let {
                val receivedJson = MerchantApp.instance.gson.fromJson<ErrorResponse?>(
                    it.charStream(),
                    ErrorResponseTypeToken().type
                )
                err = receivedJson
                receivedJson?.message?.let { received -> message = received }
                // For example, code 1008 calls applyElsaVoSync(true), while 955 with displayData
                // present calls it with false and then cancels all queued and running calls on
                // both HTTP clients.
                when (receivedJson?.code) {
                    1008 -> SettingsManager.applyElsaVoSync(true)
                    955, 950, 954 -> {
                        SettingsManager.applyElsaVoSync(receivedJson?.displayData == null)
                        // A failure while cancelling is only logged, so it does not replace the
                        // server error being built.
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    else -> if (response.code() == 401) SettingsManager.applyElsaVoSync(
                        true
                    )
                }
                receivedJson?.displayData?.let { displayData ->
                    SettingsManager.setBlockingError(displayData)
                    Unit
                }
            }
            // This covers a 401 with no error body, or with a body lacking displayData, where the
            // else branch may already have made the same call.
            if (handled == null && response.code() == 401) SettingsManager.applyElsaVoSync(true)
        } catch (j: JsonSyntaxException) {
            // The error body did not match the expected contract: report and log it
            if (response.code() == 401) SettingsManager.applyElsaVoSync(true)

            val resposeErrorString = response.raw().request.url.toString()
            // The URL is cut to at most 100 characters; a 140-character URL sends only its first
            // 100.
            val errorString = if (resposeErrorString.length >= 100) {
                resposeErrorString.take(100)
            } else {
                resposeErrorString
            }
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf("ErrorResponse: ${j.message?.take(85)}", errorString, AppPreferences2.resId)
            ).send()
            // The logged exception is a new JsonSyntaxException carrying the original message,
            // stack trace and cause.
            l0.J(
                repo.TAG,
                "Error occured",
                JsonSyntaxException(
                    j.message.toString()
                ).also {
                    it.stackTrace = j.stackTrace
                    it.initCause(j.cause)
                })
        }

        // Every non-success response ends here, parsed or not, carrying the chosen message, any
        // parsed body and the HTTP status code.
        return Result.failure(ServerException(message, err, response.code()))
    } catch (t: Throwable) {
        // Rethrown so that coroutine cancellation is never turned into a failed Result.
        if (t is CancellationException) throw t
        if (t is NoConnectivityException) return Result.failure(t)
        t.printStackTrace()
        return Result.failure(IOException(repo.getErrorMessage(), t))
    }
}
