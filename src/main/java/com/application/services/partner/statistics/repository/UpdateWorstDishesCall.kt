package com.application.services.partner.statistics.repository

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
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
 * Performs the `updateWorstDishes` API call and maps the response to a [Result].
 *
 * On an error response the error body is parsed into an [ErrorResponse]; its code decides
 * whether the user is logged out, the session is invalidated or the socket service is stopped.
 */
class UpdateWorstDishesCall(
    private val errorHandler: BaseRepo,
    private val repository: StatisticsHomeRepository,
    private val requestBody: ResOpsDateRange,
) {

    suspend operator fun invoke(): Result<Any> = try {
        val response = repository.api.updateWorstDishes(requestBody)

        // Token and server time offset are saved before the success check, so error responses
        // update them too.
        errorHandler.saveAuthToken(response)
        errorHandler.updateServerTimeOffset(response)
        // Blocking data without a title is passed on as null
        ApiErrorHandler.setBlockingError(errorHandler.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })

        if (response.isSuccessful) {
            val body = response.body()
            // A null body becomes Unit, so a success result never carries null.
            Result.success(body ?: Unit)
        } else {
            handleErrorResponse(response)
        }
    } catch (c: CancellationException) {
        throw c
    } catch (t: Throwable) {
        failureOf(t)
    }

    // Handles a non-successful response. Returns failure(ServerException(message, errorResponse, code)).
    private suspend fun handleErrorResponse(response: Response<*>): Result<Any> {
        val httpCode = response.code()
        val em = errorHandler.errorMessage
        val rawErr = response.errorBody()

        if (rawErr == null) {
            if (httpCode == 401) ApiErrorHandler.applyElsaVoSync(true)
            return Result.failure(ServerException(em, null, httpCode))
        }

        val errorResponse: ErrorResponse? = try {
            // The error stream is read once here; an empty body parses to null, and the message
            // then falls back to the generic one.
            MerchantApp.getGson().fromJson(rawErr.charStream(), ErrorResponseTypeToken().type)
        } catch (e: JsonSyntaxException) {
            // This return leaves handleErrorResponse as well, so the code-specific actions below
            // are skipped for an unparseable body.
            return logUnparsedError(response, em, e)
        }
        val message = errorResponse?.message ?: em

        // Only one of the code-specific actions applies.
        val e = errorResponse
        when (e?.code) {
            1008 -> ApiErrorHandler.applyElsaVoSync(true)
            955, 950, 954 -> {
                // For these codes the flag is true only when the error body has no display data.
                ApiErrorHandler.applyElsaVoSync(e?.displayData == null)
                try {
                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                } catch (exception: Exception) {
                    l0.J("MerchantLogger", "Error occured", exception)
                }
            }
            1020, 715 -> {
                ApiErrorHandler.stopSocketServiceFromApp()
                ConfigManager.clearPreferences()
            }
            else -> if (httpCode == 401) ApiErrorHandler.applyElsaVoSync(true)
        }

        // Display data from the error body is shown as a blocking error; without it a 401 logs out.
        val dd = e?.displayData
        if (dd == null) {
            if (httpCode == 401) ApiErrorHandler.applyElsaVoSync(true)
        } else {
            ApiErrorHandler.setBlockingError(dd)
        }

        return Result.failure(ServerException(message, e, httpCode))
    }

    // The error body could not be parsed: reports the contract breach and logs the exception.
    private suspend fun logUnparsedError(
        response: Response<*>,
        em: String,
        e: JsonSyntaxException,
    ): Result<Any> {
        val httpCode = response.code()
        if (httpCode == 401) ApiErrorHandler.applyElsaVoSync(true)

        // The message is cut to 85 characters and the URL to 100, so the event values stay
        // bounded; shorter strings pass unchanged.
        val rawUrl = response.raw().request.url.toString()
        val esm = arrayOf(
            "ErrorResponse: " + e.message?.take(85),
            rawUrl.take(100),
            PartnerSettings.getResId(),
        )
        AnalyticsEvent("api_contract_breach_error", esm).send()

        // The logged exception copies the message and stack trace, and its cause is the original
        // exception's cause, not the original exception itself.
        l0.J(errorHandler.TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
            stackTrace = e.stackTrace
            initCause(e.cause)
        })

        // The result uses the generic message, since no server message could be read.
        return Result.failure(ServerException(em, null, httpCode))
    }

    // Connectivity errors are passed on; anything else becomes an IOException with the generic message.
    private fun failureOf(t: Throwable): Result<Any> = when (t) {
        is NoConnectivityException -> Result.failure(t)
        else -> {
            // Any other throwable, parse or HTTP layer alike, is wrapped so callers see an
            // IOException with the generic message and the original exception as its cause.
            t.printStackTrace()
            Result.failure(IOException(errorHandler.errorMessage, t))
        }
    }
}
