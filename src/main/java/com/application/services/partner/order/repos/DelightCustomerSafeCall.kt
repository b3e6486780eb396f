/*
 * Posts a delight request for a review through the refund repo's network source. It then records
 * the server time offset, the auth token and any blocking error that has a title, before it looks
 * at the status. A successful response yields its body, or Unit when the body is null. An error
 * response has its body parsed with Gson into an ErrorResponse, whose code and display data drive
 * calls on SettingsManager, ConfigManager and the shared HTTP clients. The failure carries the
 * message, the parsed object and the HTTP status code.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.reviews.DelightCustomerRequest
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * Sends a customer delight message for a review and throws only on cancellation: every other
 * outcome, including network and parse failures, comes back as a kotlin.Result.
 */
suspend fun delightCustomerSafeCall(
    dataRepo: BaseRepo,
    repo: com.application.services.partner.order.repos.OrderRefundRepo,
    reviewId: String,
    customerDelightMsg: String,
    resId: String,
    duration : Any?
): kotlin.Result<Any> {
    try {
        val request =
            DelightCustomerRequest(reviewId, customerDelightMsg, resId, duration.toString())
        val response = repo.networkDataSource.shareDelight(request = request)
        // These three steps run for every response, successful or not, and before the status
        // check.
        BaseRepo.updateServerTimeOffset(response)
        BaseRepo.saveAuthToken(response)
        // A blocking error whose title is null or blank is not passed on; null is passed in its
        // place.
        SettingsManager.setBlockingError(BaseRepo.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })
        return if (response.isSuccessful) {
            val body = response.body() ?: Unit
            kotlin.Result.success(body)
        } else {
            // Keeps the generic message unless the parsed error body carries a non-null message.
            var errMsg: String = BaseRepo.getErrorMessage()
            var erObj: ErrorResponse? = null;
            response.errorBody()?.let {
                MerchantApp.MerchantAppInstance.getInstance()
                val gson = MerchantApp.getGson()
                try {
                    val adapter =
                        gson.fromJson<ErrorResponse>(it.charStream(), object : TypeToken<ErrorResponse>(){}.type)
                    erObj = adapter
                    adapter?.let { it1 -> erObj = it1 }
                    erObj?.let { erObj2 ->
                        erObj2.message?.let { m -> errMsg = m }
                        // The branches match the code inside the parsed body, not the HTTP status;
                        // only the else branch and the fallbacks check for a 401 status.
                        when (erObj2.code) {
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }

                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            // Codes 950, 954 and 955 cancel the calls of both the pinning and non-pinning
                            // clients; a failure there is logged and does not change the returned
                            // result.
                            950, 954, 955 -> {
                                // Passes true only when the error carries no display data.
                                SettingsManager.applyElsaVoSync(erObj2.displayData == null)
                                try {
                                    val config = NetworkClientFactory.getPinningClient(
                                        "Zomato-Android-Merchant"
                                    )
                                    config.dispatcher.cancelAll()
                                    val config2 = NetworkClientFactory.getNonPinningClient(
                                        "Zomato-Android-Merchant"
                                    )
                                    config2.dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J(
                                        "MerchantLogger",
                                        "Error occured",
                                        e
                                    )
                                }
                            }

                            else -> {
                                if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                            }
                        }

                    } ?: kotlin.run {
                        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    }

                    // Display data, when present, replaces the blocking error set before the
                    // status check.
                    if (erObj?.displayData != null) {

                        erObj?.displayData?.let { SettingsManager.setBlockingError(it) }
                    } else {
                        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    }

                } catch (e: JsonSyntaxException) {
                    if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    AnalyticsEvent(
                        "api_contract_breach_error", arrayOf(
                            "ErrorResponse: ${
                                e.message?.take(
                                    85
                                )
                            }",
                            response.raw().request.url.toString().let {
                                // Keeps at most the first 100 characters of the request URL, just
                                // as the parse message keeps at most 85.
                                if (it.length >= 100) it.take(100) else it
                            },
                            PartnerSettings.getResId()
                        )
                    ).send()
                    // Log a copy of the parse error that keeps the original stack trace and cause
                    val tag = dataRepo.TAG
                    // A null parse message becomes the text "null" through toString.
                    val loggedError = JsonSyntaxException(e.message.toString())
                    loggedError.stackTrace = e.stackTrace
                    loggedError.initCause(e.cause)
                    l0.J(
                        tag,
                        "Error occured",
                        loggedError
                    )
                }

            }
            // Covers a 401 with no error body, a case the block above never enters.
            if (response.errorBody() == null && response.code() == 401) SettingsManager.applyElsaVoSync(true)

            // For example, a 403 whose body parses with message "Denied" fails with
            // ServerException("Denied", that object, 403).
            kotlin.Result.failure(ServerException(errMsg, erObj, response.code()))
        }

    } catch (e: Throwable) {
        // Rethrown so that coroutine cancellation propagates and does not become a failed Result.
        if (e is kotlin.coroutines.cancellation.CancellationException) throw e

        // Connectivity failures are returned as they are. Any other throwable, including one
        // raised by the SettingsManager or BaseRepo calls, is wrapped in an IOException with the
        // generic message and the throwable as its cause.
        return if (e is NoConnectivityException) {
            kotlin.Result.failure(e)
        } else {
            e.printStackTrace()
            kotlin.Result.failure(IOException(BaseRepo.getErrorMessage(), e))
        }
    }
}
