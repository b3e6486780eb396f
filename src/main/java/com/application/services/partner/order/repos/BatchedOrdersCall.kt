/*
 * Fetches batched orders for one restaurant id and turns the HTTP outcome into a Result. Each
 * response first refreshes the auth token, the server time offset and the app-wide blocking error.
 * A failed response has its error body parsed, so server error codes can drive AppStateManager and
 * session actions before a ServerException is returned. Thrown errors also become failures, and a
 * NoConnectivityException is passed through unchanged.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.AppStateManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.orders.OrdersGetAllResponse
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.SessionUtils
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

suspend fun batchedOrdersCall(repo: NewOrdersRepo, baseRepo: BaseRepo, resId: String, states: Set<String>?, bool: Boolean?): Result<OrdersGetAllResponse> {
    return try {
        // Null states send an empty string, and states a and b send "a,b".
        var resp: Response<OrdersGetAllResponse> = repo.networkDataSource.getBatchedOrders(resId, (states ?: emptySet<String>()).joinToString(","), bool)
        baseRepo.saveAuthToken(resp)
        baseRepo.updateServerTimeOffset(resp)
        var blockingErrorData = BaseRepo.getBlockingErrorData()
        // A blank or missing title counts as no blocking error, so the call below clears any
        // earlier one.
        if (blockingErrorData?.title.isNullOrBlank()) {
            blockingErrorData = null
        }
        AppStateManager.setBlockingError(blockingErrorData)
        if (resp.isSuccessful) {
            // An empty body falls back to Unit, as the generic call does
            @Suppress("CAST_NEVER_SUCCEEDS")
            return Result.success(resp.body() ?: Unit as OrdersGetAllResponse)
        }
        var string = BaseRepo.getErrorMessage()
        var errorResponse: ErrorResponse? = null
        try {
            var blockingErrorShown = false
            val errorBody = resp.errorBody()
            if (errorBody != null) {
                errorResponse = MerchantApp.gson.fromJson(errorBody.charStream(), ErrorResponseTypeToken().type) as ErrorResponse?
                val x = errorResponse?.message
                if ((x != null)) {
                    string = x
                }
                // 1008 always sets ElsaVo sync, while 955, 950 and 954 set it only without display
                // data and then cancel all calls on both clients. 1020 and 715 revoke access, and
                // other codes act only on HTTP 401.
                when (errorResponse?.code) {
                    1008 -> AppStateManager.applyElsaVoSync(true)
                    955, 950, 954 -> {
                        AppStateManager.applyElsaVoSync(errorResponse?.displayData == null)
                        try {
                            // A failure while cancelling goes to l0.J and does not stop the error
                            // handling.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    1020, 715 -> {
                        AppStateManager.onAccessRevoked()
                        SessionUtils.reset()
                    }
                    else -> if (resp.code() == 401) {
                        AppStateManager.applyElsaVoSync(true)
                    }
                }
                // Display data from the body replaces the blocking error set above.
                val displayData = errorResponse?.displayData
                if (displayData != null) {
                    AppStateManager.setBlockingError(displayData)
                    blockingErrorShown = true
                }
            }
            // This is also reached when the error body is absent, so a bare 401 still sets ElsaVo
            // sync.
            if (!blockingErrorShown && resp.code() == 401) {
                AppStateManager.applyElsaVoSync(true)
            }
        } catch (e: JsonSyntaxException) {
            if (resp.code() == 401) {
                AppStateManager.applyElsaVoSync(true)
            }
            // Report error bodies that do not match the expected contract
            val message = "ErrorResponse: " + e.message?.take(85)
            // The URL is capped at 100 characters, so a 150-character URL reports its first 100.
            val url = resp.raw().request.url.toString()
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(message, if (url.length >= 100) url.take(100) else url, PartnerSettings.getResId())
            ).send()
            val tag = baseRepo.TAG
            l0.J(tag, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                stackTrace = e.stackTrace
                initCause(e.cause)
            })
        }
        // errorResponse is null here when the body was absent or malformed.
        return Result.failure(ServerException(string, errorResponse as ErrorResponse?, resp.code()))
    } catch (e: Throwable) {
        // A missing connection is returned as is, and any other throwable becomes an IOException
        // with the generic message.
        if (e is NoConnectivityException) {
            return Result.failure(e)
        }
        e.printStackTrace()
        return Result.failure(IOException(BaseRepo.getErrorMessage(), e))
    }
}
