/*
 * Runs one stock-visibility toggle request and turns the outcome into a Result. invoke makes the
 * API call, records the server time offset and auth token from the response, and refreshes the
 * stored blocking error. It then returns the body on success or hands the response to failure.
 * failure parses the error body with Gson, reacts to certain error codes and to HTTP 401 through
 * SettingsManager, and wraps the message in a ServerException. Any thrown exception instead goes
 * through handleFailure.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.menu.home.network.model.OutOfStockRequest
import com.application.services.partner.menu.home.network.model.StatusResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

/**
 * Holds one fixed request, so every invoke on an instance sends that same request.
 */
class ToggleStockVisibilityCall(
    private val baseRepo: BaseRepo,
    private val repoImpl: RestaurantMenuRepoImpl,
    private val request: OutOfStockRequest
) {
    suspend operator fun invoke(): Result<Any> {
        return try {
            val response = repoImpl.menuApi.toggleStockVisibilityAsync(request)
            BaseRepo.updateServerTimeOffset(response)
            BaseRepo.saveAuthToken(response)

            // A blocking error whose title is null or blank is stored as null, which clears any
            // earlier one; this happens before the success check, so it applies to failed
            // responses too.
            val errorDisplayData = BaseRepo.getBlockingErrorData()
            SettingsManager.setBlockingError(if (errorDisplayData?.title.isNullOrBlank()) null else errorDisplayData)

            if (response.isSuccessful) {
                // A successful response with no body still counts as success, with Unit as its
                // value.
                Result.success(response.body() ?: Unit)
            } else {
                failure(response)
            }
        } catch (e: Throwable) {
            // Any exception from the call, the header steps or failure handling ends up here
            // rather than propagating.
            handleFailure(e)
        }
    }

    private suspend fun failure(response: Response<StatusResponse>): Result<Any> {
        // Stays the result message when there is no error body, the body cannot be parsed, or its
        // message is null.
        var errorMsg: String = BaseRepo.getErrorMessage()
        var errorResponse: ErrorResponse? = null
        val errorBody = response.errorBody()

        if (errorBody != null) {
            try {
                MerchantApp.getInstance()
                val gson: Gson = MerchantApp.gson
                // The error body is read as a stream here, so it is consumed and cannot be read
                // again afterwards.
                errorResponse = gson.fromJson(errorBody.charStream(), ErrorResponseTypeToken().type)
                if (errorResponse?.message != null) {
                    errorMsg = errorResponse.message!!
                }
                when (errorResponse?.code) {
                    1008 -> SettingsManager.applyElsaVoSync(true)
                    955,
                    950,
                    954 -> {
                        // Passes true only when the error carries no displayData; for example,
                        // code 955 with displayData passes false.
                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                        try {
                            // Any exception thrown while clearing either client's cache is caught,
                            // so the rest of the error handling still runs.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    1020,
                    715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    else -> {
                        // Here the HTTP 401 check only runs for codes not listed above, and the
                        // check after the when can repeat it.
                        if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                }
                // A displayData in the error replaces the blocking error that invoke stored
                // earlier.
                errorResponse?.displayData?.let {
                    SettingsManager.setBlockingError(it)
                } ?: run {
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
            } catch (e: JsonSyntaxException) {
                // Even when the error body is malformed, an HTTP 401 is still acted on.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The analytics event carries at most 85 characters of the parse message and 100
                // characters of the request URL.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.toString().take(100),
                        PartnerSettings.resId
                    )
                ).send()

                // Logs a copy that keeps only the message, stack trace and cause
                val exception = JsonSyntaxException(e.message.toString())
                // Reusing the original stack trace keeps the reported location pointing at the
                // real failure.
                exception.stackTrace = e.stackTrace
                exception.initCause(e.cause)
                l0.J(baseRepo.TAG, "Error occured", exception)
            }
        } else {
            // Without an error body, only the HTTP status is left to act on.
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
        }
        // This path always returns a failure and keeps the HTTP status code, so callers can tell a
        // 401 from other errors.
        return Result.failure(ServerException(errorMsg, errorResponse, response.code()))
    }

    private fun handleFailure(e: Throwable): Result<Any> {
        return when (e) {
            is NoConnectivityException -> Result.failure(e)
            else -> {
                e.printStackTrace()
                val errorMsg: String = BaseRepo.getErrorMessage()
                // Every other exception is wrapped in an IOException with the generic message, and
                // the original is kept as its cause.
                Result.failure(IOException(errorMsg, e))
            }
        }
    }
}
