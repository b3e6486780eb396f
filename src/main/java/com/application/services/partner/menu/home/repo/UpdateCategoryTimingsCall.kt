/*
 * Sends the edit-category-timings request to the menu API and turns the outcome into a Result.
 * Every response, whether it succeeds or not, first passes its auth token and server time to the
 * base repo and refreshes the stored blocking error. A failed HTTP response goes to
 * handleErrorResponse. That method parses the error body with ErrorResponseType, sets
 * SettingsManager state according to the error code, and always returns a ServerException failure.
 * Thrown errors also become failures.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.menu.home.network.request.EditCategoryTimingsRequest
import com.application.services.partner.menu.home.network.response.VersionedStatusResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException

class UpdateCategoryTimingsCall(
    private val repo: BaseRepo,
    private val impl: RestaurantMenuRepoImpl,
    private val request: EditCategoryTimingsRequest
) {
    /**
     * Returns success on a 2xx response, with a body that may be null. It never throws to the
     * caller, because every Throwable is caught below.
     */
    suspend operator fun invoke(): Result<VersionedStatusResponse?> {
        return try {
            val response = impl.menuApi.updateCategoryTimingsAsync(request)
            repo.saveAuthToken(response)
            repo.updateServerTimeOffset(response)
            // This runs on every response before the status check. A blocking error whose title is
            // null or blank is cleared by storing null.
            val errorData = BaseRepo.getBlockingErrorData()
            SettingsManager.setBlockingError(
                if (!errorData?.title.isNullOrBlank()) errorData else null
            )

            if (response.isSuccessful) {
                Result.success(response.body())
            } else {
                handleErrorResponse(response)
            }
        } catch (exception: Throwable) {
            // Connectivity failures keep their own type, so callers can tell them apart from other
            // errors.
            if (exception is NoConnectivityException) {
                Result.failure(exception)
            } else {
                exception.printStackTrace()
                // Any other error is wrapped with the repo's default message, and the original
                // exception is kept as the cause.
                Result.failure(IOException(repo.getErrorMessage(), exception))
            }
        }
    }
    
    private suspend fun handleErrorResponse(response: Response<VersionedStatusResponse>): Result<VersionedStatusResponse> {
        // Falls back to the repo's default message when the body is missing or unparseable, or
        // when it has no message.
        var errorMessage: String = repo.getErrorMessage()
        var errorResponse: ErrorResponse? = null
        try {
            // The result is Unit only when displayData was found and stored. It is null when the
            // error body, the parsed response or its displayData is missing.
            val blockingErrorSet = response.errorBody()?.let { errorBody ->
                errorResponse = MerchantApp.gson.fromJson(
                    errorBody.charStream(),
                    ErrorResponseType().type
                )
                errorResponse?.message?.let { errorMessage = it }
                // A null or unlisted code goes to the else branch. For example, code 1008 sets the
                // flag no matter what the HTTP status is.
                when (errorResponse?.code) {
                    1008 -> SettingsManager.setElsaVo(true)
                    950, 954, 955 -> {
                        SettingsManager.setElsaVo(errorResponse?.displayData == null)
                        try {
                            // Any exception from cancelling the clients is caught, so displayData
                            // is still stored below.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (exception: Exception) {
                            l0.J("MerchantLogger", "Error occured", exception)
                        }
                    }
                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    else -> {
                        if (response.code() == 401) SettingsManager.setElsaVo(true)
                    }
                }
                errorResponse?.displayData?.let { displayData ->
                    SettingsManager.setBlockingError(displayData)
                }
            }
            // Covers a 401 whose body is absent or has no displayData, so the flag is set even
            // when the branch above skipped it.
            if (blockingErrorSet == null && response.code() == 401) {
                SettingsManager.setElsaVo(true)
            }
        } catch (jsonSyntaxException: JsonSyntaxException) {
            // A 401 still sets the flag when the body cannot be parsed.
            if (response.code() == 401) {
                SettingsManager.setElsaVo(true)
            }
            // The parse message is cut to 85 characters and the URL to 100 before they are sent in
            // the analytics event.
            val url = response.raw().request.url.toString()
            // Report the unparseable error body, with message and url shortened
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    "ErrorResponse: " + jsonSyntaxException.message?.take(85),
                    if (url.length >= 100) url.take(100) else url,
                    AppPreferences2.getResId()
                )
            ).send()
            // Rebuilt with the same message, stack trace and cause before it is passed on for
            // logging.
            val contractBreachException = JsonSyntaxException(jsonSyntaxException.message.toString()).apply {
                stackTrace = jsonSyntaxException.stackTrace
                initCause(jsonSyntaxException.cause)
            }
            l0.J(repo.TAG, "Error occured", contractBreachException)
        }

        // Always a failure. errorResponse is null if there was no body or if parsing threw, and
        // the HTTP status code is kept with it.
        return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
    }
}
