/*
 * Fetches one restaurant's details through a suspend call and wraps the outcome in a Result
 * instead of throwing. Every response first goes through the BaseRepo's time-offset and token
 * updates and refreshes the stored blocking error. For an unsuccessful response, the error body is
 * parsed as ErrorResponse. Its code picks side effects such as pausing sync, cancelling running
 * requests or clearing preferences, and its message replaces the default error text.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.awaitResponse

class FetchResDetailsCallback(
        private val dispatcher: BaseRepo,
        private val repo: ConfigsRepo,
        private val resId: String
) {
    /**
     * Catches every Throwable, so callers only ever see failures through the returned Result.
     */
    suspend operator fun invoke(): Result<Restaurant> {
        try {

            val response = repo.configsApi.fetchResDetails(resId).awaitResponse()
            // These run before the success check, so error responses reach both dispatcher updates
            // too.
            dispatcher.updateServerTimeOffset(response)
            dispatcher.saveAuthToken(response)
            val displayData = dispatcher.blockingErrorData
            // A null or blank title stores null, clearing any earlier blocking error.
            SettingsManager.setBlockingError(if (displayData?.title.isNullOrBlank()) null else displayData)
            if (response.isSuccessful) {
                return Result.success(response.body() ?: Unit as Restaurant)
            }
            // Starts as the dispatcher's default text and is replaced only when the parsed body
            // has a non-null message.
            var errorMessage = dispatcher.errorMessage
            var errorResponse: ErrorResponse? = null

            response.errorBody()?.let {
                try {
                    errorResponse = GsonHolder.gson.fromJson(it.charStream(), ErrorResponseTypeToken().type)
                    errorMessage = errorResponse?.message?.let { msg ->
                        msg
                    } ?: errorMessage
                    // Matches the code inside the body, not the HTTP status; the 401 check applies
                    // only to codes outside those listed.
                    when ((errorResponse?.code)) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        955,
                        950,
                        954 -> {
                            // Sync is paused only when the body has no display data; otherwise the
                            // display data is stored as the blocking error below.
                            val shouldPause = errorResponse?.displayData == null
                            SettingsManager.applyElsaVoSync(shouldPause)
                            // Drop the requests still running on both merchant clients
                            try {
                                // Both calls share one try, so if the pinning call throws, the
                                // non-pinning cancel is skipped.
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
                            if (response.code() == 401)
                                SettingsManager.applyElsaVoSync(true)
                        }
                    }
                    errorResponse?.displayData?.let { data -> SettingsManager.setBlockingError(data) }
                } catch (e: JsonSyntaxException) {

                    // A body that is not valid JSON still pauses sync on HTTP 401.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }

                    // Keeps at most length characters, so a 120-character message becomes its
                    // first 85; null stays null.
                    fun String?.truncate(length: Int): String? {
                        if (this != null && this.length >= length)
                            return this.take(length)

                        return this
                    }
                    val errorInfo = arrayOf("ErrorResponse: " + e.message.truncate(85),
                            response.raw().request.url.toString().truncate(100),
                            AppPreferences2.resId)

                    AnalyticsEvent("api_contract_breach_error", errorInfo).send()
                    l0.J(dispatcher.TAG, "Error occured",
                            JsonSyntaxException(e.message.toString()).apply { stackTrace = e.stackTrace
                                initCause(e.cause) })
                }

            } ?: run {
                // No error body, or no display data came with it
                if (response.code() == 401)
                    SettingsManager.applyElsaVoSync(true)
            }
            // The exception carries the chosen message, the parsed body or null, and the HTTP
            // status.
            return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        } catch (e: Throwable) {
            // Connectivity failures are returned unchanged; anything else is wrapped in an
            // IOException with the default message.
            if (e is NoConnectivityException) return Result.failure(e)
            e.printStackTrace()
            return Result.failure(IOException(dispatcher.errorMessage, e))
        }

    }
}
