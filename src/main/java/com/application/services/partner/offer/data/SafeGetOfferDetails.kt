/*
 * Calls the offer details endpoint and turns its outcome into a Result, sending error responses
 * through the app's global error handling before failing. Each response first updates the server
 * time offset, the saved auth token and the blocking error, and a 2xx response returns its body. A
 * NoConnectivityException passes through unchanged, while other thrown errors become an
 * IOException that wraps them. A non-2xx body is parsed as ErrorResponse, and its code selects
 * side effects such as clearing preferences or evicting HTTP caches. An unparseable body is
 * tracked as an analytics event, and each non-2xx path that does not throw ends in a
 * ServerException.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.offer.model.OfferDetailsResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

suspend fun BaseRepo.safeGetOfferDetails(repo: OffersRepository, params: Map<String, String?>): Result<OfferDetailsResponse> {
    val response: Response<OfferDetailsResponse>
    try {
        response = repo.api.getOfferDetails(params)
        updateServerTimeOffset(response)
        saveAuthToken(response)
        // A blocking error whose title is null or blank becomes null, so setBlockingError clears
        // the blocking error instead of showing it.
        val nonEmptyError = blockingErrorData
            ?.takeIf { it.title.isNullOrBlank().not() }
        ApiErrorHandler.setBlockingError(nonEmptyError)
        if (response.isSuccessful) {
            // A missing body falls back to Unit, which fails the cast and ends as an IOException below
            return Result.success(response.body() ?: Unit as OfferDetailsResponse)
        }
    } catch (e: Throwable) {
        // Any throw in the try block lands here, including one from the time offset or token
        // steps, and only NoConnectivityException keeps its own type.
        return if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(errorMessage, e))
        }
    }

    // This local shadows the receiver's errorMessage so the server's message can replace it, while
    // the catch blocks below use this.errorMessage, the receiver's unchanged default.
    var errorMessage = errorMessage
    var errorBody: ErrorResponse? = null
    var isErrorReported = false
    var jsonException: JsonSyntaxException? = null
    try {
        val responseString = response.errorBody()
        if (responseString != null) {
            val errorResponse: ErrorResponse? = MerchantApp.getInstance().gson.fromJson(
                    responseString.charStream(), object : TypeToken<ErrorResponse>() {}.type)
            errorBody = errorResponse
            errorMessage = errorResponse?.message ?: errorMessage

            // A null errorResponse, as Gson returns for an empty body, falls to the else branch.
            when (errorResponse?.code) {
                1008 -> {
                    ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                }
                1020, 715 -> {
                    ApiErrorHandler.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                }
                955, 950, 954 -> {
                    // Passes true only when the error carries no displayData to show.
                    ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                    // A failure to evict the caches is logged and swallowed, so the call still
                    // ends in a ServerException.
                    try {
                        val REE_CHECKER_CLIENT = "Zomato-Android-Merchant"
                        NetworkClientFactory.getPinningClient(REE_CHECKER_CLIENT)
                            .cache?.evictAll()
                        NetworkClientFactory.getNonPinningClient(REE_CHECKER_CLIENT)
                            .cache?.evictAll()
                    } catch (e: java.lang.Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }
                }
                else -> {
                    if (response.code() == 401)
                        ApiErrorHandler.applyElsaVoSync(true)
                }
            }

            // displayData replaces the blocking error set earlier and marks the error as reported,
            // which skips the 401 check below.
            errorResponse?.displayData?.let {
                isErrorReported = true
                ApiErrorHandler.setBlockingError(it)
            }
        }
        // This is also reached when there is no error body at all, so a bare 401 still triggers
        // applyElsaVoSync(true).
        if (!isErrorReported) {
            if (response.code() == 401)
                ApiErrorHandler.applyElsaVoSync(true)
        }
    } catch (j: JsonSyntaxException) {
        jsonException = j
    } catch (e: Throwable) {
        return if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(
                IOException(this.errorMessage, e)
            )
        }
    }
    // This is set only when the error body was not valid JSON, and the 401 check is repeated
    // because parsing failed before the code branches above could run.
    jsonException?.let {
        try {
            if (response.code() == 401)
                ApiErrorHandler.applyElsaVoSync(true)
            // The exception message is cut to 85 characters and the request URL to 100.
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    "ErrorResponse: " + it.message?.take(85),
                    response.raw().request.url.toString().take(100),
                    PartnerSettings.getResId()
                )
            ).track()
            // Logs a new JsonSyntaxException that keeps only the message, stack trace and cause of
            // the caught one.
            l0.J(
                TAG,
                "Error occured",
                JsonSyntaxException(it.message.toString()).also { syntax ->
                    syntax.stackTrace = it.stackTrace
                    syntax.initCause(it.cause)
                }
            )
        } catch (ex: Throwable) {
            if (ex is NoConnectivityException) {
                return Result.failure(ex)
            } else {
                ex.printStackTrace()
                return Result.failure(
                    IOException(this.errorMessage, ex)
                )
            }
        }
    }
    // Reached by any non-2xx response that no throw cuts short; for an unparseable body, errorBody
    // stays null and the message stays the default.
    return Result.failure(
        ServerException(
            errorMessage,
            errorBody,
            response.code()
        )
    )
}
