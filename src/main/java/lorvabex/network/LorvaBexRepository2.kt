/*
 * Fetches download reporting data through the outer repository's API and always turns the outcome
 * into a Result instead of throwing. Every response, successful or not, first has its auth token
 * and server time offset passed to the base repository, and the blocking error is refreshed. A
 * successful response yields its body; an unsuccessful one goes through handleError, which parses
 * the error body into a ServerException. Any exception thrown anywhere in that path, including in
 * handleError, is routed through handleFailure. The two error fields are shared state that
 * handleError resets and fills on each call before building its exception.
 */
package lorvabex.network

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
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
import kotlinx.coroutines.CoroutineScope
import lorvabex.data.DownloadReportingRequestData
import lorvabex.pages.download.reporting.DownloadReportingResponse
import retrofit2.Response

/**
 * Safe API call that fetches the download reporting data and maps every failure
 * to a failed [Result].
 */
class LorvaBexRepository2(
    private val repository: BaseRepo,
    private val outerRepository: LorvaBexRepository,
    private val request: DownloadReportingRequestData
) {
    /**
     * Starts as the base repository's generic message and is overwritten only when the parsed
     * error body carries its own message.
     */
    private var errorMessage: String? = null
    private var errorBody: ErrorResponse? = null

    suspend operator fun invoke(scope: CoroutineScope): Result<DownloadReportingResponse> {
        return try {
            val response = outerRepository.api.getDownloadDataResponse(request)
            repository.saveAuthToken(response)
            repository.updateServerTimeOffset(response)
            // A blocking error with a null or blank title becomes null, so setBlockingError
            // receives null in that case.
            val blockingErrorData = repository.getBlockingErrorData()
                ?.takeIf { !it.title.isNullOrBlank() }
            SettingsManager.setBlockingError(blockingErrorData)
            if (response.isSuccessful) {
                // A missing body is cast from Unit, which throws and ends up as an IOException below
                Result.success(response.body() ?: Unit as DownloadReportingResponse)
            } else {
                handleError(response)
            }
        } catch (th: Throwable) {
            // JsonSyntaxException is handled inside handleError, but any other exception from
            // handleError or the earlier calls also lands here.
            Result.failure(handleFailure(th))
        }
    }

    private suspend fun handleError(response: Response<DownloadReportingResponse>): Result<DownloadReportingResponse> {
        // Both fields are reset at the start of each call, so values from an earlier failed call
        // never reach this exception.
        this.errorMessage = this.repository.getErrorMessage()
        this.errorBody = null
        try {
            // Null when there is no error body, or when parsed or its displayData is null.
            val blockingErrorShown = response.errorBody()?.let { body ->
                val parsed: ErrorResponse? = MerchantApp.getGson().fromJson(
                    body.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type
                )
                this.errorBody = parsed
                parsed?.message?.let { this.errorMessage = it }
                val code = parsed?.code
                // Branches are tested in order and only the first match runs, so a body code of
                // 1008 on an HTTP 401 takes the first branch, never the 401 branch.
                when {
                    code == 1008 -> SettingsManager.applyElsaVoSync(true)
                    code == 955 || code == 950 || code == 954 -> {
                        // Passes true only when the error body has no displayData.
                        SettingsManager.applyElsaVoSync(parsed?.displayData == null)
                        try {
                            // A failure while evicting the caches is logged and does not stop the
                            // rest of the error handling.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                        } catch (e3: Exception) {
                            l0.J("MerchantLogger", "Error occured", e3)
                        }
                    }
                    code == 1020 || code == 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    response.code() == 401 -> SettingsManager.applyElsaVoSync(true)
                }
                parsed?.displayData?.let { SettingsManager.setBlockingError(it) }
            }
            // Covers an HTTP 401 with no error body or no displayData, even if the 401 branch
            // above already ran.
            if (blockingErrorShown == null && response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
        } catch (e2: JsonSyntaxException) {
            // A malformed error body still triggers the 401 handling before the breach is
            // reported.
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            val url = response.raw().request.url.toString()
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    "ErrorResponse: ${e2.message?.take(85)}",
                    if (url.length >= 100) url.take(100) else url,
                    AppPreferences2.getResId()
                )
            ).send()
            // The rebuilt exception keeps the original message, stack trace and cause.
            val exception = JsonSyntaxException(e2.message.toString())
            exception.stackTrace = e2.stackTrace
            exception.initCause(e2.cause)
            l0.J(this.repository.TAG, "Error occured", exception)
        }
        // A null message becomes an empty string; the parsed body, if any, and the HTTP status are
        // carried along.
        return Result.failure(ServerException(this.errorMessage.orEmpty(), this.errorBody, response.code()))
    }

    private fun handleFailure(th: Throwable): Throwable {
        // Connectivity errors pass through unchanged; all other errors are wrapped in an
        // IOException with the generic message and the original as cause.
        if (th is NoConnectivityException) {
            return th
        }
        th.printStackTrace()
        return IOException(this.repository.getErrorMessage(), th)
    }
}
