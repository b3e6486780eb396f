/*
 * Submits a merchant's response to an open customer issue and wraps the outcome in a Result. Each
 * response first updates the server time offset, the auth token and the blocking-error state,
 * whether or not it succeeded. On an HTTP error, the error body is parsed as ErrorResponse, and
 * its message and code decide the session side effects and the ServerException that is returned.
 * Malformed error JSON goes to reportContractBreach. Any thrown exception becomes a failure:
 * NoConnectivityException is passed on unchanged, and anything else is wrapped in an IOException
 * carrying the default error message.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.customerissues.IssueResponseData
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.application.services.partner.SettingsManager
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

private suspend fun CustomerIssuesRepo.safeSubmitMerchantResponse(
    issueId: String,
    merchantResponseToSelect: Int? = null,
    reOpenComplaint: Boolean = false,
    orderRating: Float? = null,
    orderRatingCategory: Float? = null,
    rejectionFlow: Int? = null,
    reason: String? = "",
    categoryIdentifier: String = "",
    disposeOfOrderAsId: String = "",
    intendedDisposeOfString: String = ""
): Result<FeedbackResponse> {
    try {
        // The last three arguments are sent under other field names: categoryIdentifier as
        // refundType, disposeOfOrderAsId as tabId, and intendedDisposeOfString as resId.
        val issueResponseData = IssueResponseData(
            issueId,
            merchantResponseToSelect,
            reOpenComplaint,
            orderRating,
            orderRatingCategory,
            rejectionFlow,
            reason,
            refundType = categoryIdentifier,
            tabId = disposeOfOrderAsId,
            resId = intendedDisposeOfString
        )

        val response = api.submitMerchantResponseForOpenIssues(issueResponseData)

        // These calls run before the success check, so failing responses also update the offset,
        // token and blocking error.
        updateServerTimeOffset(response)
        saveAuthToken(response)
        val errorDisplayData = getBlockingErrorData()
        // A blocking error with a null or blank title is dropped, so setBlockingError receives
        // null instead.
        val validatedDisplayData =
            errorDisplayData?.takeIf { it.title.isNullOrBlank().not() }

        SettingsManager.setBlockingError(validatedDisplayData)

        return if (response.isSuccessful) {
            // A missing body is passed on as an empty response
            Result.success(response.body() ?: FeedbackResponse(null, null, null, null, null, null))
        } else {
            // Starts as the default message and is replaced only when the parsed error body
            // carries a message.
            var srErrMesg = getErrorMessage()
            var errorResponse: ErrorResponse? = null

            try {
                response.errorBody()?.let { body ->
                    val typeToken = object : TypeToken<ErrorResponse>() {}.type
                    errorResponse = MerchantApp.instance.gson.fromJson<ErrorResponse>(
                        body.charStream(),
                        typeToken
                    )

                    errorResponse?.message?.also { srErrMesg = it }
                    // The server error code picks the side effect. 1008 always sets the flag to
                    // true. 955, 950 and 954 set it to true only when there is no display data.
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        955, 950, 954 -> {
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            // Cancel the requests still running on the app's network clients
                            try {
                                // Cancels queued and running calls on both clients. Any exception
                                // from this is logged and ignored, so the failure result is still
                                // returned.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        // These codes stop the socket service and then clear the stored
                        // preferences.
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> {
                            // For codes not listed above, only an HTTP 401 sets the flag.
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                    // Display data from the server replaces the blocking error that was set before
                    // the status check.
                    errorResponse?.displayData?.let { ed ->
                        SettingsManager.setBlockingError(ed)
                        Unit
                    }
                } ?: run {
                    // With no error body, the HTTP status is the only signal, so a 401 sets the
                    // flag.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
            } catch (e: JsonSyntaxException) {
                // Reached when the error body is not valid JSON. The message stays at the default,
                // and errorResponse stays null unless parsing had already finished.
                reportContractBreach(response, e)
            }
            // The HTTP status travels with the message. For example, a 500 whose body has no
            // message yields ServerException with the default message, the parsed error and 500.
            Result.failure(ServerException(srErrMesg, errorResponse, response.code()))
        }
    } catch (e: Throwable) {
        // This also catches exceptions thrown by the side effects above, which turn them into an
        // IOException failure.
        return if (e is NoConnectivityException) Result.failure(e) else {
            e.printStackTrace()
            Result.failure(IOException(getErrorMessage(), e))
        }
    }
}

/**
 * Reports an error body that did not match ErrorResponse. It sends an analytics event with the
 * first 85 characters of the parse message, the request URL cut to 100 characters, and
 * PartnerSettings.resId.
 */
private fun CustomerIssuesRepo.reportContractBreach(
    it: Response<FeedbackResponse>,
    e: JsonSyntaxException
) {
    if (it.code() == 401) {
        SettingsManager.applyElsaVoSync(true)
    }
    AnalyticsEvent(
        "api_contract_breach_error",
        arrayOf(
            "ErrorResponse: ${e.message?.take(85)}",
            it.raw().request.url.toString()
                .let { url -> if (url.length >= 100) url.take(100) else url },
            PartnerSettings.resId
        )
    ).send()
    // Logs a new JsonSyntaxException that copies the message, stack trace and cause. A null
    // message becomes the text "null".
    l0.J(
        TAG,
        "Error occured",
        JsonSyntaxException(e.message.toString()).also { error ->
            error.stackTrace = e.stackTrace
            error.initCause(e.cause)
        }
    )
}
