/*
 * Verifies an ad-creation OTP through the ads API and turns the outcome into a Result. The wrapper
 * makes the network call with every field of the params object and passes the raw response to the
 * handler. The handler updates shared repo state first, on every response. It then returns the
 * body on success. On failure it parses the error body and, depending on the server's error code,
 * triggers session or blocking-error handling before returning a ServerException.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.models.network.ads.createads.OtpVerificationResponse
import com.application.services.partner.ads.models.network.ads.createads.VerifyOtpParams
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Wraps the OTP verification call so that no exception other than cancellation escapes; every
 * other outcome comes back as a Result.
 */
internal suspend fun verifyOtpSafeCall(
    baseRepo: BaseRepo,
    adsApi: AdsApi,
    params: VerifyOtpParams
): Result<OtpVerificationResponse?> = try {
    // The arguments are passed positionally, so their order must match the order of the verifyOTP
    // parameters.
    val response = adsApi.verifyOTP(
        params.product,
        params.startDate,
        params.endDate,
        params.totalAmount,
        params.targetLeads,
        params.discountAmount,
        params.tabId,
        params.paymentTypeCode,
        params.otp,
        params.visitsDelivered,
        params.impressionMin,
        params.impressionMax,
        params.orderMin,
        params.ordersMax,
        params.orderRevenueMin,
        params.orderRevenueMax
    )
    // Exceptions thrown by the handler other than JsonSyntaxException also land in the catch
    // below.
    handleVerifyOtpResponse(baseRepo, response)
} catch (e: Throwable) {
    // Rethrowing lets coroutine cancellation propagate instead of becoming a failed Result.
    if (e is CancellationException) throw e
    // Callers receive the connectivity exception unchanged, so they can tell offline apart from
    // other errors; everything else is wrapped in an IOException that carries the repo's generic
    // message and keeps the original as its cause.
    if (e is NoConnectivityException) {
        Result.failure(e)
    } else {
        e.printStackTrace()
        Result.failure(
            IOException(baseRepo.errorMessage, e)
        )
    }
}

private suspend fun handleVerifyOtpResponse(
    baseRepo: BaseRepo,
    response: Response<OtpVerificationResponse>
): Result<OtpVerificationResponse?> {
    // These three steps run before the status check, so both successful and failed responses
    // update the time offset, the token and the blocking error.
    baseRepo.updateServerTimeOffset(response)
    baseRepo.saveAuthToken(response)
    // A blocking error whose title is null or blank is replaced by null.
    ApiErrorHandler.setBlockingError(
        baseRepo.blockingErrorData?.takeIf { !it.title.isNullOrBlank() }
    )

    if (response.isSuccessful) {
        return Result.success(response.body())
    }

    // The server's message, when present, replaces the repo's default message.
    var errorMessage = baseRepo.errorMessage
    var errorResponse: ErrorResponse? = null
    try {
        val body = response.errorBody()
        if (body == null) {
            // A 401 with no error body still triggers the same call as a 401 with one.
            if (response.code() == 401) {
                ApiErrorHandler.applyElsaVoSync(true)
            }
        } else {
            errorResponse = MerchantApp.Companion.getInstance().gson.fromJson(
                body.charStream(),
                object : TypeToken<ErrorResponse?>() {}.type
            )
            errorResponse?.message?.let { errorMessage = it }

            // This switches on the code inside the error body, not on the HTTP status.
            when (errorResponse?.code) {
                1008 -> {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                // For example, code 955 with displayData present passes false here, then shows
                // that displayData as a blocking error further down.
                955, 950, 954 -> {
                    ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                    // Failures while cancelling the clients' queued and running calls are caught,
                    // so error handling continues.
                    try {
                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }
                }
                1020, 715 -> {
                    ApiErrorHandler.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                }
                else -> {
                    // An HTTP 401 whose body code is unmatched and which has no displayData
                    // reaches this call twice, here and below.
                    if (response.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                }
            }

            val displayData = errorResponse?.displayData
            if (displayData != null) {
                ApiErrorHandler.setBlockingError(displayData)
            } else if (response.code() == 401) {
                ApiErrorHandler.applyElsaVoSync(true)
            }
        }
    } catch (e: JsonSyntaxException) {
        // The error body did not match the expected shape; report it and log it.
        if (response.code() == 401) {
            ApiErrorHandler.applyElsaVoSync(true)
        }
        // The URL is cut to 100 characters and the parse message to 85 before they are sent.
        val url = response.raw().request.url.toString()
        AnalyticsEvent(
            "api_contract_breach_error",
            arrayOf(
                "ErrorResponse: " + e.message?.take(85),
                if (url.length >= 100) url.take(100) else url,
                AppPreferences2.resId
            )
        ).send()
        // The rebuilt exception keeps only the message, stack trace and cause of the original.
        val loggedException = JsonSyntaxException(e.message.toString())
        loggedException.stackTrace = e.stackTrace
        loggedException.initCause(e.cause)
        l0.J(baseRepo.tag, "Error occured", loggedException)
    }

    // Every non-successful response ends here; errorResponse stays null when the body was missing
    // or failed to parse.
    return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
}
