/*
 * Runs the invoices request for one user and turns the outcome into a Result. Every response first
 * updates the server time offset and the saved auth token, then refreshes the blocking error in
 * SettingsManager. A success yields the body. An error body is parsed into ErrorResponse, its code
 * picks the SettingsManager side effects, and a ServerException is returned. Thrown errors become
 * failures, except coroutine cancellation.
 */
package com.application.services.partner.soa

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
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

suspend fun BaseRepo.safeInvoicesCall(repository: SOARepository, userId: String): Result<Any> {
    return try {
        val result = repository.networkSource.getInvoices(userId)

        updateServerTimeOffset(result)
        saveAuthToken(result)
        
        val blockingError = getBlockingErrorData()
        // Only a blocking error with a non-blank title is stored; otherwise null clears it.
        SettingsManager.setBlockingError(blockingError?.takeIf { !it.title.isNullOrBlank() })
        if (result.isSuccessful)
            // A null body still counts as success and carries Unit.
            return Result.success(result.body() ?: Unit)
        else {
            var errorMessage = this.errorMessage
            var errorResponseData: ErrorResponse? = null
            try {
                result.errorBody()?.let {
                    // A null parse result leaves errorMessage at the repo default.
                    val jsonElement: ErrorResponse? = MerchantApp.instance.gson.fromJson(it.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                    errorResponseData = jsonElement
                    jsonElement?.message?.let { message -> errorMessage = message }

                    if (jsonElement?.code == 1008) {
                        SettingsManager.setElsaVoSync(true)
                    }
                    else if (jsonElement?.code == 1020 || jsonElement?.code == 715) {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    else if (jsonElement?.code == 955 || jsonElement?.code == 950 || jsonElement?.code == 954) {
                        // The sync flag is set only when the error has no displayData.
                        SettingsManager.setElsaVoSync(jsonElement?.displayData == null)
                        try {
                            // Cancels queued and running calls on both clients; any exception here
                            // is logged so the ServerException is still returned.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    else {
                        // A 401 is checked here only when the code matches none of the listed
                        // codes.
                        if (result.code() == 401) {
                            SettingsManager.setElsaVoSync(true)
                        }
                    }
                    jsonElement?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                    }
                    // Ending on Unit keeps this block non-null, so the run branch below fires only
                    // for a missing error body.
                    Unit
                } ?: run {
                    // no error body
                    if (result.code() == 401) {
                        SettingsManager.setElsaVoSync(true)
                    }
                }
            } catch (ex: JsonSyntaxException) {
                if (result.code() == 401) {
                    SettingsManager.setElsaVoSync(true)
                }
                val eventViaObj = AnalyticsEvent(
                    eventName = "api_contract_breach_error",
                    tags = arrayOf(
                        "ErrorResponse: " + ex.message?.take(85),
                        result.raw().request.url.toString().let { it.take(100) },
                        PartnerSettings.resId
                    )
                )
                eventViaObj.send()

                // Copies the message, stack trace and cause of ex into a fresh exception before
                // logging it.
                val throwable = JsonSyntaxException(ex.message.toString())
                throwable.stackTrace = ex.stackTrace
                throwable.initCause(ex.cause)
                l0.J(TAG, "Error occured", throwable)
            }
            // errorResponseData stays null if parsing failed, and the HTTP code is kept.
            return Result.failure(ServerException(errorMessage, errorResponseData, result.code()))
        }
    } catch (e: Throwable) {
        // Rethrown so coroutine cancellation propagates instead of becoming a failure.
        if (e is CancellationException) throw e
        if (e is NoConnectivityException)
            Result.failure(e)
        else {
            e.printStackTrace()
            // errorMessage here is the receiver's property, as the local one is out of scope.
            return Result.failure(IOException(errorMessage, e))
        }
    }
}
