/*
 * Submits a compensation response for a customer issue and wraps the outcome in a Result. The
 * request goes through the repo's network data source. Every response, successful or not, first
 * updates the shared server time offset and auth token and passes any titled blocking error to the
 * session manager. A failed response has its error body parsed into an ErrorResponse, whose code
 * can trigger logout or clearing of session and config, and is returned as a ServerException. A
 * thrown NoConnectivityException is passed through as it is, and any other throwable becomes an
 * IOException with the default error message.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SessionManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.customerissues.IssueResponseData
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

suspend fun safeSubmitCompensateResponse(
    baseRepo: BaseRepo,
    repo: CustomerIssuesRepo,
    issueId: String?,
    appreciationRating: Int?,
    acceptAthenaEstimate: Boolean,
    suggestedCompensationAmount: Float?,
    suggestedDeliveryCharges: Float?,
    selectedCompensationReasonId: Int?,
    compensationSource: String?,
    compensationChannel: String?,
    snapshotId: String?,
    instrumentationDatadata: String?,
    merchantId: String?
): Result<Any> {
    try {
        // A null instrumentation string is sent as an empty string, while every other argument is
        // passed exactly as received.
        val requestBody = IssueResponseData(
            issueId,
            appreciationRating,
            acceptAthenaEstimate,
            suggestedCompensationAmount,
            suggestedDeliveryCharges,
            selectedCompensationReasonId,
            compensationSource,
            compensationChannel,
            snapshotId,
            instrumentationDatadata.orEmpty(),
            merchantId
        )
        val response: Response<FeedbackResponse> = repo.networkDataSource.submitCompensateResponse(requestBody)
        // These calls run before the success check, so error responses also refresh the time
        // offset and token.
        BaseRepo.updateServerTimeOffset(response)
        BaseRepo.saveAuthToken(response)
        // A blocking error with a null or blank title is turned into null before it is handed to
        // showErrorDisplay.
        val blockingError = BaseRepo.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() }
        SessionManager.showErrorDisplay(blockingError)
        if (response.isSuccessful) {
            // A successful response with no body still yields a non-null success value of Unit.
            return Result.success(response.body() ?: Unit)
        }
        // This default message is kept if there is no error body, the body has no message, or
        // parsing throws.
        var errorCode: String = BaseRepo.getErrorMessage()
        var errorResponse: ErrorResponse? = null
        try {
            // handled is the value of the final display-data let, so it is null when there is no
            // error body and also when errorResponse or its display data is null.
            val handled = response.errorBody()?.let { errorBody ->
                errorResponse = MerchantApp.getGson().fromJson(errorBody.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                errorCode = errorResponse?.getMessage() ?: errorCode
                // The codes parsed from the body are checked first, and the HTTP 401 branch
                // applies only when none of the listed codes match.
                if (errorResponse?.getCode() == 1008) {
                    SessionManager.logout(true)
                } else if (errorResponse?.getCode() == 955 || errorResponse?.getCode() == 950) {
                    // For codes 955 and 950, logout receives true only when the error response has
                    // no display data.
                    SessionManager.logout(errorResponse?.getDisplayData() == null)
                    // Reset both network clients; a failure here is only logged
                    try {
                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }
                } else if (errorResponse?.getCode() == 954 || errorResponse?.getCode() == 1020 || errorResponse?.getCode() == 715) {
                    SessionManager.clearSession(SessionManager)
                    ConfigManager.clearPreferences()
                } else if (response.code() == 401) {
                    SessionManager.logout(true)
                }
                errorResponse?.getDisplayData()?.let { displayData ->
                    SessionManager.showErrorDisplay(displayData)
                }
            }
            // For example, a 401 response with no error body skips the block above and is logged
            // out here.
            if (handled == null && response.code() == 401) {
                SessionManager.logout(true)
            }
        } catch (e: JsonSyntaxException) {
            // fromJson threw before assigning, so errorResponse stays null here.
            if (response.code() == 401) {
                SessionManager.logout(true)
            }
            val url = response.raw().request.url.toString()
            // The parse message is cut to 85 characters and the URL to 100 characters, so a
            // 150-character URL is sent as its first 100 characters.
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    "ErrorResponse: ${e.message?.take(85)}",
                    if (url.length >= 100) url.take(100) else url,
                    AppPreferences.getResId()
                )
            ).send()
            // Copies the message, stack trace and cause into a new exception before it is passed
            // to l0.J.
            val exception = JsonSyntaxException(e.message.toString()).apply {
                stackTrace = e.stackTrace
                initCause(e.cause)
            }
            l0.J(baseRepo.TAG, "Error occured", exception)
        }
        // Carries the message, the parsed error response (which may be null) and the HTTP status.
        return Result.failure(ServerException(errorCode, errorResponse, response.code()))
    } catch (e: Throwable) {
        // Only a connectivity failure is returned unwrapped.
        if (e is NoConnectivityException) {
            return Result.failure(e)
        }
        e.printStackTrace()
        return Result.failure(IOException(BaseRepo.getErrorMessage(), e))
    }
}
