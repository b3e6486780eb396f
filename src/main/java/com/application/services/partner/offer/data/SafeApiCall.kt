/*
 * Runs the offers request for a repository and turns its HTTP outcome into a Result: a success
 * carries the parsed body, while an error response is parsed into an ErrorResponse whose code
 * drives side effects on ApiErrorHandler, the network clients' caches and stored preferences
 * before a ServerException is returned. Every response, successful or not, first refreshes the
 * server time offset, saved auth token and blocking-error state through BaseRepo. Thrown failures
 * are sorted in the outer catch, so callers only inspect the Result.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.offer.model.GetOffersResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

/**
 * Calls the v2 offers endpoint and wraps the outcome in a Result; any throwable other than
 * cancellation is caught, so callers see no other exception from this function.
 */
internal suspend inline fun BaseRepo.safeApiCall(
    offersRepository: OffersRepository
): Result<GetOffersResponse?> {
    return try {
        val response = offersRepository.api.getAllOffersV2()
        // These run before the success check, so error responses also update the time offset and
        // auth token.
        updateServerTimeOffset(response)
        saveAuthToken(response)
        val blockingErrorData = getBlockingErrorData()
        // A blocking error whose title is null or blank is passed as null, so only one with a
        // non-blank title is set here.
        ApiErrorHandler.setBlockingError(
            blockingErrorData.takeIf {
                !it?.title.isNullOrBlank()
            }
        )
        if (response.isSuccessful) {
            Result.success(
                response.body()
            )
        } else {
            // Starts as the generic message and is replaced only when the parsed body has a
            // non-null message.
            var errorMessage = getErrorMessage()
            var errorResponse: ErrorResponse? = null
            response.errorBody()?.let { errorBody ->
                try {
                    // If the body is malformed, this throws JsonSyntaxException before the
                    // assignment, so errorResponse stays null and errorMessage stays generic.
                    errorResponse = MerchantApp.getGson().fromJson(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse?.message?.let {
                        errorMessage = it
                    }
                    // The code inside the body, not the HTTP status, picks the branch: code 1008
                    // calls applyElsaVoSync(true) whatever the status, while an unlisted code does
                    // so only on a 401.
                    when (errorResponse?.code) {
                        1008 -> {
                            ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                        }
                        955, 950, 954 -> {
                            // isElsaVo is true only when the body has no displayData.
                            ApiErrorHandler.applyElsaVoSync(isElsaVo = errorResponse?.displayData == null)
                            // clearing the OkHttp clients' caches
                            try {
                                // Failures while evicting are logged and swallowed, so the
                                // ServerException below is still returned.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        // These codes stop the socket service and clear stored config before the
                        // failure is returned.
                        1020, 715 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    }
                    // Runs after the earlier setBlockingError call, so any displayData in the body
                    // overrides the value taken from getBlockingErrorData.
                    errorResponse?.displayData?.apply {
                        ApiErrorHandler.setBlockingError(this)
                    }
                } catch (e: JsonSyntaxException) {

                    // Unauthorized errors may come without a json error body, so they are handled here explicitly
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                    // Reports the malformed body with its message cut to 85 characters and the
                    // request URL cut to 100, plus the res id.
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: " + e.message?.take(85),
                            response.raw().request.url.toString().let { url ->
                                if (url.length >= 100) url.take(100) else url
                            },
                            PartnerSettings.getResId()
                        )
                    ).send()
                    // The logged exception carries the original message, stack trace and cause.
                    val newJsonTypeMismatchException =
                        JsonSyntaxException(e.message.toString())

                    newJsonTypeMismatchException.let {
                        it.stackTrace = e.stackTrace
                        it.initCause(e.cause)
                    }

                    l0.J(TAG, "Error occured", newJsonTypeMismatchException)
                }
            } ?: run {
                // With no error body at all, a 401 is still handled the same way.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            }
            // errorResponse is null when the body was missing or malformed; the HTTP status code
            // is always included.
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown; connectivity failures are passed through as they are; any other
        // throwable is wrapped in an IOException with the generic message, keeping the original as its cause.
        if (e is CancellationException) throw e
        if(e is NoConnectivityException){
            Result.failure(e)
        }else{
            // The stack trace is printed only on this path, not for connectivity failures.
            e.printStackTrace()
            Result.failure(IOException(getErrorMessage(), e));
        }
    }
}
