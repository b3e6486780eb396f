/*
 * Fetches the track-offers data through the repository's API and turns the HTTP outcome into a
 * Result. The wrapper first records server time and auth token from every response and updates the
 * blocking error. It then returns the body on success or passes the response to the error handler.
 * That handler parses the error body, runs code-specific side effects and returns a failure
 * carrying a ServerException.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.offer.model.TrackOffersResponse
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException

private suspend fun BaseRepo.safeApiCallTrackOffers(repository: OffersRepository, params: Map<String, Any>): Result<Any?> {
    return try {
        val response = repository.api.getTrackOffersGW(params)
        updateServerTimeOffset(response)
        saveAuthToken(response)

        // Passes null when there is no blocking data or its title is null or blank.
        ApiErrorHandler.setBlockingError(blockingErrorData
            ?.takeUnless { it.title.isNullOrBlank() })

        when {
            // A successful response with no body yields Unit, so a success never holds null.
            response.isSuccessful -> Result.success(response.body() ?: Unit)
            else -> handleServerError(response)
        }
    } catch (throwable: Throwable) {
        // A NoConnectivityException is returned unwrapped; every other throwable becomes an
        // IOException with the generic message and the original as cause.
        when (throwable) {
            is NoConnectivityException -> Result.failure(throwable)
            else -> {
                throwable.printStackTrace()
                val errorMessage = getErrorMessage()
                Result.failure(IOException(errorMessage, throwable))
            }
        }
    }
}

private suspend fun BaseRepo.handleServerError(response: Response<TrackOffersResponse>): Result<Any?> {
    // Starts as the generic message and is replaced only if the parsed body supplies one.
    var errorMessage: String = getErrorMessage()
    val errorData = response.errorBody()
    // With no error body there is nothing to parse, so the failure carries a null error response
    // and only the HTTP code.
    if (errorData == null) {
        if (response.code() == 401) {
            ApiErrorHandler.applyElsaVoSync(true)
        }
        return Result.failure(ServerException(errorMessage, null, response.code()))
    }

    // Reading the char stream consumes the body; a null parse result is handled by the safe calls
    // below.
    val mErrorResponse: ErrorResponse? = try {
        MerchantApp.getInstance()
        MerchantApp.gson
            .fromJson(errorData.charStream(), object :
                TypeToken<ErrorResponse?>() {}.type)
    } catch (e: JsonSyntaxException) {
        if(response.code() == 401){
            ApiErrorHandler.applyElsaVoSync(true)
        }
        // The parse message is cut to 85 characters and the request path to 100 before logging.
        AnalyticsEvent(
            "api_contract_breach_error",
            arrayOf(
                "ErrorResponse: ${e.message?.take(85)}",
                response.raw().request.url.encodedPath.take(100),
                AppPreferences.getResId()
            )
        ).log()

        // Copies the message, stack trace and cause of the parse exception into a new one before
        // logging.
        val exception: Throwable = JsonSyntaxException(e.message.toString()).apply {
            stackTrace = e.stackTrace
            initCause(e.cause)
        }
        l0.J(TAG, "Error occured", exception)
        return Result.failure(ServerException(errorMessage, null, response.code()))
    }

    mErrorResponse?.message?.let {
        errorMessage = it
    }

    // Error codes from the parsed body take precedence; a 401 gets applyElsaVoSync(true) here
    // only when the code matches none of the listed cases.
    when (mErrorResponse?.code) {
        1008 -> ApiErrorHandler.applyElsaVoSync(true)
        955, 950, 954 -> {
            // Passes true only when the body has no displayData, then cancels all queued and
            // running calls on both clients; a failure there is logged, not rethrown.
            ApiErrorHandler.applyElsaVoSync(mErrorResponse?.displayData == null)
            try {
                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }
        }
        // Stops the socket service and clears the config preferences.
        1020, 715 -> {
            ApiErrorHandler.stopSocketServiceFromApp()
            ConfigManager.clearPreferences()
        }
        else -> if (response.code() == 401) {
            ApiErrorHandler.applyElsaVoSync(true)
        }
    }

    // If the API has provided displayData, and shows it.
    mErrorResponse?.displayData?.let {
        ApiErrorHandler.setBlockingError(it)
        // Returns early, so the 401 check below runs only when displayData is absent.
        return Result.failure(ServerException(errorMessage, mErrorResponse, response.code()))
    }

    // Only if the backend hasn't provided displayData do we force the 401 error.
    if (response.code() == 401) {
        ApiErrorHandler.applyElsaVoSync(true)
    }

    return Result.failure(ServerException(errorMessage, mErrorResponse, response.code()))
}
