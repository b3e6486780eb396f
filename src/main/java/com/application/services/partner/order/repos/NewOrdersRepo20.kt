/*
 * Submits a REJECTED merchant response to a cancel request for one order item and turns the
 * outcome into a Result. The network call runs inside runCatching, and on any response it first
 * updates server time offset, auth token and blocking error through the shared BaseRepo. fold then
 * splits the paths: a successful response yields its body. An error response is parsed into
 * ErrorResponse, may trigger logout, client cancellation or preference clearing, and ends as a
 * ServerException failure. A thrown exception becomes a failure through failure, unless it is a
 * coroutine cancellation.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.data.model.MerchantResponseSubmitData
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.OrderStatusUpdateResponse
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.SettingsManager
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds the repos and the item for a single rejection; invoke is the only entry point and is
 * called on an instance as a function.
 */
class NewOrdersRepo20(
    private val repo: BaseRepo, private val ordersRepo: NewOrdersRepo, private val item: OrderItem
) {
    suspend operator fun invoke(): Result<OrderStatusUpdateResponse> {
        return runCatching {
            ordersRepo.networkDataSource.submitMerchantResponseForCancelRequest(
                MerchantResponseSubmitData("REJECTED", item.id)
            ).apply {
                // These steps run on every response, successful or not, before fold looks at the
                // status.
                repo.updateServerTimeOffset(this)
                repo.saveAuthToken(this)
                SettingsManager.setBlockingError(
                    repo.getBlockingErrorData().run {
                        // Blocking error data with a null or blank title is passed on as null
                        // rather than as data.
                        if (this?.title.isNullOrBlank()) null else this
                    }
                )
            }
        }.fold({
            // A return here leaves invoke itself because fold is inline; anything thrown while
            // handling the response reaches the outer catch and becomes a failure.
            try {
                // A successful response without a body falls back to Unit, which fails the cast
                if (it.isSuccessful) return Result.success(it.body() ?: Unit as OrderStatusUpdateResponse)

                // Starts from the repo's generic text and is replaced only when the parsed error
                // body carries a non-null message.
                var errorMessage = repo.getErrorMessage()
                var errorResponse: ErrorResponse? = null
                try {
                    var blockingErrorShown = false
                    it.errorBody()?.let { errorBody ->
                        errorResponse = MerchantApp.getGson().fromJson(
                            errorBody.charStream(),
                            object : TypeToken<ErrorResponse>() {}.type
                        )
                        errorResponse?.message?.let { message ->
                            errorMessage = message
                        }

                        // The body's code is checked first; an HTTP 401 matters in this branch
                        // only when that code matches none of the listed values.
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.logout(true)
                            955, 950, 954 -> {
                                // The argument is true only when the error body has no display
                                // data.
                                SettingsManager.logout(errorResponse?.errorDisplayData == null)
                                try {
                                    // Both clients cancel their queued and running calls; an
                                    // exception here is logged and the error path continues.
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
                            else -> if (it.code() == 401) SettingsManager.logout(true)
                        }

                        errorResponse?.errorDisplayData?.let { errorData ->
                            SettingsManager.setBlockingError(errorData)
                            blockingErrorShown = true
                        }
                    }
                    // Covers a 401 whose error body is null or has no display data, so logout
                    // still happens.
                    if (!blockingErrorShown && it.code() == 401) SettingsManager.logout(true)
                } catch (exception: JsonSyntaxException) {
                    // fromJson threw, so errorResponse stays null and errorMessage keeps whatever
                    // was set before, but a 401 still logs out.
                    if (it.code() == 401) SettingsManager.logout(true)
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        "ErrorResponse: ${exception.message?.take(85)}",
                        it.raw().request.url.toString().run {
                            // Caps the URL at 100 characters: a 150-character URL becomes its
                            // first 100, and a 60-character one is sent whole.
                            length.takeIf { it >= 100 }?.let { take(100) } ?: this
                        },
                        PartnerSettings.getResId()
                    ).send()
                    l0.J(
                        repo.TAG, "Error occured", JsonSyntaxException(exception.message.toString()).also {
                            it.stackTrace = exception.stackTrace
                            it.initCause(exception.cause)
                        }
                    )
                }

                return failureServer(errorMessage, errorResponse, it.code())
            } catch (exception: Throwable) {
                return failure(exception)
            }
        }, {
            // Rethrowing keeps coroutine cancellation propagating instead of turning it into a
            // failed Result.
            if (it is CancellationException) throw it
            return failure(it)
        })
    }

    private fun failureServer(
        errorMessage: String, errorResponse: ErrorResponse?, code: Int
    ): Result<OrderStatusUpdateResponse> = Result.failure(
        ServerException(
            errorMessage, errorResponse, code
        )
    )

    private fun failure(
        throwable: Throwable
    ): Result<OrderStatusUpdateResponse> {
        // A NoConnectivityException is returned unchanged; any other throwable is printed and
        // wrapped in an IOException with the generic message, keeping the original as its cause.
        return Result.failure(
            if (throwable is NoConnectivityException) throwable
            else {
                throwable.printStackTrace()
                IOException(repo.getErrorMessage(), throwable)
            }
        )
    }
}
