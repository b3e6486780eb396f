/*
 * Fetches open-issue order ids through the orders repo's network data source and wraps the outcome
 * in a Result. Once a response arrives, the base repo's server time offset, auth token and
 * blocking error state are updated before the status is checked. A successful response yields its
 * body. An error response has its body parsed as ErrorResponse, whose code drives session and
 * connection side effects through SettingsManager, and then becomes a ServerException.
 * Connectivity failures pass through unchanged, and other throwables become an IOException
 * carrying the repo's generic error message.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.order.GetAllCustomerIssuesResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

internal suspend fun openIssueOrderIdsSafeCall(
    initialRepo: BaseRepo,
    ordersRepo: NewOrdersRepo,
    queryParams: Map<String, String>
): Result<Any> {
    val response: Response<GetAllCustomerIssuesResponse>
    try {
        response = ordersRepo.networkDataSource.getOpenIssueOrderIds(queryParams)
        initialRepo.updateServerTimeOffset(response)
        initialRepo.saveAuthToken(response)
        val displayData = initialRepo.getBlockingErrorData()
        // Blocking error data whose title is null or blank clears the blocking error instead of
        // being shown.
        SettingsManager.setBlockingError(if (displayData?.title
                .isNullOrBlank()
        ) null else displayData)
    } catch (ex: Throwable) {
        // NoConnectivityException is returned unwrapped; every other throwable, including one from
        // the bookkeeping calls above, is wrapped in an IOException.
        if (ex is NoConnectivityException) {
            return Result.failure(ex)
        } else {
            ex.printStackTrace()
            return Result.failure(IOException(initialRepo.getErrorMessage(), ex))
        }
    }
    return if (response.isSuccessful) {
        // A missing body is reported as Unit
        Result.success(response.body() ?: Unit)
    } else {
        var errorResponse: ErrorResponse? = null
        // Starts as the generic message and is replaced only when the parsed error body carries a
        // non-null message.
        var errorMsg: String = initialRepo.getErrorMessage()
        try {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                errorResponse = MerchantApp.gson.fromJson(
                    errorBody.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type
                ) as ErrorResponse?
                errorResponse?.getMessage()?.let { errorMsg = it }
                // A null error response maps to code 0, which falls to the else branch. For
                // example, code 955 with display data calls applyElsaVoSync(false) and cancels
                // every queued and running call on both clients' dispatchers.
                when (errorResponse?.getCode() ?: 0) {
                    1008 -> SettingsManager.applyElsaVoSync(true)
                    955, 950, 954 -> {
                        SettingsManager.applyElsaVoSync(errorResponse?.getDisplayData() == null)
                        try {
                            // A dispatcher failure is only logged, so the ServerException is still
                            // returned.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (ex: Exception) {
                            l0.J("MerchantLogger", "Error occured", ex)
                        }
                    }
                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    else -> {
                        if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                }
                // Display data from the error body is set as the blocking error whatever the code
                // was.
                val shownDisplayData = errorResponse?.getDisplayData()?.also { data ->
                    SettingsManager.setBlockingError(data)
                }
                // Covers a 401 whose parsed code matched one of the listed cases and that came
                // back without display data.
                if (shownDisplayData == null && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } else if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            Result.failure(ServerException(errorMsg, errorResponse, response.code()))
        } catch (ex: JsonSyntaxException) {
            // A malformed error body still gets the 401 handling, while errorResponse stays null
            // and errorMsg stays generic.
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            // Report that the error body did not match the expected contract
            try {
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + ex.message?.take(85),
                        response.raw().request.url.toString()
                            .let {
                                if (it.length >= 100) it.take(100) else it
                            },
                        PartnerSettings.resId
                    )
                ).send()
                l0.J(
                    initialRepo.TAG,
                    "Error occured",
                    JsonSyntaxException(ex.message.toString()).apply {
                        // The logged copy keeps the original stack trace and cause but carries the
                        // message as a plain string.
                        stackTrace = ex.stackTrace
                        initCause(ex.cause)
                    })
            } catch (ex: Throwable) {
                // If sending the event or logging fails, that failure is returned instead of the
                // ServerException below.
                if (ex is NoConnectivityException) {
                    return Result.failure(ex)
                } else {
                    ex.printStackTrace()
                    return Result.failure(IOException(initialRepo.getErrorMessage(), ex))
                }
            }
            Result.failure(ServerException(errorMsg, errorResponse, response.code()))
        } catch (ex: Throwable) {
            // Any other failure while handling the error body, such as from charStream or the
            // settings calls, is converted in the same way as a request failure.
            if (ex is NoConnectivityException) {
                return Result.failure(ex)
            } else {
                ex.printStackTrace()
                return Result.failure(IOException(initialRepo.getErrorMessage(), ex))
            }
        }
    }
}
