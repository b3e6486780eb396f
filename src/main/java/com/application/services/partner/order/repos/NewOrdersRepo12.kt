/*
 * Fetches the order-screen communications data, serving a cached copy from settings while the
 * cache is fresh and otherwise calling the API and storing the reply with a timestamp. Both paths
 * pass the response through server-time and auth-token updates and a blocking-error reset. A
 * failed response has its error body parsed to pick a message and to trigger actions by error
 * code, such as cancelling in-flight calls or clearing preferences. Parse failures are reported to
 * analytics. The outcome is returned as a Result.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.CacheConfig
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.ui.snippet.model.CommunicationsData
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Every failure ends as a Result.failure, never a thrown exception (coroutine cancellation is
 * rethrown); connectivity errors pass through unchanged and anything else is wrapped in an
 * IOException.
 */
suspend fun NewOrdersRepo.getOrderScreenCommsResult(): Result<CommunicationsData> {
    return try {
        // The fetched config value is divided by 60, so 120 gives a TTL of 2.0.
        val ttlInMinutes =
            (FirebaseRemoteConfig.getInstance().g("api_cache_time_in_minutes_for_order_screen_comms").toFloat() / 60)
        val cacheConfig = CacheConfig.PreferenceManagerCache(
            "order_screen_comms",
            "order_screen_comms_timestamp", ttlInMinutes
        )
        // Wrapped in lazy so the loader runs at most once even though value is read twice below,
        // and not at all when the cache is expired, thanks to the short-circuiting &&.
        val communicationsResponse = CommunicationsLoader(cacheConfig).let { lazy(it) }
        val response = if (!cacheConfig.isExpired() && communicationsResponse.value != null) {
            Response.success(communicationsResponse.value)
        } else {
            // Stores the body and the current time under the two keys given to the cache config.
            api.getScreenComms("order", PartnerSettings.getResId()).also {
                PartnerSettings.putObject(it.body(), cacheConfig.key)
                PartnerSettings.putLong(System.currentTimeMillis(), cacheConfig.updatedAtTimeStampKey)
            }
        }
        // Runs for cached and fresh responses alike.
        updateServerTimeOffset(response)
        saveAuthToken(response)
        // Clears the blocking error unless the response carries one with a non-blank title.
        SettingsManager.setBlockingError(getBlockingErrorData().takeIf { !it?.title.isNullOrBlank() })
        if (response.isSuccessful) {
            // A null body becomes Unit, whose cast fails and is turned into an IOException failure
            // by the outer catch.
            Result.success((response.body() ?: Unit) as CommunicationsData)
        } else {
            // Default message, replaced below by the server's message when the error body has one.
            var errorMessage = getErrorMessage()
            var errorResponse: ErrorResponse? = null
            var showErrorDialog = false
            var exception: JsonSyntaxException? = null

            try {
                val body = response.errorBody()
                if (body != null) {
                    // Only JsonSyntaxException is caught around parsing, so any other failure here
                    // reaches the outer catch.
                    errorResponse = MerchantApp.getInstance().getGson().fromJson(
                        body.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse?.message?.let { errorMessage = it }

                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        955,
                        950,
                        954 -> {
                            // The sync flag is set only when the server sent no display data;
                            // cancel failures are logged and not propagated.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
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
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }

                    // Display data marks a dialog as shown and replaces the blocking error set
                    // earlier.
                    errorResponse?.displayData?.let { errorData ->
                        showErrorDialog = true
                        SettingsManager.setBlockingError(errorData)
                    }
                }

            } catch (e: JsonSyntaxException) {
                exception = e
            }

            // Also covers a missing or unparsable error body on a 401, but is skipped when a
            // dialog is shown.
            if (!showErrorDialog && response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }

            exception?.let {
                // Analytics tags are capped: the message to 85 characters, and the URL to its
                // first 100, so a 150-character URL keeps 100.
                val errorKey = it.message?.take(85)
                val responseString = response.raw().request.url.toString()
                AnalyticsEvent(
                    eventName = "api_contract_breach_error",
                    tags = arrayOf(
                        "ErrorResponse: $errorKey",
                        responseString.takeIf { it.length >= 100 }
                            ?.take(100) ?: responseString,
                        PartnerSettings.getResId()
                    )
                ).send()
                // The copy keeps the original message, stack trace and cause before it is logged.
                val newEx = JsonSyntaxException(it.message.toString())
                newEx.stackTrace = it.stackTrace
                newEx.initCause(it.cause)
                l0.J(TAG, "Error occured", newEx)
            }

            // The parsed error response may be null if the body was absent or malformed.
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so coroutine cancellation keeps propagating.
        if (e is CancellationException) throw e
        if (e is NoConnectivityException)
            Result.failure(e)
        else {
            e.printStackTrace()
            Result.failure(IOException(getErrorMessage(), e))
        }
    }
}
