/*
 * Wraps the delivery promo detail request in a Result, so callers get success or failure instead
 * of a thrown exception. After any response it updates shared BaseRepo state (server time offset,
 * auth token) and hands the current blocking error to ApiErrorHandler. On a non-success status it
 * parses the error body with Gson, reacts to specific error codes or a 401, and returns a
 * ServerException. Throwables that reach the outer catch become failures too:
 * NoConnectivityException passes through unchanged, and anything else is wrapped in an
 * IOException.
 */
package com.application.services.partner.promos.repos

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.promos.models.network.deliverypromos.PromoDetailResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

suspend fun safeDeliveryPromoDetail(baseRepo: BaseRepo, promosRepository: PromosRepository, promoId: String): Result<PromoDetailResponse> {
    lateinit var response: Response<PromoDetailResponse>
    try {
        response = promosRepository.api.getDeliveryPromoDetail(promoId)
        BaseRepo.updateServerTimeOffset(response)
        BaseRepo.saveAuthToken(response)
        // The blocking error is passed only when it exists and its title is non-blank; otherwise
        // null is passed.
        ApiErrorHandler.setBlockingError(BaseRepo.blockingErrorData.takeUnless { it?.title.isNullOrBlank() == true })

        return if (response.isSuccessful) {
            // An empty body falls back to Unit, as the generic safe call does
            Result.success(response.body() ?: Unit as PromoDetailResponse)
        } else {
            // Starts from the shared default message and is replaced by the error body's message
            // when the body has one.
            var message = BaseRepo.errorMessage
            var error: ErrorResponse? = null
            try {
                val errBody = response.errorBody()
                if (errBody != null) {
                    val gson = MerchantApp.getGson()
                    val typeVal = object : TypeToken<ErrorResponse?>() {}.type
                    error = gson.fromJson(errBody.charStream(), typeVal)
                    if (error?.message != null) {
                        message = error.message
                    }
                    // Codes are checked only when an error body exists; for 955, 950 and 954 the
                    // flag passed is true only when the body has no display data.
                    when (error?.code) {
                        1008 -> {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                        955, 950, 954 -> {
                            ApiErrorHandler.applyElsaVoSync(error?.displayData == null)
                            try {
                                // Cancels all running and queued calls on both clients; a failure
                                // here is caught so the error path still returns a result.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        // Codes 1020 and 715 stop the socket service and clear stored preferences.
                        1020, 715 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    }
                }
                // Null when there was no error body or no display data to show
                val shown = error?.displayData?.let {
                    ApiErrorHandler.setBlockingError(it)
                    Unit
                }
                // Covers a 401 whose body is missing or has no display data to show.
                if (shown == null && response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            } catch (e2: JsonSyntaxException) {
                if (response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                // A malformed error body is reported with its parse message cut to 85 characters
                // and the URL cut to 100, so a 150-character URL is sent as its first 100.
                AnalyticsEvent(
                    eventName = "api_contract_breach_error",
                    tags = arrayOf(
                        "ErrorResponse: ${e2.message?.take(85)}",
                        response.raw().request.url.toString().let { url ->
                            "${if (url.length >= 100) url.take(100) else url}"
                        },
                        PartnerSettings.resId
                    )
                ).send()
                val stackTrace = baseRepo.TAG
                // Builds a fresh exception with the original message, stack trace and cause,
                // tagged with the repo's TAG.
                val e4 = JsonSyntaxException(e2.message.toString())
                e4.stackTrace = e2.stackTrace
                e4.initCause(e2.cause)
                l0.J(stackTrace, "Error occured", e4)
            }
            // Carries the final message, the parsed error (null if absent or unparseable) and the
            // HTTP status code.
            Result.failure(ServerException(message, error, response.code()))
        }
    } catch (e3: Throwable) {
        // Exceptions other than JsonSyntaxException raised while handling the error body also end
        // up here.
        if (e3 is NoConnectivityException) {
            return Result.failure(e3)
        }
        e3.printStackTrace()
        // Wraps the throwable with the default message, keeping it as the cause.
        return Result.failure(IOException(BaseRepo.errorMessage, e3))
    }
}
