/*
 * Fetches growth-tips data and turns each outcome except coroutine cancellation into a Result. The
 * public wrapper calls the API and updates the auth token, server time offset and blocking error
 * from the base repo before it checks the status. A non-success response goes to the private
 * handler, which parses the error body with the type token and runs side effects chosen by error
 * code. Any other throwable becomes a failure.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Used only when cancelling the in-flight calls fails; the parse-error branch logs under
 * baseRepo.TAG instead.
 */
private const val ERROR_LOG_TAG = "MerchantLogger"

/**
 * Wraps the growth-tips call in a Result, so callers see a failure value rather than a thrown
 * exception; only coroutine cancellation is rethrown.
 */
internal suspend fun getResGrowthTipsDataSafe(
    repo: StatisticsHomeRepository,
    baseRepo: BaseRepo
): Result<ResGrowthTipsData> = try {
    val response = repo.api.getGrowthTipsData()

    // These run before the status check, so error responses also update the token and time offset.
    baseRepo.saveAuthToken(response)
    baseRepo.updateServerTimeOffset(response)

    val blockingErrorData = baseRepo.getBlockingErrorData()
    // A blocking error is passed on only when its title has non-blank text; otherwise null is set.
    ApiErrorHandler.setBlockingError(blockingErrorData.takeIf { it?.title?.isNotBlank() == true })

    if (response.isSuccessful) {
        // A missing body fails the cast and ends up in the catch below
        Result.success(response.body() ?: Unit as ResGrowthTipsData)
    } else {
        handleUnsuccessfulGrowthTips(response, baseRepo)
    }
} catch (e: Throwable) {
    if (e is CancellationException) throw e
    // Connectivity failures keep their own type, while anything else becomes an IOException with
    // the base repo's message and the original cause.
    if (e is NoConnectivityException) {
        Result.failure(e)
    } else {
        e.printStackTrace()
        Result.failure(IOException(baseRepo.getErrorMessage(), e))
    }
}

private suspend fun handleUnsuccessfulGrowthTips(
    response: Response<ResGrowthTipsData>,
    baseRepo: BaseRepo
): Result<ResGrowthTipsData> {
    val errorCode = response.code()
    // Starts as the generic message and is replaced by the parsed error's message when one is
    // present.
    var messageBody = baseRepo.getErrorMessage()
    var errorResponse: ErrorResponse? = null
    val responseBody = response.errorBody()

    if (responseBody == null) {
        // Without an error body, only the HTTP status can trigger the sync call.
        if (errorCode == 401) {
            ApiErrorHandler.applyElsaVoSync(true)
        }
        return Result.failure(
            ServerException(messageBody, null, errorCode)
        )
    }

    try {
        errorResponse = MerchantApp.getGson().fromJson<ErrorResponse>(
            responseBody.charStream(),
            object : ErrorResponseTypeToken() {}.type
        )
        messageBody = errorResponse?.message ?: messageBody

        // The code inside the parsed body picks the side effect, and the HTTP 401 check applies
        // only for other codes.
        when (errorResponse?.code) {
            1008 -> {
                ApiErrorHandler.applyElsaVoSync(true)
            }
            715,
            1020 -> {
                ApiErrorHandler.stopSocketServiceFromApp()
                ConfigManager.clearPreferences()
            }
            950,
            954,
            955 -> {
                // Sync is requested only when the response carries no display data.
                ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                // A failure to cancel the calls in flight is only logged, so the ServerException
                // is still returned.
                try {
                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                        .dispatcher
                        .cancelAll()
                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                        .dispatcher
                        .cancelAll()
                } catch (e: Exception) {
                    l0.J(ERROR_LOG_TAG, "Error occured", e)
                }
            }
            else -> {
                if (errorCode == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            }
        }

        // Display data from the error body becomes the blocking error; without it, a 401 still
        // requests the sync.
        val factory = errorResponse?.displayData
        if (factory != null) {
            factory.let { ApiErrorHandler.setBlockingError(it) }
        } else if (errorCode == 401) {
            ApiErrorHandler.applyElsaVoSync(true)
        }
    } catch (exception: JsonSyntaxException) {
        if (errorCode == 401) {
            ApiErrorHandler.applyElsaVoSync(true)
        }

        // A body that is not valid ErrorResponse JSON is reported as a contract breach, with the
        // message cut to 85 characters and the URL to 100.
        AnalyticsEvent(
            "api_contract_breach_error",
            arrayOf(
                "ErrorResponse: ${exception.message?.take(85)}",
                response.raw().request.url.toString().take(100),
                PartnerSettings.getResId()
            )
        ).send()

        l0.J(
            baseRepo.TAG,
            "Error occured",
            JsonSyntaxException(exception.message.toString()).apply {
                stackTrace = exception.stackTrace
                initCause(exception.cause)
            }
        )
    }

    // Every path that reaches here fails; errorResponse is null if parsing threw or the body
    // parsed to null.
    return Result.failure(
        ServerException(messageBody, errorResponse, errorCode)
    )
}
