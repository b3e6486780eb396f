/*
 * Calls the rejection-reason trends endpoint through the repository's api and turns the outcome
 * into a Result. Every response, successful or not, first goes to updateServerTimeOffset and
 * saveAuthToken, and the blocking error is refreshed from getBlockingErrorData. A non-successful
 * response has its error body parsed by Gson into ErrorResponse, and ApiErrorHandler reacts to
 * specific body codes and to HTTP 401. The call then fails with a ServerException that carries the
 * message, the parsed response and the HTTP code. Any throwable that escapes the call also becomes
 * a failure: NoConnectivityException is passed through unchanged and anything else is wrapped in
 * an IOException.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.statistics.data.TimeInterval
import com.application.services.partner.statistics.data.deliveredOrderDetails.DeliveredOrdersDetailsFeed
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun BaseRepo.safeUpdateRejectionReasonTrends(statisticsHomeRepository: StatisticsHomeRepository, timeInterval: TimeInterval):Result<DeliveredOrdersDetailsFeed?>
{
    return try {
        // If this request throws, all of the handling below is skipped and the outer catch builds
        // the failure.
        val resultBody = statisticsHomeRepository.api.updateRejectionReasonTrends(timeInterval)
        updateServerTimeOffset(resultBody)
        saveAuthToken(resultBody)
        // takeIf passes null instead of the data when there is no data or its title is null or
        // blank.
        ApiErrorHandler.setBlockingError(getBlockingErrorData()?.takeIf {
            it.title?.isNotBlank() == true
        })
        if (resultBody.isSuccessful)
            // an empty body cannot be cast and ends up in the failure path below
            Result.success(resultBody.body() ?: Unit as DeliveredOrdersDetailsFeed)
        else {
            //Failure
            var errMsg = errorMessage
            // This stays null when there is no error body or the body fails to parse, and it goes
            // to ServerException as it is.
            var errorResponse: ErrorResponse? = null
            var jsonSyntaxException: JsonSyntaxException? = null
            try {
                // This becomes non-null only when the parsed body has displayData, and that
                // suppresses the final 401 check.
                var blockingErrorShown: Unit? = null
                val errorBody = resultBody.errorBody()
                if (errorBody != null) {
                    // The anonymous subclass keeps the generic type ErrorResponse? at runtime so
                    // Gson can deserialize into it.
                    val errorResponseTypeToken = object : TypeToken<ErrorResponse?>() {}
                    errorResponse = MerchantApp.gson.fromJson(errorBody.charStream(),
                        errorResponseTypeToken.type)
                    if (errorResponse?.message != null) {
                        errMsg = errorResponse?.message!!
                    }
                    // The code read from the parsed body is matched, not the HTTP status;
                    // unmatched codes fall back to checking for HTTP 401.
                    when (errorResponse?.code) {
                        1008 -> ApiErrorHandler.applyElsaVoSync(true)
                        955, 950, 954 -> {
                            // For these three codes the flag is true only when the body has no
                            // displayData.
                            val isFofActive = errorResponse?.displayData == null
                            ApiErrorHandler.applyElsaVoSync(isFofActive)
                            // A failure while cancelling is logged and swallowed, so error
                            // handling carries on.
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                                    .dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                                    .dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        1020, 715 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> if (resultBody.code() == 401) {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                    }
                    blockingErrorShown = errorResponse?.displayData?.let {
                        ApiErrorHandler.setBlockingError(it)
                        Unit
                    }
                }
                // With HTTP 401, an unmatched body code and no displayData, applyElsaVoSync(true)
                // runs here and also in the else branch above.
                if (blockingErrorShown == null && resultBody.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            } catch (exc: JsonSyntaxException) {
                // The 401 reaction still happens when the error body is not valid JSON.
                if (resultBody.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                jsonSyntaxException = exc;
            }

            //Analytics
            if (jsonSyntaxException != null) {
                // The exception message is cut to 85 characters and the request URL to 100.
                AnalyticsEvent(
                    "api_contract_breach_error", arrayOf(
                        "ErrorResponse: ${
                            jsonSyntaxException.message?.take(
                                85
                            )
                        }",
                        resultBody.raw().request.url.toString().take(100),
                        PartnerSettings.resId
                    )
                ).send()
                // The copy keeps the parse error's message, stack trace and cause for logging.
                val illegalStateException: JsonSyntaxException =
                    JsonSyntaxException(jsonSyntaxException.message.toString())
                illegalStateException.stackTrace = jsonSyntaxException.stackTrace
                illegalStateException.initCause(jsonSyntaxException.cause)
                l0.J(TAG, "Error occured", illegalStateException)
            }
            // This is reached whether or not the body parsed; errMsg keeps the generic
            // errorMessage unless the body supplied a message.
            Result.failure(ServerException(errMsg, errorResponse, resultBody.code()))
        }
    } catch (e: Throwable) {
        when (e) {
            is NoConnectivityException -> Result.failure(e)
            else -> {
                // The stack trace is printed, and the original exception is kept as the
                // IOException's cause.
                e.printStackTrace()
                Result.failure(IOException(errorMessage, e))
            }
        }
    }
}
