/*
 * Performs a report download through the repository's API and turns the outcome into a Result,
 * updating shared session state on the way. For every response it first records the server time
 * offset and auth token, then publishes the repo's blocking error. A successful response yields
 * its body. A failed one has its error body parsed as ErrorResponse, triggers ApiErrorHandler side
 * effects chosen by error code, and becomes a ServerException carrying the message, the parsed
 * error and the HTTP code.
 */
package lorvabex.network

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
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

/**
 * Turns a report download into a Result and throws only on cancellation: any other Throwable from
 * the call or error handling becomes a failure.
 */
suspend fun downloadReportSafeApiCall(dataRepo: BaseRepo, ownerRepository: LorvaBexRepository, params: Map<String, String>?): Result<Any?> {
    try {
        // A null params map is sent as an empty map, so the API call always gets a map.
        val response = ownerRepository.api.downloadReport(params ?: emptyMap())
        dataRepo.updateServerTimeOffset(response)
        dataRepo.saveAuthToken(response)
        // Passes null when the repo has no blocking error data or its title is null or blank.
        ApiErrorHandler.setBlockingError(dataRepo.blockingErrorData?.takeIf { it.title?.isNotBlank() == true })
        if (response.isSuccessful) {
            // A successful response with no body yields Unit instead of null.
            return Result.success(response.body() ?: Unit)
        } else {
            var errorResponse: ErrorResponse? = null
            // Starts as the repo's generic message and is replaced only by a parsed, non-null
            // error message, so a failure always has some message.
            var credentialsMessage : String? = dataRepo.errorMessage

            try {
                response.errorBody()?.let { errorBody ->
                    errorResponse = MerchantApp.gson.fromJson(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    ) as ErrorResponse?

                    errorResponse?.message?.let {
                        credentialsMessage = it
                    }

                    // The code is read from the parsed body. Codes not listed here fall through to
                    // the HTTP status check, so body code 500 with HTTP 401 still sets the flag.
                    when(errorResponse?.code){
                        1008 -> {
                            ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                        }
                        1020, 715 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        955, 950, 954 -> {
                            // For these codes the flag is true only when the error carries no
                            // displayData.
                            ApiErrorHandler.applyElsaVoSync(isElsaVo = errorResponse?.displayData == null)

                            // Drop cached responses of both HTTP clients
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        else -> {
                            if (response.code() == 401){
                                ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                            }
                        }
                    }

                    // Runs after the earlier setBlockingError, so any displayData overrides the
                    // repo's blocking error.
                    errorResponse?.displayData?.let {
                        ApiErrorHandler.setBlockingError(it)
                    }
                } ?: run {
                    if (response.code() == 401){
                        ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                    }
                }
            } catch (e: JsonSyntaxException) {
                if (response.code() == 401){
                    ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                }
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.toString().let {
                            // The URL is limited to its first 100 characters.
                            if (it.length >= 100) it.take(100) else it
                        },
                        AppPreferences2.resId
                    )
                ).track()
                // The copy keeps the original stack trace and cause and is only logged, not
                // thrown.
                JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                    l0.J(dataRepo.TAG, "Error occured", this)
                }
            }

            // Reached whether parsing succeeded or failed.
            return Result.failure(ServerException(credentialsMessage.orEmpty(), errorResponse, response.code()))
        }
    } catch (t: Throwable) {
        // NoConnectivityException is passed through unchanged so callers can tell offline from
        // other faults; cancellation is rethrown; everything else is wrapped in an IOException
        // carrying the repo's generic error message.
        return when (t) {
            is CancellationException ->
                throw t
            is NoConnectivityException ->
                Result.failure(t)
            else -> {
                // Covers all remaining throwables, including failures raised while handling an
                // error response.
                t.printStackTrace()
                Result.failure(IOException(dataRepo.errorMessage, t))
            }
        }
    }
}
