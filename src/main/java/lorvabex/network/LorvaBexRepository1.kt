/*
 * Fetches download-reporting data through the repository's API and turns the outcome into a Result
 * while updating shared app state. Server time offset, auth token and blocking error are refreshed
 * from the base repository before the success check. On an unsuccessful response the error body is
 * parsed into ErrorResponse, whose code picks which SettingsManager reset runs and whose message
 * replaces the default text. A body that fails to parse is reported as an analytics
 * contract-breach event. Thrown errors become an IOException unless they are a
 * NoConnectivityException.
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
import lorvabex.pages.download.reporting.DownloadReportingResponse
import retrofit2.Response

/**
 * Errors come back as a failed Result rather than a thrown exception, since the outer catch takes
 * any Throwable.
 */
internal suspend fun lorvaBexRepository1(
    apiRepository: BaseRepo, repository: LorvaBexRepository, map: Map<String?, String?>?
): Result<Any?> {
    return try {
        // Retrofit's query map takes no null keys or values, so such entries are left out.
        val requestParams = map?.mapNotNull { (key, value) -> if (key != null && value != null) key to value else null }?.toMap() ?: emptyMap()
        val response =
            repository.api.getDownloadData(requestParams)
        // These three steps run for every response, successful or not, so state is refreshed
        // before the outcome is judged.
        BaseRepo.updateServerTimeOffset(response)
        BaseRepo.saveAuthToken(response)
        // A blocking error with a null or blank title reaches setBlockingError as null.
        val blockingError = BaseRepo.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() }
        SettingsManager.setBlockingError(blockingError)
        if (response.isSuccessful) {
            Result.success<DownloadReportingResponse?>(response.body() ?: (Unit as DownloadReportingResponse))
        } else {
            // Starts from the shared default message and is replaced only when the parsed body has
            // a non-null message.
            var errorMsg = BaseRepo.getErrorMessage()
            var parsedError: ErrorResponse? = null
            var jsonParsingException: JsonSyntaxException? = null
            val errorBody = response.errorBody()
            if (errorBody != null) {
                try {
                    MerchantApp.Companion.getInstance()
                    val gson =
                        MerchantApp.getGson()
                    // The anonymous TypeToken subclass gives Gson the target type for reading the
                    // error stream.
                    val token = object : TypeToken<ErrorResponse>() {}
                    parsedError = gson.fromJson<ErrorResponse>(
                        errorBody.charStream(), token.getType()
                    )
                    parsedError?.message?.let { errorMsg = it }
                    var requiresFullSocketClear = false
                    // Codes 955, 950 and 954 pass true only when the error has no displayData, and
                    // mark the client caches for eviction; for example a 950 with displayData
                    // passes false.
                    if (parsedError?.code == 955 || parsedError?.code == 950 || parsedError?.code == 954) {
                        SettingsManager.applyElsaVoSync(parsedError?.displayData == null)
                        requiresFullSocketClear = true
                    } else if (parsedError?.code == 1008) {
                        SettingsManager.applyElsaVoSync(true)
                    } else if (parsedError?.code == 1020 || parsedError?.code == 715) {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                        requiresFullSocketClear = false
                    } else {
                        // Any other code falls back to the HTTP status, and only a 401 triggers
                        // the sync.
                        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                        requiresFullSocketClear = false
                    }
                    // A failure while evicting either cache is caught here, so it never turns this
                    // response into a thrown error.
                    if (requiresFullSocketClear) {
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                        } catch (logEx: Exception) {
                            l0.J("MerchantLogger", "Error occured", logEx)
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    // Kept rather than rethrown so the failure below still carries the status
                    // code; parsedError stays null in this case.
                    jsonParsingException = e
                }
            }
            if (jsonParsingException != null) {
                // With no parsed code, a 401 status is the only trigger for the sync on this path.
                if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                val endpointUrl = response.raw().request.url.toString()
                // The URL is capped at 100 characters and the message at 85; a 140-character URL
                // is sent as its first 100.
                val truncatedUrl =
                    if (endpointUrl.length >= 100) endpointUrl.take(100) else endpointUrl
                val exceptionTrace =
                    jsonParsingException.message?.take(85)
                val contractData = arrayOf<String?>(
                    "ErrorResponse: $exceptionTrace",
                    truncatedUrl,
                    AppPreferences2.getResId()
                )
                AnalyticsEvent(
                    "api_contract_breach_error",
                    contractData
                ).send()
                // The new exception copies the message, stack trace and cause of the parse
                // failure.
                val newEx = JsonSyntaxException(jsonParsingException.message.toString())
                newEx.stackTrace = jsonParsingException.stackTrace
                newEx.initCause(jsonParsingException.cause)
                val exception = newEx
                val finalExceptionEx: Throwable = exception
                l0.J(apiRepository.TAG, "Error occured", finalExceptionEx)
                Result.failure<Throwable>(
                    ServerException(
                        errorMsg, parsedError, response.code()
                    )
                )
            } else {
                // A parsed displayData replaces the blocking error set earlier; only without it
                // does a 401 trigger the sync.
                if (parsedError?.displayData != null) {
                    SettingsManager.setBlockingError(parsedError.displayData)
                } else {
                    if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                }
                Result.failure<Throwable>(
                    ServerException(
                        errorMsg, parsedError, response.code()
                    )
                )
            }
        }
    } catch (e: Throwable) {
        // A connectivity failure is returned with its own type; anything else is wrapped with the
        // default message and the original as cause.
        if (e is NoConnectivityException) {
            Result.failure<Throwable>(e)
        } else {
            e.printStackTrace()
            Result.failure<Throwable>(IOException(BaseRepo.getErrorMessage(), e))
        }
    }
}
