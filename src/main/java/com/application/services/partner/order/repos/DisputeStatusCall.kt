/*
 * Sends a dispute-status change for a review through the reviews API and reports the outcome as a
 * Result instead of throwing. Every response first updates the server time offset, the saved auth
 * token and the blocking error through the base repo. A success returns the body. An error body is
 * parsed into an ErrorResponse whose code chooses settings side effects before a ServerException
 * failure is built. Thrown errors other than cancellation pass through getTransportFailure.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.reviews.DisputeRequest
import com.application.services.partner.order.models.reviews.DisputeResponse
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
 * As an extension on ReviewsRepository it can call reviewsAPI, while baseRepo supplies the token,
 * time and error-message helpers.
 */
suspend fun ReviewsRepository.changeDisputeStatusCall(
    baseRepo: BaseRepo,
    reviewId: String,
    action: String,
    resId: String,
): Result<DisputeResponse?> {
    val disputeRequest = DisputeRequest(reviewId = reviewId, resId = resId, action = action)
    try {
        val response =
            reviewsAPI.changeDisputeStatus(disputeRequest).also {
                baseRepo.updateServerTimeOffset(it)
                baseRepo.saveAuthToken(it)

                // Blocking error data is passed on only when its title has text; otherwise null is
                // passed.
                SettingsManager.setBlockingError(baseRepo.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })
            }

        if (response.isSuccessful) {
            // An empty body is returned as a successful null result.
            return Result.success(response.body())
        }

        var errorResponse: ErrorResponse? = null
        // The call starts with the base repo's generic message, and a non-null message in the
        // parsed error body replaces it.
        var errorMessage = baseRepo.getErrorMessage()
        response.errorBody()?.let { errorBody ->

            try {
                errorResponse = MerchantApp.getInstance().gson.fromJson<ErrorResponse>(
                    errorBody.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type,
                )
                errorResponse?.message?.let { errorMessage = it }

                // The parsed code picks the side effect. Codes not listed here fall back to the
                // HTTP status, where 401 sets setElsaVo(true).
                when (errorResponse?.code) {
                    1008 -> SettingsManager.setElsaVo(true)
                    955, 950, 954 -> {
                        // For these codes setElsaVo gets true only when the error has no
                        // displayData. Then both network clients cancel all queued and running
                        // calls, and a failure while cancelling is logged rather than thrown.
                        SettingsManager.setElsaVo(errorResponse?.displayData == null)
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    else -> {
                        if (response.code() == 401) {
                            SettingsManager.setElsaVo(true)
                        }
                    }
                }
            } catch (e: JsonSyntaxException) {
                // An error body that is not valid JSON for ErrorResponse ends the call here.
                // errorResponse stays null, so the failure keeps the generic message and the HTTP
                // status.
                if (response.code() == 401) {
                    SettingsManager.setElsaVo(true)
                }
                // The analytics event carries at most 85 characters of the parse message and 100
                // of the request URL.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(
                            85,
                        )}",
                        response.raw().request.url.toString().take(100),
                        PartnerSettings.resId,
                    ),
                ).send()
                // A copy with the same message, stack trace and cause is logged in place of the
                // caught exception.
                val loggedException = JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                }
                l0.J(baseRepo.TAG, "Error occured", loggedException)
                return Result.failure(ServerException(message = errorMessage, errorResponse, response.code()))
            }
        }

        // Non-null displayData becomes the blocking error. Without it, as when the error body is
        // missing, a 401 status sets setElsaVo(true).
        errorResponse?.displayData?.let {
            SettingsManager.setBlockingError(it)
        } ?: run {
            if (response.code() == 401) {
                SettingsManager.setElsaVo(true)
            }
        }

        return Result.failure(
            ServerException(message = errorMessage, errorResponse, response.code()),
        )
    } catch (throwable: Throwable) {
        // Cancellation is rethrown; every other throwable, including any throw from the token and
        // offset side effects, is turned into a failure result here instead of escaping.
        if (throwable is CancellationException) throw throwable
        return Result.failure(throwable.getTransportFailure(baseRepo))
    }
}

/**
 * NoConnectivityException is returned unchanged so callers can still match it. Any other throwable
 * has its stack trace printed and is wrapped in an IOException with the generic error message and
 * the original as cause.
 */
private fun Throwable.getTransportFailure(baseRepo: BaseRepo): Throwable {
    if (this is NoConnectivityException) {
        return this
    }
    printStackTrace()
    return IOException(baseRepo.getErrorMessage(), this)
}
