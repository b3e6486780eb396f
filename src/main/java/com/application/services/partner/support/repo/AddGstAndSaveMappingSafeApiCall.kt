/*
 * Calls the support API's addGSTAndSaveMapping endpoint and returns a Result instead of throwing.
 * Every response first updates the server time offset and auth token, then passes setBlockingError
 * the blocking error data, or null when its title is blank. Success yields the body cast to T. An
 * error body is parsed as ErrorResponse, and its code picks which SettingsManager session steps
 * run before a ServerException is returned.
 */
package com.application.services.partner.support.repo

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
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun <T> BaseRepo.addGstAndSaveMappingSafeApiCall(
    supportRepository: SupportRepository,
    resIdBody: RequestBody,
    updateGstMappingObjectBody: RequestBody,
    gstMappingJsonBody: MultipartBody.Part,
): Result<T?> {
    return try {
        val response = supportRepository.supportApi.addGSTAndSaveMapping(
            resIdBody,
            updateGstMappingObjectBody,
            gstMappingJsonBody
        )
        updateServerTimeOffset(response)
        saveAuthToken(response)
        SettingsManager.setBlockingError(getBlockingErrorData()?.takeUnless { it.title.isNullOrBlank() })
        if (response.isSuccessful) {
            // A null body is replaced by Unit before the cast.
            Result.success((response.body() ?: Unit) as T)
        } else {
            // Stays the generic message unless the parsed error carries its own.
            var errorMessage = getErrorMessage()
            var composedError: ErrorResponse? = null
            response.errorBody()?.apply {
                try {
                    composedError = MerchantApp.getGson()
                        .fromJson(charStream(), object : com.google.gson.reflect.TypeToken<ErrorResponse?>() {}.type)
                    composedError?.message?.apply { errorMessage = this }
                    // Server error codes that need session handling before the error is returned
                    when (composedError?.code) {
                        1008 -> SettingsManager.manageElsaVo(true)
                        955,
                        950,
                        954 -> {
                            // These codes call manageElsaVo with true only when the server sent
                            // no displayData.
                            SettingsManager.manageElsaVo(composedError?.displayData == null)
                            try {
                                // Cancels calls on both clients; a failure here is only logged, so
                                // error handling continues.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: java.lang.Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        1020,
                        715 -> {
                            // manageElsaVo is skipped here, but the displayData check below can
                            // still call it on a 401.
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (response.code() == 401)
                                SettingsManager.manageElsaVo(true)
                        }
                    }
                    // Server displayData replaces the blocking error set earlier. Without
                    // displayData, a 401 calls manageElsaVo(true). For example, a 401 with an
                    // unlisted code and no displayData makes that call twice, once here and once
                    // in the else branch.
                    composedError?.displayData?.apply { SettingsManager.setBlockingError(this) }
                        ?: run {
                            if (response.code() == 401)
                                SettingsManager.manageElsaVo(true)
                        }
                } catch (e: JsonSyntaxException) {
                    // The body wasn't valid ErrorResponse JSON, so composedError stays null and
                    // errorMessage stays generic.
                    if (response.code() == 401)
                        SettingsManager.manageElsaVo(true)
                    // Message is cut to 85 characters and the URL to 100.
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            response.raw().request.url.toString().take(100),
                            PartnerSettings.resId
                        )
                    ).send()
                    // Rebuilt with the original message, stack trace and cause before logging.
                    val bumpedInk = JsonSyntaxException(e.message.toString()).also {
                        it.stackTrace = e.stackTrace
                        it.initCause(e.cause)
                    }
                    l0.J(TAG, "Error occured", bumpedInk)
                }
            } ?: run {
                // With no error body, only the 401 rule runs.
                if (response.code() == 401)
                    SettingsManager.manageElsaVo(true)
            }
            Result.failure(ServerException(errorMessage, composedError, response.code()))
        }
    } catch (e: Throwable) {
        // NoConnectivityException passes through unchanged. Anything else, including a throw from
        // the bookkeeping above, becomes an IOException with the generic message.
        if (e is NoConnectivityException) {
            return Result.failure(e)
        } else {
            e.printStackTrace()
            return Result.failure(IOException(getErrorMessage(), e))
        }
    }
}
