/*
 * Calls the offer-overlap check endpoint and turns its HTTP response into a Result. Before it
 * looks at the status, it records the server time offset, saves the auth token and refreshes the
 * blocking error from BaseRepo. On an error status it parses the body with Gson through
 * OffersRepository10Type and reacts to certain error codes: it triggers a sync, stops the socket
 * service and clears preferences, or cancels in-flight HTTP calls. Bodies that cannot be parsed
 * are reported as an analytics event and logged.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.offer.model.OfferOverlappingResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Never throws except to pass on coroutine cancellation; every other failure, including an
 * unparseable error body, comes back as Result.failure,
 * with NoConnectivityException passed through as is and any other Throwable wrapped in an
 * IOException carrying the default message.
 */
internal suspend fun OffersRepository.checkOverlappingSafe(helper: BaseRepo, bodyParams: HashMap<String, Any>): Result<OfferOverlappingResponse> {
    return try {
        val response = api.checkOverlapping(bodyParams)
        BaseRepo.updateServerTimeOffset(response)
        BaseRepo.saveAuthToken(response)
        val blockingData = BaseRepo.getBlockingErrorData()
        // A blocking error whose title is null or blank counts as none, so setBlockingError
        // receives null and any earlier blocking error is cleared.
        val blockingApiError = if (blockingData != null && !blockingData.title.isNullOrBlank()) blockingData else null
        ApiErrorHandler.setBlockingError(blockingApiError)
        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit as OfferOverlappingResponse)
        } else {
            // Starts from the generic message and is replaced only when the parsed body carries a
            // non-null message.
            var errorMessage = BaseRepo.getErrorMessage()
            var errorResponse: ErrorResponse? = null

            val errorBody = response.errorBody()
            if (errorBody == null) {
                // With no error body, a 401 is the only status that leads to applyElsaVoSync.
                if (response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            } else {
                try {
                    MerchantApp.getInstance()
                    // fromJson may return null for an empty body, in which case errorResponse
                    // stays null and only the else branch and the 401 checks act.
                    errorResponse = MerchantApp.getGson().fromJson(errorBody.charStream(), OffersRepository10Type().type)
                    errorResponse?.let { msg ->
                        msg.message?.let { errorMessage = it }
                    }

                    when (errorResponse?.code) {
                        1008 -> {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                        // Codes 715 and 1020 stop the socket service and clear the stored
                        // configuration.
                        715, 1020 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        954, 955, 950 -> {
                            // The argument is true only when the error has no displayData, so code
                            // 954 with displayData passes false.
                            val shouldClearIssue = errorResponse?.displayData == null
                            ApiErrorHandler.applyElsaVoSync(shouldClearIssue)
                            // A failure while cancelling calls is logged and swallowed, so the
                            // ServerException below is still returned.
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        else -> {
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    }

                    // displayData from the error body overrides the blocking error that was set
                    // before the status check.
                    val displayData = errorResponse?.displayData
                    if (displayData != null) {
                        ApiErrorHandler.setBlockingError(displayData)
                    } else if (response.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }

                } catch (e: JsonSyntaxException) {
                    if (response.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }

                    // The parser message is cut to 85 characters and the request URL to 100 before
                    // both become event tags, together with the resource id.
                    val errorDesc = e.message?.take(85)
                    val apiDesc = response.raw().request.url.toString().let { url ->
                        if (url.length >= 100) url.take(100) else url
                    }
                    val params = arrayOf("ErrorResponse: $errorDesc", apiDesc, AppPreferences2.getResId())

                    AnalyticsEvent(
                        eventName = "api_contract_breach_error",
                        tags = params
                    ).send()
                    // A new exception copies the original message, stack trace and cause for the
                    // log call.
                    val loggedException = JsonSyntaxException(e.message.toString())
                    loggedException.stackTrace = e.stackTrace
                    loggedException.initCause(e.cause)
                    l0.J(helper.TAG, "Error occured", loggedException)
                }
            }
            // Carries the possibly replaced message, the parsed body or null, and the HTTP status
            // code.
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of becoming a failure Result.
        throw e
    } catch (e: Throwable) {
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(BaseRepo.getErrorMessage(), e))
        }
    }
}
