/*
 * Calls the home endpoint through the repository's api and turns the Retrofit response into a
 * Result. Before checking success, it has baseRepo record server time and auth token from the
 * response and republishes baseRepo's blocking error when its title is non-blank. On a non-2xx
 * response it parses the error body with the app's Gson, maps the error code to ApiErrorHandler
 * side effects, and fails with a ServerException carrying the best message found. Exceptions other
 * than cancellation become failures, with NoConnectivityException kept unchanged and others
 * wrapped in IOException.
 */
package lorvabex.network

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException
import lorvabex.data.LorvaBexHomeResponse
import retrofit2.Response

/**
 * Safe API call for the Owner Hub Home endpoint.
 * Wraps the outcome in a [Result] and passes server-side error codes
 * on to [ApiErrorHandler].
 */
internal suspend fun lorvaBexHomeSafeCall(
    repository: LorvaBexRepository,
    baseRepo: BaseRepo
): Result<LorvaBexHomeResponse> {
    // Any Throwable from the call or the handling below becomes a failed Result; only
    // cancellation is rethrown.
    return try {
        val response: Response<LorvaBexHomeResponse> = repository.api.getLorvaBexHome()
        // Runs for every response, successful or not, before any of the error handling below.
        baseRepo.updateServerTimeOffset(response)
        baseRepo.saveAuthToken(response)
        // takeIf yields null when there is no blocking error or its title is null or blank, so
        // null is passed in those cases.
        ApiErrorHandler.setBlockingError(
            baseRepo.blockingErrorData?.takeIf { it.title?.isNotBlank() == true }
        )
        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit as LorvaBexHomeResponse)
        } else {
            // Starts as baseRepo.errorMessage and is replaced only when the parsed body has a
            // non-null message.
            var message = baseRepo.errorMessage
            var errorResponse: ErrorResponse? = null
            // Set only when the body carries displayData; the 401 check after parsing runs only
            // while it stays false.
            var hasBlockingError = false
            try {
                // With no error body, parsing and code mapping are skipped and only the 401 check
                // below runs.
                response.errorBody()?.let {
                    val gson: Gson = MerchantApp.getInstance().gson
                    errorResponse = gson.fromJson(
                        it.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    message = errorResponse?.message ?: message
                    // A body without a code, or one Gson parses to null, falls to the else branch.
                    when(errorResponse?.code) {
                        1008 -> {
                            ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                        }
                        955,
                        950,
                        954 -> {
                            // isElsaVo is true only when the body has no displayData.
                            ApiErrorHandler.applyElsaVoSync(isElsaVo = errorResponse?.displayData == null)
                            // Failures while evicting the HTTP caches are logged and swallowed so
                            // the error path still reaches the failure result.
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        1020,
                        715 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            // For example, an unlisted code arriving with HTTP 401 calls
                            // applyElsaVoSync(true) here.
                            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                            }
                        }
                    }
                    // displayData replaces the blocking error set earlier from baseRepo.
                    errorResponse?.displayData?.let {
                        ApiErrorHandler.setBlockingError(errorData = it)
                        hasBlockingError = true
                    }
                }
                // Covers a 401 with no body or no displayData; an unlisted code with 401 also
                // passes through here after the else branch.
                if (!hasBlockingError && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                }
            } catch (e: JsonSyntaxException) {
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                }
                // The exception message is cut to 85 characters and the request URL to 100.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + e.message?.take(85),
                        response.raw().request.url.toString().take(100),
                        PartnerSettings.resId
                    )
                ).track()
                // A new JsonSyntaxException is logged, built from the original's message and
                // carrying its stack trace and cause.
                l0.J(
                    baseRepo.TAG,
                    "Error occured",
                    JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    }
                )
            }

            // errorResponse is null when the body was absent or failed to parse, and the HTTP
            // status code is passed along.
            Result.failure(ServerException(message, errorResponse, response.code()))
        }
    } catch (e: Throwable) {
        // Rethrown so that coroutine cancellation is not turned into a failed Result.
        if (e is CancellationException) throw e
        if (e is NoConnectivityException) {
            // Returned as is so callers can tell lost connectivity apart from other errors, which
            // are wrapped below with baseRepo.errorMessage.
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(baseRepo.errorMessage, e))
        }
    }
}
