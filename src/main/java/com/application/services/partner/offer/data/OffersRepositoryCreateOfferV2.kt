/*
 * Sends a create-offer request with the OTP token and action type as headers, then turns the HTTP
 * outcome into a Result. Every response first updates the server time offset, the saved auth token
 * and the blocking error. A successful body is cast to OpenBottomSheetAction. An error body is
 * parsed into ErrorResponse, whose code triggers side effects in SettingsManager, the connection
 * pools or the preferences, and whose fields go into a ServerException.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the create-offer call in a Result; every outcome, including thrown errors other than
 * cancellation, comes back as success or failure rather than propagating.
 */
suspend fun BaseRepo.createOfferV2Call(
    api: OffersAPI,
    otpToken: String,
    otpActionType: String,
    body: HashMap<String, Any>
): Result<OpenBottomSheetAction> {
    try {
        val response = api.createOfferV2(
            mapOf(
                "X-Zomato-OTP-Token" to otpToken,
                "X-Zomato-OTP-Action-Type" to otpActionType
            ),
            body
        )
        updateServerTimeOffset(response)
        saveAuthToken(response)
        // The blocking error is kept only when its title is non-blank and is otherwise cleared to
        // null; this runs for both success and error responses, and an error body's displayData
        // can replace it later.
        SettingsManager.setBlockingError(getBlockingErrorData().takeIf { !it?.title.isNullOrBlank() })
        if (response.isSuccessful) {
            // A null body becomes Unit, and casting Unit throws, so the outer catch returns an
            // IOException failure.
            return Result.success((response.body() ?: Unit) as OpenBottomSheetAction)
        } else {
            // Begins with the generic message, which a non-null message in the parsed error body
            // replaces.
            var errorMessage = getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                response.errorBody()?.let {
                    // A parse error other than JsonSyntaxException skips the inner catch and
                    // reaches the outer one, ending as an IOException failure.
                    errorResponse = MerchantApp.gson.fromJson(it.charStream(), ErrorResponseTypeToken().type)
                    errorResponse?.message?.let { msg -> errorMessage = msg }
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        955, 950, 954 -> {
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        715, 1020 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        } else -> {
                            // Reached for any other code, including a null code, so a 401 with an
                            // unlisted code still sets the sync flag.
                            if(response.code() == 401)
                                SettingsManager.applyElsaVoSync(true)
                        }
                    }
                }
            } catch (e: JsonSyntaxException) {
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.toString().let {
                            // Keeps at most 100 characters of the URL, so a 140-character URL is
                            // logged as its first 100, just as the message above is cut to 85.
                            if (it.length >= 100) it.take(100) else it
                        }, PartnerSettings.getResId())
                ).send()
                // The logged exception is a new instance that carries the original's message text,
                // stack trace and cause.
                val newException = JsonSyntaxException(e.message.toString())
                newException.stackTrace = e.getStackTrace()
                newException.initCause(e.cause)
                l0.J(TAG, "Error occured", newException)
            }
            (errorResponse?.displayData)?.let {
                SettingsManager.setBlockingError(it)
            }
            // Also handles a 401 whose error body was absent or failed to parse, because in those
            // cases the when above never ran.
            if(errorResponse?.displayData == null && response.code() == 401)
                SettingsManager.applyElsaVoSync(true)
            return Result.failure(
                ServerException(
                    errorMessage,
                    errorResponse,
                    response.code()
                )
            )
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so it propagates instead of becoming a failure Result.
        if (e is CancellationException) throw e
        return if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            // Any other throwable is wrapped with the generic message and kept as the cause.
            Result.failure(IOException(getErrorMessage(), e))
        }
    }
}
