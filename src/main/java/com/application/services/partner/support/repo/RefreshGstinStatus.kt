/*
 * Calls the support API to refresh the GSTIN mapping of one office and wraps the outcome in a
 * Result. Every response first updates the repo's server time offset and auth token and
 * republishes its blocking error. A successful response then yields its body. An error body is
 * parsed as ErrorResponse, and its code picks which SettingsManager side effects run. Unparseable
 * error bodies are reported as an analytics event and still end in a ServerException. Cancellation
 * is rethrown, connectivity errors pass through unchanged, and any other throwable becomes an
 * IOException carrying the repo's error message.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.responses.updategstindiy.UpdateResGSTINMappingResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.zomato.commons.network.NetworkClientFactory
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun refreshGstinStatus(
    baseRepo: BaseRepo,
    supportRepository: SupportRepository,
    officeId: String
): Result<UpdateResGSTINMappingResponse> = try {
    val response = supportRepository.supportApi.refreshGSTINStatus(mapOf("office_id" to officeId))
    baseRepo.apply {
        updateServerTimeOffset(response)
        saveAuthToken(response)
    }
    // Only a blocking error with a non-blank title is kept; otherwise null is passed on.
    val errorDisplayData = baseRepo.getBlockingErrorData()?.takeIf { it.title?.isNotBlank() == true }
    SettingsManager.setBlockingError(errorDisplayData)
    if (response.isSuccessful) {
        // An empty body cannot be cast to the response type and ends up as an IOException below
        Result.success(response.body() ?: Unit as UpdateResGSTINMappingResponse)
    } else {
        var errorResponse: ErrorResponse? = null
        // This starts as the repo's generic message and is replaced by the server's message when
        // the parsed body carries one.
        var errorMsg = baseRepo.getErrorMessage()
        try {
            val errorBody = response.errorBody()

            val displayData = if (errorBody == null) {
                null
            } else {
                val gson = MerchantApp.getInstance().gson
                val parsed: ErrorResponse? = gson.fromJson(
                    errorBody.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type
                )
                errorResponse = parsed

                parsed?.message?.let { msg ->
                    errorMsg = msg
                }

                // A null parse also lands in the else branch. 1008 passes true unconditionally,
                // 955, 950 and 954 pass true only when no displayData came back, and 1020 and 715
                // reset configs and the DB.
                when (parsed?.code) {
                    1008 -> {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    955, 950, 954 -> {
                        SettingsManager.applyElsaVoSync(parsed?.displayData == null)
                        // Drop pooled connections of both network clients
                        try {
                            // An exception from either eviction skips any remaining eviction, is
                            // logged, and does not stop the ServerException from being returned.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                        } catch (ex: Exception) {
                            l0.J("MerchantLogger", "Error occured", ex)
                        }
                    }
                    1020, 715 -> {
                        SettingsManager.resetConfigsAndDB(AppContextHolder.mContext, false)
                        ConfigManager.clearPreferences()
                    }
                    else -> {
                        if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                }

                parsed?.displayData
            }

            // A non-null displayData replaces the blocking error set above. For a 401 with an
            // unmatched code and no displayData, applyElsaVoSync(true) runs here a second time.
            if (displayData != null) {
                SettingsManager.setBlockingError(displayData)
            } else if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
        } catch (ex: JsonSyntaxException) {
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }

            // The message is cut to 85 characters and the URL to 100, so a 140-character URL is
            // sent as its first 100.
            val errorResponseMessage = "ErrorResponse: ${ex.message?.take(85)}"
            val url = response.raw().request.url.toString()
            val endpoint = if (url.length >= 100) url.take(100) else url
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(errorResponseMessage, endpoint, AppPreferences2.getResId())
            ).send()

            // Log a copy of the parse error carrying the original trace and cause
            val contractError = JsonSyntaxException(ex.message.toString())
            contractError.stackTrace = ex.stackTrace
            contractError.initCause(ex.cause)
            l0.J(baseRepo.TAG, "Error occured", contractError)
        }

        // This is reached after both parsed and unparseable error bodies. errorResponse stays null
        // when the body was absent or failed to parse, and errorMsg then keeps its fallback.
        Result.failure(ServerException(errorMsg, errorResponse, response.code()))
    }
} catch (e: Throwable) {
    // Cancellation must propagate so the calling coroutine stops; the catch of Throwable would
    // otherwise turn it into a failed Result.
    if (e is CancellationException) throw e
    if (e is NoConnectivityException) {
        Result.failure(e)
    } else {
        e.printStackTrace()
        // The original throwable is kept as the cause, so its trace remains reachable through the
        // returned failure.
        Result.failure(IOException(baseRepo.getErrorMessage(), e))
    }
}
