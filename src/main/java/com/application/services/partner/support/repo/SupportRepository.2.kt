package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.requests.ValidatorData
import com.application.services.partner.support.model.responses.fssai.DocumentValidatorResponse
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

class SupportRepository(private val supportAPI: SupportAPI) {
    suspend fun validateDocumentNumber(
        baseRepo: BaseRepo,
        validatorData: ValidatorData
    ) : Result<DocumentValidatorResponse> {
        return try {
            val response = supportAPI.validateLegalDetails(validatorData)
            // Offset and token are taken from every response, successful or not.
            baseRepo.updateServerTimeOffset(response)
            baseRepo.saveAuthToken(response)
            // A blocking error with a blank or null title is stored as null, which clears any
            // earlier one.
            SettingsManager.setBlockingError(baseRepo.getBlockingErrorData()?.let { if (it.title.isNullOrBlank()) null else it })
            if(response.isSuccessful) {
                // A missing body falls back to Unit
                Result.success(response.body() ?: Unit as DocumentValidatorResponse)
            } else {
                var error: ErrorResponse? = null
                // Starts from the generic message and is replaced only by a non-null server
                // message.
                var errorStr: String? = baseRepo.getErrorMessage()
                try {
                    val errorBodyStr = response.errorBody()
                    val blockingErrorShown = if(errorBodyStr != null) {
                        error = MerchantApp.Companion.getGson().fromJson<ErrorResponse>(errorBodyStr.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                        error?.message?.let { errorStr = it }
                        when(error?.code) {
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            955, 950, 954 -> {
                                // Sync is applied only when the error has no displayData to show
                                // as a blocking error.
                                SettingsManager.applyElsaVoSync(error?.displayData == null)
                                try {
                                    // Cancels every queued and running call on both clients. A
                                    // failure here is only logged, so the error handling below
                                    // still runs.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp(SettingsManager)
                                ConfigManager.clearPreferences()
                            }
                            else -> {
                                if(response.code() == 401)
                                    SettingsManager.applyElsaVoSync(true)
                            }
                        }
                        error?.displayData?.let { displayData ->
                            SettingsManager.setBlockingError(displayData)
                        }
                    } else null
                    // The if expression yields the result of the displayData let, so it is
                    // non-null only when a parsed error carried displayData; a 401 without one
                    // still triggers the sync.
                    if(blockingErrorShown == null && response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                } catch (e: JsonSyntaxException) {
                    // A 401 still triggers the sync when the error body is not valid JSON.
                    if(response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf("ErrorResponse: " + e.message?.take(85), response.raw().request.url.toString().let { it.take(100.coerceAtMost(it.length)) }, AppUtils.getResId())
                    ).send()
                    // Log a copy that keeps the original stack trace and cause
                    val loggedError = JsonSyntaxException(e.message.toString())
                    loggedError.stackTrace = e.stackTrace
                    loggedError.initCause(e.cause)
                    l0.J(baseRepo.TAG, "Error occured", loggedError)
                }
                // Always carries the HTTP code. The parsed error is null when the body was absent
                // or malformed.
                Result.failure(com.application.services.partner.exception.ServerException(errorStr, error, response.code()))
            }
        } catch (e: Throwable) {
            // Connectivity failures pass through unwrapped so callers can tell them apart. Any
            // other throwable is wrapped in an IOException with the generic message, keeping the
            // original as its cause.
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                Result.failure(
                    IOException(baseRepo.getErrorMessage(), e)
                )
            }
        }
    }
}
