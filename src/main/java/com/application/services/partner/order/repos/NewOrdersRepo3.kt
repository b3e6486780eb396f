/*
 * Fetches the additional-help bottom sheet for an order and turns the HTTP response into a Result,
 * while updating the app's shared settings along the way. Every response first updates the server
 * time offset and auth token, then refreshes the blocking error. A failed response's error body is
 * parsed into ErrorResponse, and its code decides which SettingsManager or ConfigManager actions
 * run. Bodies that cannot be parsed are reported through logContractBreach, and thrown errors
 * become failures.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.AlertOrderItem
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException

suspend fun BaseRepo.fetchAdditionalHelpBottomSheetData(
    repo: NewOrdersRepo,
    orderId: String,
    sourceClient: String,
): Result<AlertOrderItem?> {
    // Any Throwable from the call or from the handling below ends in the outer catch, so the
    // function returns a Result instead of throwing.
    return try {
        val response = repo.networkDataSource.getAdditionalHelpBottomSheetData(orderId, sourceClient)
        // These steps also run for failed responses, before isSuccessful is checked.
        updateServerTimeOffset(response)
        saveAuthToken(response)
        val error = getBlockingErrorData()
        // A blocking error with a null or blank title becomes null, so setBlockingError is called
        // with null.
        val blockingError = error?.takeIf { !it.title.isNullOrBlank() }
        SettingsManager.setBlockingError(blockingError)
        if (response.isSuccessful) {
            // A successful response with no body yields success(null).
            Result.success(response.body())
        } else {
            // Starts as the generic message and is replaced below when the error body carries its
            // own message.
            var errorMessageDef = getErrorMessage()
            var errorResponse: ErrorResponse? = null
            response.errorBody()?.let {
                try {
                    val gson = MerchantApp.getGson()
                    val type = object : TypeToken<ErrorResponse>() {}.type
                    errorResponse = gson.fromJson(it.charStream(), type)
                } catch (pe: JsonSyntaxException) {
                    logContractBreach(this, response, pe)
                    // Because let is inline, this returns from the whole function and skips the
                    // code handling and displayData steps below.
                    return Result.failure(
                        ServerException(errorMessageDef, errorResponse, response.code())
                    )
                }
                errorResponse?.message?.let {
                    errorMessageDef = it
                }
                // If there is no parsed code, no code branch matches and the HTTP 401 check still
                // applies.
                errorResponse?.code.let {
                    if (it == 1008) {
                        SettingsManager.applyElsaVoSync(true)
                    } else if (it == 955 || it == 950 || it == 954) {
                        // For these codes the flag is set to true only when the error carries no
                        // displayData.
                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                        try {
                            // Cancels every queued and running call on both named clients, and
                            // only logs any exception this throws.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J(
                                "MerchantLogger",
                                "Error occured",
                                e
                            )
                        }
                    } else if (it == 1020 || it == 715) {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    } else if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }

            }
            // displayData in the error body replaces the blocking error set earlier. Without it, a
            // 401 sets the flag even when a code branch above already ran.
            errorResponse?.displayData?.let {
                SettingsManager.setBlockingError(it)
            } ?: run { if (response.code() == 401) SettingsManager.applyElsaVoSync(true) }
            Result.failure(
                ServerException(errorMessageDef, errorResponse, response.code())
            )
        }
    } catch (e: Throwable) {
        // Connectivity failures keep their type. Anything else is wrapped in an IOException that
        // carries the generic message.
        if (e is NoConnectivityException) Result.failure(e) else {
            e.printStackTrace()
            Result.failure(IOException(getErrorMessage(), e))
        }
    }
}

private fun logContractBreach(
    repo: BaseRepo,
    response: Response<AlertOrderItem>,
    pe: JsonSyntaxException
){
    if (response.code() == 401) {
        SettingsManager.applyElsaVoSync(true)
    }
   // The remarks hold the parse message cut to 85 characters, the request URL cut to 100
   // characters (a 140-character URL keeps its first 100), and the res id.
   val eventRemarks = arrayOf(
        "ErrorResponse: ${pe.message?.take(85)}",
        response.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it },
        PartnerSettings.getResId()
    )
    AnalyticsEvent("api_contract_breach_error", eventRemarks).send()
    l0.J(
        repo.TAG,
        "Error occured",
        JsonSyntaxException(pe.message.toString()).apply {
            stackTrace = pe.stackTrace
            initCause(pe.cause)
        }
    )
}
