/*
 * Fetches tax invoice HTML for a restaurant id through the repo's network data source and wraps
 * the outcome in a Result. Every response first updates the saved auth token, the server time
 * offset and the blocking error state, and a successful response then returns its body. On failure
 * the error body is parsed as ErrorResponse, and its code together with the HTTP status selects
 * session side effects. A ServerException then carries the message, the parsed error and the
 * status. Thrown exceptions also become failures, with NoConnectivityException kept as is and
 * others wrapped in IOException.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.TaxInvoiceResponse
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException

internal suspend fun BaseRepo.taxInvoiceHtmlCall(repo: NewOrdersRepo, resId: String): Result<TaxInvoiceResponse> {
    val response: Response<TaxInvoiceResponse>
    try {
        response = repo.networkDataSource.getTaxInvoiceHtml(resId)
        BaseRepo.saveAuthToken(response)
        BaseRepo.updateServerTimeOffset(response)
        // takeUnless yields null for a null or blank title, so setBlockingError receives null
        // instead of an error with an empty title.
        SettingsManager.setBlockingError(BaseRepo.blockingErrorData?.takeUnless { it.title.isNullOrBlank() })

        if (response.isSuccessful) {
            return Result.success(response.body() ?: Unit as TaxInvoiceResponse)
        }

        // Starts as the generic message and is replaced only when the parsed error body has a
        // non-null message.
        var ermsg: String = BaseRepo.getErrorMessage()
        var errorResponse: ErrorResponse? = null
        val errorBody = response.errorBody()
        if (errorBody == null) {
            // Without an error body, only an HTTP 401 status has a side effect.
            if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
        } else {
            try {
                MerchantApp.getGson()
                MerchantApp.getGson().fromJson<ErrorResponse?>(
                    errorBody.charStream(), object : TypeToken<ErrorResponse>() {}.type
                ).also {
                    errorResponse = it
                    it?.message?.let { message -> ermsg = message }
                }

                // The parsed code picks the action; with no parsed code or any unlisted code, a
                // 401 status still calls applyElsaVoSync(true).
                when (errorResponse?.code) {
                    1008 -> SettingsManager.applyElsaVoSync(true)
                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    955, 950, 954 -> {
                        // isLogoutCall is true only when the error carries no displayData.
                        SettingsManager.applyElsaVoSync(isLogoutCall = errorResponse?.displayData == null)

                        // Cancel pending requests on both network clients
                        try {
                            // Both clients are cancelled in one try, so if the first call throws,
                            // the second is skipped and the error is only logged.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    else -> if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                }

                // shownError is null when there is no displayData, so a 401 then calls
                // applyElsaVoSync(true), possibly after the when branch already did.
                val shownError = errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
                if (shownError == null && response.code() == 401) SettingsManager.applyElsaVoSync(true)
            } catch (e: JsonSyntaxException) {
                // A body that is not valid ErrorResponse JSON leaves errorResponse null and ermsg
                // unchanged.
                if (response.code() == 401) SettingsManager.applyElsaVoSync(true)

                AnalyticsEvent(
                    "api_contract_breach_error", arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.toString().run {
                            // URLs of 100 or more characters are cut to their first 100, so a
                            // 140-character URL is sent as its first 100 characters.
                            if (this.length >= 100) this.take(100) else this
                        },
                        AppPreferences.resId
                    )
                ).track()
                val logException2 = JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                }
                l0.J(TAG, "Error occured", logException2)
            }
        }

        return Result.failure(
            ServerException(
                ermsg,
                errorResponse,
                response.code()
            )
        )
    } catch (e: Throwable) {
        // NoConnectivityException is returned unwrapped, while any other throwable is printed and
        // wrapped in an IOException with the generic message.
        return if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(BaseRepo.getErrorMessage(), e))
        }
    }
}
