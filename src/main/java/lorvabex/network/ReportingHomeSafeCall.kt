/*
 * Runs the reporting home API call and turns the result, or any exception other than coroutine
 * cancellation, into a Result. Every response that arrives first refreshes server time, the auth
 * token and the blocking error through BaseRepo and ApiErrorHandler. A successful response yields
 * its body. An error response has its body parsed as ErrorResponse, whose code picks side effects:
 * session sync, cancelling all calls on both network clients, or stopping the socket service and
 * clearing preferences. Error responses become ServerException failures, and thrown exceptions go
 * through handleFailure.
 */
package lorvabex.network

import com.application.services.partner.MerchantApp
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.analytics.AnalyticsEvent
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import lorvabex.data.ReportingHomeRequestData
import lorvabex.data.ReportingTabData
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the reporting home request so every outcome but cancellation is a Result instead of a
 * thrown exception.
 */
suspend fun LorvaBexRepository.getReportingHomeData(request: ReportingHomeRequestData): Result<ReportingTabData> {
    return safeReportingHomeCall { this.api.getReportingHomeData(request) }
}

private suspend fun LorvaBexRepository.safeReportingHomeCall(call: suspend () -> Response<ReportingTabData>): Result<ReportingTabData> {
    // These live outside the nested try so the final ServerException keeps whatever was recovered
    // before a parse failure.
    var err: String? = null
    var errorResponse: ErrorResponse? = null
    try {
        val res = call()

        // These run before the status check, so error responses also refresh server time and token
        // state.
        BaseRepo.updateServerTimeOffset(res)
        BaseRepo.saveAuthToken(res)
        val data = BaseRepo.getBlockingErrorData()
        // A blocking error with a null or blank title is passed on as null; for error responses,
        // display data from the body may replace it below.
        val valueData: ErrorDisplayData? = if (data?.title.isNullOrBlank()) null else data
        ApiErrorHandler.setBlockingError(valueData)

        if (res.isSuccessful) {
            // An empty body is cast to the expected type; the failing cast ends up in the generic failure path.
            return Result.success(res.body() ?: (Unit as ReportingTabData))
        }

        // This is the default message, replaced below when the parsed body has its own message.
        err = BaseRepo.getErrorMessage()

        try {
            val errorStr = res.errorBody()

            // Non-null only when the parsed error carried display data that was shown.
            val handled = errorStr?.let { body ->
                val type =
                    object : TypeToken<ErrorResponse>() {
                    }.type

                errorResponse = MerchantApp.getGson().fromJson(body.charStream(), type)
                errorResponse?.message?.let {
                    err = it
                }

                // For example, a 401 whose body has code 955 plus display data calls
                // applyElsaVoSync(false), cancels queued and running calls on both clients, and
                // sets that display data as the blocking error. Because handled is then non-null,
                // the later 401 check is skipped.
                when (errorResponse?.code) {
                    1008 -> {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                    955, 950, 954 -> {
                        ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                        // A failure while cancelling is caught here, so it can't turn the response
                        // into a generic failure.
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (ex: Exception) {
                            l0.J("MerchantLogger", "Error occured", ex)
                        }
                    }
                    1020, 715 -> {
                        ApiErrorHandler.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    else -> {
                        // Only codes outside the listed ones reach this 401 check; the listed
                        // codes decide session sync in their own branches.
                        if (res.code() == 401) {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                    }
                }

                errorResponse?.displayData?.let {
                    ApiErrorHandler.setBlockingError(it)
                }
            }

            // This covers a 401 with no error body, or with a body that had no display data; in
            // the second case the else branch above may already have run the same call.
            if (handled == null && res.code() == 401) {
                ApiErrorHandler.applyElsaVoSync(true)
            }
        } catch (jsonEx: JsonSyntaxException) {
            // A malformed error body still triggers the 401 session sync, while err keeps the
            // default message and errorResponse stays null.
            if (res.code() == 401) {
                ApiErrorHandler.applyElsaVoSync(true)
            }
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    "ErrorResponse: ${jsonEx.message?.take(85)}",
                    res.raw().request.url.toString().take(100),
                    PartnerSettings.getResId()
                )
            ).track()
            // This rebuilds the exception from its message, with the original stack trace and the
            // original's cause, rather than passing the caught instance itself.
            val loggedEx = JsonSyntaxException(jsonEx.message.toString()).apply {
                stackTrace = jsonEx.stackTrace
                initCause(jsonEx.cause)
            }
            l0.J(TAG, "Error occured", loggedEx)
        }

        // A missing message becomes an empty string, and the HTTP status code travels with the
        // exception.
        return Result.failure(ServerException(err.orEmpty(), errorResponse, res.code()))
    } catch (e: Throwable) {
        // Catching Throwable would otherwise swallow coroutine cancellation, so it is rethrown to
        // let cancellation propagate.
        if (e is CancellationException) throw e
        return handleFailure(e)
    }
}

/**
 * Connectivity failures are returned unwrapped. Anything else, such as the failed empty-body cast
 * or an exception other than JsonSyntaxException thrown while reading the error body, is wrapped
 * in an IOException with BaseRepo's generic message.
 */
private fun LorvaBexRepository.handleFailure(throwable: Throwable): Result<ReportingTabData> {
    if (throwable is NoConnectivityException) {
        return Result.failure(throwable)
    }
    throwable.printStackTrace()
    return Result.failure(IOException(BaseRepo.getErrorMessage(), throwable))
}
