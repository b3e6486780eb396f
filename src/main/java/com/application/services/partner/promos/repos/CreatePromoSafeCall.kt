/*
 * Sends the create-promo request built from the Bundle and turns every outcome into a Result,
 * updating shared app state along the way. The raw response first goes to baseRepo for token and
 * server-time bookkeeping. The blocking error from baseRepo is then republished through
 * ApiErrorHandler. A successful response returns its body. A failed one is parsed as
 * ErrorResponse, dispatched by code, and wrapped in a ServerException.
 */
package com.application.services.partner.promos.repos

import android.os.Bundle

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.promos.models.network.CreatePromoResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2 as CommonUtils
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PreferenceUtils
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class CreatePromoSafeCall(
    private val baseRepo: BaseRepo,
    private val promosRepo: PromosRepository,
    private val bundle: Bundle
) {
    suspend operator fun invoke(): Result<CreatePromoResponse> {
        val repo = baseRepo
        return try {
            val response = promosRepo.api.createPromo(CommonUtils.bundleToHashMap(bundle))
            repo.saveAuthToken(response)
            repo.updateServerTimeOffset(response)
            val data = repo.getBlockingErrorData()
            val title = data?.title
            // A blocking error is republished only when its title has visible text; a null or
            // blank title such as "  " clears it by passing null.
            val activeBlockingError = if (data != null && title != null) {
                val titleBlank = title.isBlank()
                val isVisible = !titleBlank
                if (isVisible) data else null
            } else null
            ApiErrorHandler.setBlockingError(activeBlockingError)
            if (response.isSuccessful) {
                // An empty body is only accepted when the expected type is Unit
                return Result.success(response.body() ?: (Unit as CreatePromoResponse))
            }
            // This starts as the repo's default message and is replaced only by a non-null message
            // from the parsed error body.
            var errMessage: String = repo.getErrorMessage()
            var errorData: ErrorResponse? = null
            try {
                val errorBody = response.errorBody()
                var displayDataShown = false
                if (errorBody != null) {
                    val token = object : TypeToken<ErrorResponse>() { }.type
                    val err = MerchantApp.getGson()
                        .fromJson<ErrorResponse?>(errorBody.charStream(), token)
                    errorData = err
                    err?.message?.let { errMessage = it }

                    // Only the listed codes get special handling; any other code, or a null one,
                    // falls through to the 401 check.
                    when (errorData?.code) {
                        1008 -> {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }

                        950, 954, 955 -> {
                            // Here the flag is true only when the error carries no display data.
                            ApiErrorHandler.applyElsaVoSync(errorData?.displayData == null)
                            try {
                                val clientType = "Zomato-Android-Merchant"
                                // All calls on both clients are cancelled; a failure here is only
                                // logged and does not end the error handling.
                                NetworkClientFactory.getPinningClient(clientType).dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient(clientType).dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        715, 1020 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            PreferenceUtils.clearPreferences()
                        }

                        else -> {
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    }
                    // Display data from the error body replaces the blocking error that was set
                    // before the success check.
                    val errDisplayData = errorData?.displayData
                    if (errDisplayData != null) {
                        ApiErrorHandler.setBlockingError(errDisplayData)
                        displayDataShown = true
                    }
                }
                // This covers a 401 response whose body was null or carried no display data.
                if (!displayDataShown && response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // A body that is not valid ErrorResponse JSON still gets the 401 handling and
                // keeps the default message.
                if (response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                val message = e.message
                val url = response.raw().request.url.toString()
                // The parse message is cut to 85 characters and the URL to 100, so a 250-character
                // URL is sent as its first 100.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${message?.take(85)}",
                        if (url.length >= 100) url.take(100) else url,
                        AppPreferences2.getResId(),
                    ),
                ).send()
                val logTag = repo.TAG
                // The exception is rebuilt from the message alone, keeping the original stack
                // trace and cause.
                val jsonException = JsonSyntaxException(message.toString()).also {
                    it.stackTrace = e.stackTrace
                    it.initCause(e.cause)
                }
                l0.J(logTag, "Error occured", jsonException)
            }
            // Every non-successful response reaches this point, even when parsing failed, and
            // carries its HTTP status.
            Result.failure(ServerException(errMessage, errorData, response.code()))
        } catch (ex: Throwable) {
            // Connectivity failures pass through unchanged so callers can tell them apart;
            // cancellation is rethrown; anything else becomes an IOException with the default message.
            if (ex is CancellationException) throw ex
            if (ex is NoConnectivityException) {
                Result.failure(ex)
            } else {
                ex.printStackTrace()
                Result.failure(IOException(repo.getErrorMessage(), ex))
            }
        }
    }
}
