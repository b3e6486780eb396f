package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.responses.escalation.EscalationResponse
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.withContext
import java.io.IOException

class SupportRepository(
    private val supportApi: SupportAPI
) {

    suspend fun fetchEscalationData(
        baseRepo: BaseRepo
    ): Result<EscalationResponse> = withContext(baseRepo.dispatcher) {
        // NoConnectivityException is caught before Throwable, so it passes through unwrapped;
        // every other failure becomes an IOException carrying the repository's generic error
        // message.
        try {
            val response = supportApi.fetchEscalationData()

            // Server time offset, auth token and blocking error are updated from every response,
            // successful or not, before the status is checked.
            baseRepo.updateServerTimeOffset(response)
            baseRepo.saveAuthToken(response)
            // A blocking error whose title is null or blank is stored as null, clearing any
            // earlier one.
            SettingsManager.setBlockingError(baseRepo.getBlockingErrorData().takeIf { !it?.title.isNullOrBlank() })

            if (response.isSuccessful) {
                return@withContext Result.success(
                    response.body() ?: Unit as EscalationResponse
                )
            }

            // Starts as the generic message and is replaced only when the parsed error body
            // carries a message.
            var errorMessage = baseRepo.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                val handled = response.errorBody()?.let {
                    errorResponse = MerchantApp.getGson().fromJson<ErrorResponse>(
                        it.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse?.message?.let { message ->
                        errorMessage = message
                    }
                    // Code 401 turns ElsaVo sync on only through the else branch; the listed
                    // codes take their own branch whatever the HTTP status.
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        955, 950, 954 -> {
                            // Sync is turned on only when the error carries no display data.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            // A failure to cancel in-flight calls is logged and does not stop the
                            // failure result from being built.
                            try {
                                NetworkClientFactory.getPrimaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getSecondaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (ex: Exception) {
                                l0.J("MerchantLogger", "Error occured", ex)
                            }
                        }
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                    // Display data from the error body replaces the blocking error set before the
                    // status check.
                    errorResponse?.displayData?.let { display ->
                        SettingsManager.setBlockingError(display)
                    }
                }
                // No error body or no display data to show
                if (handled == null && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (ex: JsonSyntaxException) {
                // A 401 whose body fails to parse still turns ElsaVo sync on.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                val url = response.raw().request.url.encodedPath
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + ex.message?.take(85),
                        if (url.length >= 100) url.take(100) else url,
                        PartnerSettings.getSessionInfo()
                    )
                ).send()
                val tag = baseRepo.TAG
                // The copy keeps the original stack trace and cause under a fresh message for
                // logging.
                val wrapped = JsonSyntaxException(ex.message.toString()).apply {
                    stackTrace = ex.stackTrace
                    initCause(ex.cause)
                }
                l0.J(tag, "Error occured", wrapped)
            }

            return@withContext Result.failure(
                ServerException(
                    errorMessage,
                    errorResponse,
                    response.code()
                )
            )
        } catch (ex: NoConnectivityException) {
            return@withContext Result.failure(ex)
        } catch (e: Throwable) {
            e.printStackTrace()
            return@withContext Result.failure(
                IOException(baseRepo.getErrorMessage(), e)
            )
        }
    }
}
