/*
 * Submits an "ACCEPTED" merchant response to one order's cancel request through NewOrdersRepo's
 * network data source, then turns the HTTP reply into a Result. BaseRepo and SettingsManager first
 * take the server time offset, the auth token and the blocking error from every reply, and only
 * then is success checked. On failure, the error body is parsed with the app's Gson into an
 * ErrorResponse. Its code picks side effects on SettingsManager, the shared HTTP clients or
 * ConfigManager. Malformed JSON goes to reportContractBreach. The scope argument is never read.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.MerchantResponseSubmitData
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.repos.BaseRepo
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Accepts a pending cancel request for one order and maps the server reply to a Result; failures
 * never escape as exceptions, only coroutine cancellation does.
 */
class NewOrdersRepo19(private val repo: BaseRepo, private val newOrdersRepo: NewOrdersRepo, private val item: OrderItem) {
    @JvmName("invoke")
    suspend operator fun invoke(scope: CoroutineScope): Result<OrderStatusUpdateResponse?> {
        try {
            // initialize
            var errorMessage: String? = null
            var errorResponse: ErrorResponse? = null
            var response: Response<OrderStatusUpdateResponse>

            // The order id comes from the item given to the constructor, so each instance answers
            // the cancel request for exactly one order.
            val requestBody = MerchantResponseSubmitData("ACCEPTED", item.id)

            response = newOrdersRepo.networkDataSource.submitMerchantResponseForCancelRequest(requestBody)

            // These steps run before the success check, so the token and clock offset are
            // refreshed even from error replies.
            repo.updateServerTimeOffset(response)
            repo.saveAuthToken(response)
            // blocking error data is only shown when it has a title
            SettingsManager.setBlockingError(repo.getBlockingErrorData()?.takeIf {
                !(it.title.isNullOrBlank())
            })

            if (response.isSuccessful) {
                // A successful reply with an empty body is reported as a null success.
                return Result.success(response.body())
            }

            // This is a fallback message; it is replaced only when the parsed body has a non-null
            // message.
            errorMessage = repo.getErrorMessage()
            try {
                response.errorBody().let {
                    if(it != null) {
                        // The body is read through charStream, which consumes it, so it can be
                        // parsed only once here.
                        errorResponse = MerchantApp.MerchantAppInstance.getInstance().gson.fromJson(it.charStream(), object : TypeToken<ErrorResponse?>() {}.type)
                        errorResponse?.getMessage()?.let { errorMessage = it }
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)
                            955, 950, 954 -> {
                                // This passes true only when the error has no display data; for
                                // example, code 950 without displayData gives true.
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                try {
                                    // All queued and running calls on both clients are cancelled;
                                    // any exception is logged and ignored, so the failure result
                                    // is still returned.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            else -> {
                                // For unlisted codes, including a null code, an HTTP 401 on its
                                // own triggers applyElsaVoSync(true).
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }
                    }
                }

                // Display data from the error body replaces the blocking error set earlier from
                // repo data.
                val displayData = errorResponse?.displayData
                if (displayData != null) {
                    SettingsManager.setBlockingError(displayData)
                } else if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // Only JSON parse errors are caught here; anything else reaches the outer catch.
                reportContractBreach(e, response)
            }

            // The exception keeps the HTTP status, e.g. 401, and the parsed body, which is null
            // when there was no error body or parsing failed.
            return Result.failure(ServerException(errorMessage ?: repo.getErrorMessage(), errorResponse, response.code()))
        }catch (e: Throwable) {
            // Cancellation is rethrown; connectivity errors pass through as they are; anything
            // else is wrapped in an IOException carrying the repo's error message.
            if (e is CancellationException) throw e
            return if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                Result.failure(IOException(repo.getErrorMessage(), e))
            }
        }
    }

    /**
     * Repeats the 401 handling skipped by the failed parse, sends an analytics event and logs a
     * rebuilt copy of the exception.
     */
    private fun reportContractBreach(e: JsonSyntaxException, response: Response<OrderStatusUpdateResponse>) {
        if (response.code() == 401) {
            SettingsManager.applyElsaVoSync(true)
        }
        // The message is cut to 85 characters and the request path to 100, followed by
        // PartnerSettings.getResId().
        AnalyticsEvent(
            "api_contract_breach_error",
            arrayOf(
                "ErrorResponse: " + e.message?.take(85),
                response.raw().request.url.encodedPath.take(100),
                PartnerSettings.getResId(),
            ),
        ).send()
        // The copy keeps the original message, stack trace and cause.
        val jSE = JsonSyntaxException(e.message.toString())
        jSE.stackTrace = e.stackTrace
        jSE.initCause(e.cause)
        l0.J(repo.TAG, "Error occured", jSE)
    }
}
