/*
 * Calls the stop-offer endpoint with the given params and turns the HTTP response into a Result.
 * Server time offset, auth token and the blocking error are refreshed from every response before
 * its status is checked. A successful response yields its body. A failed one has its error body
 * parsed into an ErrorResponse, runs a side effect chosen by the body's code or the HTTP status,
 * and becomes a ServerException. Any thrown NoConnectivityException is returned as it is, and any
 * other throwable is wrapped in an IOException with the default error message.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.offer.model.OfferCRUDResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that calls the stop-offer endpoint and maps the HTTP response to a [Result],
 * running the shared API error handling when the call fails.
 */
class OffersRepository11(
    private val baseRepo: BaseRepo,
    private val repository: OffersRepository,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> Result<OfferCRUDResponse> {

    override suspend fun invoke(scope: CoroutineScope): Result<OfferCRUDResponse> {
        return try {
            val api: OffersAPI = repository.api
            val response = api.stopOffer(params)
            BaseRepo.updateServerTimeOffset(response)
            BaseRepo.saveAuthToken(response)
            var blockingErrorData = BaseRepo.getBlockingErrorData()
            // A blocking error with a null or blank title is cleared, so setBlockingError receives
            // null rather than an entry with nothing to show.
            if (blockingErrorData?.title.isNullOrBlank()) {
                blockingErrorData = null
            }
            ApiErrorHandler.setBlockingError(blockingErrorData)
            if (response.isSuccessful) {
                // An empty body fails this cast and is reported as an IOException below
                Result.success(response.body() ?: Unit as OfferCRUDResponse)
            } else {
                // Starts as the shared default message, and a message from the error body replaces
                // it, so a missing or unparsable body still gives this default to the
                // ServerException.
                var errorMessage: String = BaseRepo.getErrorMessage()
                var errorResponse: ErrorResponse? = null
                try {
                    // Records whether the body set a blocking error, so the later 401 check only
                    // runs when no displayData was found.
                    var displayDataShown = false
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        MerchantApp.getInstance()
                        errorResponse = MerchantApp.getGson()
                            .fromJson(errorBody.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                        errorResponse?.message?.let { errorMessage = it }
                        val code = errorResponse?.code
                        // Only the first matching branch runs, so the HTTP 401 branch is reached
                        // only when the body's code matches none of the listed codes.
                        when {
                            code == 1008 -> ApiErrorHandler.applyElsaVoSync(true)
                            code == 955 || code == 950 || code == 954 -> {
                                // applyElsaVoSync gets true only when the body carries no
                                // displayData.
                                ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                                try {
                                    // Calls on both shared clients are cancelled, and any
                                    // exception here is logged without stopping the rest of the
                                    // error handling.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }
                            code == 1020 || code == 715 -> {
                                // Codes 1020 and 715 stop the socket service and clear
                                // preferences, and they do not call applyElsaVoSync from this
                                // branch even under HTTP 401.
                                ApiErrorHandler.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            response.code() == 401 -> ApiErrorHandler.applyElsaVoSync(true)
                        }
                        val displayData = errorResponse?.displayData
                        if (displayData != null) {
                            // displayData from the error body replaces the blocking error that was
                            // set earlier from BaseRepo.
                            ApiErrorHandler.setBlockingError(displayData)
                            displayDataShown = true
                        }
                    }
                    // Also covers a null error body, so an HTTP 401 without displayData still
                    // reaches applyElsaVoSync(true).
                    if (!displayDataShown && response.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                } catch (e: JsonSyntaxException) {
                    // On malformed JSON, errorResponse stays null and errorMessage keeps its
                    // default, but the 401 handling still runs.
                    if (response.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                    val url = response.raw().request.url.toString()
                    // The event carries the parse message cut to 85 characters, the request URL
                    // cut to 100 characters, and the resource id.
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: " + e.message?.take(85),
                            if (url.length >= 100) url.take(100) else url,
                            AppPreferences2.getResId()
                        )
                    ).send()
                    // Log a copy that keeps the original message, stack trace and cause
                    val wrapped = JsonSyntaxException(e.message.toString())
                    wrapped.stackTrace = e.stackTrace
                    wrapped.initCause(e.cause)
                    l0.J(baseRepo.TAG, "Error occured", wrapped)
                }
                // HTTP failures return a ServerException holding the chosen message, the parsed
                // body if there is one, and the HTTP status.
                Result.failure(ServerException(errorMessage, errorResponse, response.code()))
            }
        } catch (e: Throwable) {
            // A NoConnectivityException is returned unchanged, while every other throwable,
            // including a failed body cast, becomes an IOException with the default message and
            // the original as its cause.
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                Result.failure(IOException(BaseRepo.getErrorMessage(), e))
            }
        }
    }
}
