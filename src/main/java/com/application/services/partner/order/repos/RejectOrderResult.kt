/*
 * Calls the reject-order endpoint and turns the outcome into a Result. Every response first
 * updates shared state through BaseRepo and SettingsManager, whether or not it succeeded. Failed
 * HTTP responses go to failedResponse, which reads the error body and can change app-wide state
 * based on the error code it finds.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.OrderStatusUpdateResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

// Rejects an order and maps the API response to a Result, handling the error body on failure

internal suspend fun rejectOrderResult(
    errorRepo: BaseRepo, ordersApi: OrdersAPI, map: Map<String, String>
): Result<OrderStatusUpdateResponse?> {
    // Exceptions thrown anywhere in this block, including by the state updates below, end up as a
    // failed Result.
    return try {
        val response = ordersApi.rejectOrder(map)
        BaseRepo.updateServerTimeOffset(response)
        BaseRepo.saveAuthToken(response)
        // A blocking error with a null or blank title is cleared by storing null instead.
        SettingsManager.setBlockingError(BaseRepo.getBlockingErrorData()?.let {
            if (it.title.isNullOrBlank()) null else it
        })
        if (response.isSuccessful) {
            // An empty body is reported as null
            @Suppress("UNCHECKED_CAST")
            Result.success(response.body()) as Result<OrderStatusUpdateResponse?>
        }
        else failedResponse(errorRepo, response)
    } catch (throwable: Throwable) {
        // Connectivity failures are passed on unchanged. Any other throwable is wrapped in an
        // IOException that carries the generic error message and keeps the throwable as its cause.
        if (throwable is NoConnectivityException) Result.failure(throwable)
        else {
            throwable.printStackTrace()
            Result.failure(
                IOException(
                    BaseRepo.getErrorMessage(), throwable
                )
            )
        }
    }
}

/**
 * Builds a failed Result from a non-successful response and applies the side effects that the
 * error code calls for.
 */
private suspend fun failedResponse(
    errorRepo: BaseRepo,
    response: Response<OrderStatusUpdateResponse>
): Result<OrderStatusUpdateResponse?> {
    // Starts as the generic message and is replaced only if the parsed body has its own message.
    var exceptionMessage = BaseRepo.getErrorMessage()
    var errorData: ErrorResponse? = null
    // When there is no error body, only the 401 check at the end of this chain runs.
    response.errorBody()?.also {
        errorData =
            try {
                MerchantApp.getGson().fromJson(
                    it.charStream(), ErrorResponseTypeToken().type
                )
            } catch (e: JsonSyntaxException) {
                if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                // The event keeps at most 85 characters of the parse message and at most 100 of
                // the URL, so a 150-character URL is sent as its first 100.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    "ErrorResponse: ${e.message?.take(85)}",
                    response.raw().request.url.toString().let { url ->
                        if (url.length >= 100) url.take(100) else url
                    }, PartnerSettings.getResId()
                ).send()
                l0.J(
                    errorRepo.TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    })
                // Returns early from failedResponse with null error data, which skips the code
                // handling and the blocking-error update below.
                return Result.failure(
                    ServerException(
                        exceptionMessage,
                        null,
                        response.code()
                    )
                )
            }
        errorData?.message?.let {
            exceptionMessage = it
        }

        when (errorData?.code) {
            1008 -> SettingsManager.applyElsaVoSync(
                true
            )

            955, 950, 954 -> {
                // Passes true only when the error carries no display data.
                SettingsManager.applyElsaVoSync(errorData?.displayData == null)
                // Cancels every queued and running call on both clients. A failure here is logged
                // and then ignored.
                try {
                    val client =
                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                    client.dispatcher.cancelAll()
                    val client1 =
                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                    client1.dispatcher.cancelAll()
                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                }
            }

            1020, 715 -> {
                SettingsManager.stopSocketServiceFromApp()
                ConfigManager.clearPreferences()
            }

            else -> {
                // For unlisted or missing codes, only a 401 status has an effect.
                if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
            }
        }

        errorData?.displayData?.let { error ->
            SettingsManager.setBlockingError(error)
        }
    } ?: run {
        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
    }
    // The failure carries the final message, the parsed error (which may be null) and the HTTP
    // status code.
    return Result.failure(ServerException(exceptionMessage, errorData, response.code()))
}
