/*
 * Sends a schedule-appointment request through the support API and turns the reply into a Result,
 * updating shared app state along the way. Server time offset, auth token and blocking error are
 * refreshed from every reply before success is checked. On a failed reply the error body is parsed
 * into an ErrorResponse. Its code picks side effects on SettingsManager, ConfigManager and the
 * network clients, and its message and displayData override the defaults.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.requests.ScheduleAppointmentRequest
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every outcome comes back as a Result and only coroutine cancellation is rethrown: a non-2xx reply becomes a
 * ServerException, NoConnectivityException passes through unchanged, and any other Throwable is
 * wrapped in an IOException.
 */
suspend fun  BaseRepo.safeScheduleAppointment( repository: SupportRepository, request: ScheduleAppointmentRequest): Result<Any> = try {
                 val response = repository.supportApi.scheduleAppointment(request)
                 // These three steps run for failed replies too, so state from any reply is
                 // recorded before the status is inspected.
                 updateServerTimeOffset(response)
                 saveAuthToken(response)
                 val blockingError: ErrorDisplayData? = getBlockingErrorData()
                 // A blocking error without a title is not shown
                 SettingsManager.setBlockingError(if (blockingError?.title.isNullOrBlank()) null else blockingError)
                 // A success with an empty body yields Unit, so a successful Result never holds
                 // null.
                 if (response.isSuccessful) Result.success(response.body() ?: Unit)
                 else {
                     // Starts as the generic message and is replaced only when the parsed body
                     // carries a message.
                     var msg = getErrorMessage()
                     var error: ErrorResponse? = null
                     var hasShownError = false
                     try {
                         val body = response.errorBody()
                         if (body != null) {
                             val type = object : TypeToken<ErrorResponse>() {}.type
                             // Malformed JSON throws JsonSyntaxException, caught below; any other
                             // failure reading the stream escapes to the outer catch and becomes
                             // an IOException.
                             error = MerchantApp.getInstance().gson.fromJson<ErrorResponse>(body.charStream(), type)
                             error?.message?.let {  msg = it }
                             when(error?.code) {
                                 1008 -> {
                                     SettingsManager.applyElsaVoSync(true)
                                 }
                                 715, 1020 -> {
                                     SettingsManager.stopSocketServiceFromApp()
                                     ConfigManager.clearPreferences()
                                 }
                                 950, 954, 955 -> {
                                     // Passes true only when the server sent no displayData.
                                     SettingsManager.applyElsaVoSync(error?.displayData == null)
                                     try {
                                         // Cancels all queued and running calls on both shared
                                         // OkHttp clients; a failure here is logged and does not
                                         // stop the error handling.
                                         NetworkClientFactory.getPinningClient("Zomato-" + "Android-Merchant").dispatcher.cancelAll()
                                         NetworkClientFactory.getNonPinningClient("Zomato-" + "Android-Merchant").dispatcher.cancelAll()
                                     } catch (e: Exception) {
                                         l0.J("MerchantLogger", "Error occured", e)
                                     }
                                 }
                                 else -> { if (response.code() == 401) SettingsManager.applyElsaVoSync(true) }
                             }
                             error?.displayData?.let {
                                 if(error!=null) {
                                     // Replaces the blocking error recorded above with the
                                     // server's display data, and stops the 401 fallback below
                                     // from running.
                                     SettingsManager.setBlockingError(it)
                                     hasShownError = true
                                 }
                             }
                         }
                         // Also covers a 401 whose error body is empty, where the code switch
                         // never ran.
                         if (!hasShownError && response.code() == 401) {
                             SettingsManager.applyElsaVoSync(true)
                         }
                     } catch (e: JsonSyntaxException) {
                         if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                         // Tags are truncated, the message to 85 characters and the URL to 100.
                         AnalyticsEvent("api_contract_breach_error",
                             tags = arrayOf("ErrorResponse: ${e.message?.take(85)}",
                                 response.raw().request.url.toString().take(100),
                                 PartnerSettings.getResId())).send()
                         // Logged as a fresh exception carrying the original stack trace and cause
                         val logged = JsonSyntaxException(e.message.toString()).apply {
                             stackTrace = e.stackTrace
                             initCause(e.cause)
                         }
                         l0.J(TAG, "Error occured", logged)
                     }
                     // error stays null if the body was empty or could not be parsed; the status
                     // code is always attached.
                     Result.failure(ServerException(msg, error, response.code()))
                 }
             } catch (ne: NoConnectivityException) {
                 Result.failure(ne)
             } catch (ce: CancellationException) {
                 // Caught before Throwable so cancellation still propagates to the caller's
                 // coroutine instead of becoming a failed Result.
                 throw ce
             } catch (e: Throwable) {
                 e.printStackTrace()
                 // The original throwable is kept as the cause, with the generic message.
                 Result.failure(IOException(getErrorMessage(), e))
             }
