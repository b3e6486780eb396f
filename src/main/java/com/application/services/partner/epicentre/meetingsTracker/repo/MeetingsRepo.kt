/*
 * Fetches meetings data for a phase and turns the HTTP outcome into a Result, updating shared app
 * settings along the way. A call first picks one of two service endpoints, then refreshes the
 * server time offset, auth token and blocking error. A failed response has its error body parsed
 * into an ErrorResponse whose code drives banner, request-cancelling or preference-clearing
 * actions. A body that cannot be parsed is reported to analytics, and all work runs on the
 * BaseRepo dispatcher.
 */
package com.application.services.partner.epicentre.meetingsTracker.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.meetingsTracker.data.MeetingsAPI
import com.application.services.partner.epicentre.meetingsTracker.data.MeetingsApiResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MeetingsRepo(
    val service: MeetingsAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(
    coroutineDispatcher
) {
    /**
     * The phase match is exact and case-sensitive: "GROWTH" calls getMeetingsForKAM, while
     * "growth" or an empty string calls getMeetingsForRes.
     */
    suspend fun getMeetingsData(phase: String): Result<MeetingsApiResponse> = withContext(dispatcher) {
        val response = try {
            val response = if (phase == "GROWTH") {
                service.getMeetingsForKAM(phase)
            } else {
                service.getMeetingsForRes(phase)
            }
            // These three steps run for every response that arrives, successful or not, because
            // isSuccessful is only checked afterwards.
            updateServerTimeOffset(response)
            saveAuthToken(response)
            // A blocking error whose title is null or blank becomes null, so the setting is
            // cleared rather than left stale.
            SettingsManager.setBlockingError(getBlockingErrorData().takeUnless { it?.title.isNullOrBlank() })
            response
        } catch (throwable: Throwable) {
            // Connectivity failures pass through unwrapped so callers can tell them apart, and any
            // other throwable is wrapped in an IOException carrying errorMessage.
            if (throwable is NoConnectivityException) return@withContext Result.failure(throwable)
            throwable.printStackTrace()
            return@withContext Result.failure(IOException(errorMessage, throwable))
        }

        try {
            if (response.isSuccessful) {
                // A missing body falls back to Unit, which fails the cast and ends in the catch below
                return@withContext Result.success(response.body() ?: Unit as MeetingsApiResponse)
            }
            // error keeps the default message unless the parsed body carries a non-null message.
            var error = errorMessage
            var errorCode: ErrorResponse? = null
            var jsonException: JsonSyntaxException? = null
            try {
                val blockingError = response.errorBody()?.let { body ->
                    val serviceError =
                        MerchantApp.getGson()
                            .fromJson<ErrorResponse>(
                                body.charStream(),
                                object :
                                    TypeToken<ErrorResponse>() {}.type
                            )
                    // Stored outside the lambda so the parsed body reaches the ServerException at
                    // the end.
                    errorCode = serviceError
                    serviceError?.message?.let { error = it }
                    when (serviceError?.code) {
                        1008 -> {
                            SettingsManager.toggleStoreNotLinkedBanner(true)
                        }

                        // For these codes the banner shows only when the body has no displayData.
                        // Queued and running calls of both network clients are then cancelled, and
                        // a failure while cancelling is only logged.
                        950, 954, 955 -> {
                            SettingsManager.toggleStoreNotLinkedBanner(serviceError?.displayData == null)
                            try {
                                NetworkClientFactory.getPinningClient(
                                    "Zomato-Android-Merchant"
                                ).dispatcher
                                    .cancelAll()
                                NetworkClientFactory.getNonPinningClient(
                                    "Zomato-Android-Merchant"
                                ).dispatcher
                                    .cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> {
                            // Reached for any other code and for a body that parses to null; in
                            // both cases a 401 status turns the banner on.
                            if (response.code() == 401) {
                                SettingsManager.toggleStoreNotLinkedBanner(status = true)
                            }
                        }
                    }
                    errorCode?.displayData?.let { SettingsManager.setBlockingError(it) }
                }

                // No error body or no display data: an unauthorized response still shows the banner
                if (blockingError == null && response.code() == 401) SettingsManager.toggleStoreNotLinkedBanner(status = true)
            } catch (it: JsonSyntaxException) {
                jsonException = it
            }
            // Set only when the body was not valid JSON. The event sends the message cut to 85
            // characters and the request URL cut to 100, and the logged copy keeps the original
            // stack trace and cause.
            jsonException?.let {
                if (response.code() == 401) SettingsManager.toggleStoreNotLinkedBanner(status = true)
                val  httpResponse : String=  response.raw().request.url.toString()

                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${it.message?.take(85)}",
                        httpResponse.take(100),
                        AppPreferences2.getResId()
                    )
                ).send()
                val parseException =
                    JsonSyntaxException(it.message.toString()).apply {
                        stackTrace = it.stackTrace
                        initCause(it.cause)
                    }
                l0.J(TAG, "Error occured", parseException)
            }
            // Every unsuccessful response ends here with the resolved message, the parsed
            // ErrorResponse (possibly null) and the HTTP status code.
            return@withContext Result.failure(ServerException(error, errorCode, response.code()))
        } catch (throwable: Throwable) {
            // Also catches failures from the success path and the handlers above, mapped the same
            // way as the first catch.
            if (throwable is NoConnectivityException) return@withContext Result.failure(throwable)
            throwable.printStackTrace()
            return@withContext Result.failure(IOException(errorMessage, throwable))
        }
    }
}
