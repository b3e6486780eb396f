/*
 * Fetches one order through ordersApi and turns the outcome into a Result, so no exception
 * escapes. Each response first refreshes the auth token and server time offset and resets the
 * blocking error, and a success returns the body. A failed response's error body is parsed with
 * Gson into ErrorResponse. Its message replaces the default text, and its code picks side effects
 * on SettingsManager, the HTTP clients or stored preferences. Thrown errors become an IOException,
 * except NoConnectivityException, which passes through unchanged.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.orders.OrdersGetAllResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.LoggerUtils as ViewBindings
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * The receiver supplies ordersApi and the helpers. A null previousExtendedOrderStates is sent as
 * an empty string, and setOf("A", "B") is sent as "A,B".
 */
private suspend fun NewOrdersRepo.getOrderSafe(
    orderId: String,
    previousExtendedOrderStates: Set<String?>?,
    previousSchem: Boolean?
): Result<OrdersGetAllResponse> {
    return try {
        val orderResponse =
            ordersApi.getOrder(orderId, previousExtendedOrderStates.orEmpty().joinToString(","),previousSchem)

        // These are called for every response, error responses included, before the status is
        // checked.
        saveAuthToken(orderResponse)
        updateServerTimeOffset(orderResponse)

        val errorData = getBlockingErrorData()
        // A blocking error whose title is null or blank is stored as null, which clears any
        // earlier one. The error body's displayData may replace it further down.
        SettingsManager.setBlockingError(errorData.takeIf { !it?.title.isNullOrBlank() })
        if (orderResponse.isSuccessful) {
            // No body: the failed cast is reported as an IOException below
            return Result.success(orderResponse.body() ?: Unit as OrdersGetAllResponse)
        }

        // This is the fallback message for the failure, replaced when the parsed error body has a
        // message.
        var default = getErrorMessage()
        // This stays null when there is no error body or parsing throws, and it reaches
        // ServerException as it is.
        var serverResponse: ErrorResponse? = null

        orderResponse.errorBody()?.let { responseErrorBody ->
            try {
                serverResponse = MerchantApp.getInstance()
                    .gson
                    .fromJson<ErrorResponse>(
                        responseErrorBody.charStream(),
                        object : com.google.gson.reflect.TypeToken<ErrorResponse>() {}.type
                    )

                val responseMessage = serverResponse?.message
                responseMessage?.let { message ->
                    default = message
                }

                // The server's code picks the reaction. The HTTP 401 check runs only when the code
                // is missing or matches none of the listed values.
                when (serverResponse?.code) {
                    1008 -> {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    955,
                    950,
                    954 -> {
                        // For codes 955, 950 and 954 the flag is true only when no displayData
                        // came back. After that, all queued and running calls on both the pinning
                        // and non-pinning clients are cancelled.
                        SettingsManager.applyElsaVoSync(serverResponse?.displayData == null)
                        try {
                             NetworkClientFactory
                                .getPinningClient(
                                    "Zomato-Android-Merchant"
                                ).dispatcher.cancelAll()
                             NetworkClientFactory
                                .getNonPinningClient(
                                    "Zomato-Android-Merchant"
                                ).dispatcher.cancelAll()
                        } catch ( exception: Exception) {
                            // A failure while cancelling is only logged, so the ServerException is
                            // still returned.
                            ViewBindings.logError("MerchantLogger", "Error occured", exception)
                        }
                    }
                    1020,
                    715 -> {
                        // Codes 1020 and 715 stop the socket service and clear stored preferences
                        // before the failure is returned.
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    null -> {
                        // Handle null code case
                        if (orderResponse.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                    else -> {
                        // Handle other error codes
                        if (orderResponse.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                }

                serverResponse?.displayData?.let {
                    SettingsManager.setBlockingError(it)
                }
            } catch (e: com.google.gson.JsonSyntaxException) {
                // Handle JSON parsing error
                if (orderResponse.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // An error body that is not valid ErrorResponse JSON is reported with the parser
                // message cut to 85 characters, the request URL cut to 100, and
                // PartnerSettings.getResId(). For example, a 150-character URL is sent as its
                // first 100.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        orderResponse.raw().request.url.toString()
                            .let { url -> if (url.length >= 100) url.take(100) else url },
                        PartnerSettings.getResId()
                    )
                ).send()

                // The new JsonSyntaxException copies the original message, stack trace and cause.
                ViewBindings.logError(
                    TAG,
                    "Error occured",
                    JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    }
                )
            }
        } ?: run {
            // No error body, or no display data in it
            if (orderResponse.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
        }

        // This is reached for every non-successful response. For example, HTTP 500 with message
        // "Busy" gives ServerException("Busy", parsed response, 500).
        Result.failure(
            ServerException(
                default,
                serverResponse,
                orderResponse.code()
            )
        )
    } catch (e: Throwable) {
        // NoConnectivityException is returned unwrapped, keeping its type. Any other throwable is
        // wrapped in an IOException with the default message.
        if (e is NoConnectivityException)
            return Result.failure(e)
        e.printStackTrace()
        val defaultMessage = getErrorMessage()
        Result.failure(IOException(defaultMessage, e))
    }
}
