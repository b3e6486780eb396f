/*
 * Submits the first rider's rating for an order through the repository's network source and
 * returns the outcome as a Result. Every HTTP response, successful or not, first updates the
 * server time offset, the auth token and the blocking error state. On a failed response, the error
 * body is parsed into ErrorResponse: its message replaces the default text, and its code selects
 * side effects on SettingsManager, the network clients or stored preferences. Thrown errors also
 * become failures, with connectivity errors kept apart from the rest.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.RiderRatingSubmitData
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.OrderStatusUpdateResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun NewOrdersRepo.rateRider(item: OrderItem): Result<OrderStatusUpdateResponse?> {
    return try {
        // When riderDetails is null or empty, rating is null and the request is still sent with
        // just the order id.
        val rating = item.riderDetails?.firstOrNull()?.riderRatingData

        val response =
            networkDataSource.rateRider(
                RiderRatingSubmitData(item.id, rating)
            )
        updateServerTimeOffset(response)
        saveAuthToken(response)
        // The blocking error is set to null unless getBlockingErrorData returns one with a
        // non-blank title, so a blank or missing title clears any earlier error.
        SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { it.title?.isNotBlank() ?: false })
        if (response.isSuccessful) {
            Result.success(response.body())
        } else {
            // msg starts as the repository's errorMessage and changes only if the parsed body
            // carries a message.
            var msg: String? = errorMessage
            var errorResponse: ErrorResponse? = null
            try {
                response.errorBody()?.let {
                    errorResponse = MerchantApp.getInstance().getGson().fromJson(
                        it.charStream(),
                        object : TypeToken<ErrorResponse?>() {
                        }.type
                    )
                    errorResponse?.message?.let { msg = it }
                    // Codes are matched by value; any other code, including a null one, falls
                    // through to a check of the HTTP status for 401.
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.setElsaVoMode(true)

                        955, 950, 954 -> {
                            // The mode is set true only when the error has no displayData;
                            // otherwise that displayData becomes the blocking error a few lines
                            // below.
                            SettingsManager.setElsaVoMode(errorResponse?.displayData == null)
                            // Drop every pending request on both network clients
                            try {
                                // Any exception while cancelling is caught, so the rest of the
                                // error handling still runs.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                                    .dispatcher
                                    .cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                                    .dispatcher
                                    .cancelAll()
                            } catch (exception: Exception) {
                                l0.J("MerchantLogger", "Error occured", exception)
                            }
                        }

                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> if (response.code() == 401)
                            SettingsManager.setElsaVoMode(true)
                    }
                    errorResponse?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                    }
                    // Unit gives let a non-null result, so the run branch runs only when there is
                    // no error body at all.
                    Unit
                } ?: run {
                    if (response.code() == 401)
                        SettingsManager.setElsaVoMode(true)
                }
            } catch (e: JsonSyntaxException) {
                // A malformed body still gets the 401 handling, and msg keeps the default
                // errorMessage.
                if (response.code() == 401)
                    SettingsManager.setElsaVoMode(true)
                // The parse error message is cut to 85 characters and the request URL to 100
                // before tracking.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.toString().take(100),
                        PartnerSettings.getResId()
                    )
                ).track()
                // A new JsonSyntaxException is logged, carrying the original message, stack trace
                // and cause.
                l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                })
            }
            // errorResponse stays null when the body was absent or could not be parsed.
            Result.failure(ServerException(msg ?: errorMessage, errorResponse, response.code()))
        }

    } catch (e: Throwable) {
        // NoConnectivityException is returned unchanged so callers can tell it apart; any other
        // throwable is wrapped in an IOException with errorMessage.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(errorMessage, e))
        }
    }
}
