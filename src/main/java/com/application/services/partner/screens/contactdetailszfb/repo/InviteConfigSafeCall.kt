/*
 * Runs one invite-config request through the repo's service and turns the outcome into a Result.
 * Every response first updates shared state: the server time offset and auth token on BaseRepo,
 * and the ApiErrorHandler blocking error. Only then is success checked. On an error response, the
 * body is parsed into ErrorResponse, and its code selects side effects in ApiErrorHandler,
 * ConfigManager or the network clients before a ServerException is returned.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.contactdetailszfb.data.InviteConfigResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Calls the invite-config endpoint and maps the response, the parsed error body
 * or a thrown exception other than cancellation to a [Result].
 */
suspend fun safeInviteConfigCall(baseRepo: BaseRepo, repo: ManageContactDetailsRepo): Result<InviteConfigResponse> {
    return try {
        val req = repo.service.getInviteConfig()
        baseRepo.updateServerTimeOffset(req)
        baseRepo.saveAuthToken(req)
        // takeIf yields null unless the title has non-blank text, so a blank or missing title
        // clears the blocking error.
        ApiErrorHandler.setBlockingError(baseRepo.blockingErrorData.takeIf { it?.title.isNullOrBlank().not() })

        if (req.isSuccessful) {
            return Result.success(req.body() ?: Unit as InviteConfigResponse)
        }
        // Starts from the repo's default message, which is replaced only when the parsed body
        // carries a message.
        var errorMessage = baseRepo.errorMessage
        var errorResponse: ErrorResponse? = null
        try {
            val handled = req.errorBody()?.let {
                errorResponse =
                    MerchantApp.instance.gson.fromJson(it.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                errorResponse?.message?.run { errorMessage = this }
                when (errorResponse?.code) {
                    1008 -> {
                        ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                    }

                    // For these codes, isElsaVo is true only when the response has no displayData.
                    // Every call on both named clients is then cancelled, and any failure from
                    // that is logged instead of thrown.
                    955, 950, 954 -> {
                        ApiErrorHandler.applyElsaVoSync(
                            isElsaVo = errorResponse?.displayData == null
                        )
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    1020, 715 -> {
                        ApiErrorHandler.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    else -> {
                        // Codes not listed above, including a missing code, fall back to the HTTP
                        // status.
                        if (req.code() == 401) {
                            ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
                        }
                    }
                }
                errorResponse?.displayData?.apply {
                    ApiErrorHandler.setBlockingError(this)
                }
            }
            // handled is the result of the last expression in the let block. It is null when there
            // is no error body, and also when the parsed response has no displayData.
            if (handled == null && req.code() == 401) {
                ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
            }
        } catch (e: JsonSyntaxException) {
            if (req.code() == 401) {
                ApiErrorHandler.applyElsaVoSync(isElsaVo = true)
            }
            // The message is cut to 85 characters and the URL to 100 before tracking.
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    "ErrorResponse: " + e.message?.take(85),
                    req.raw().request.url.toString().take(100),
                    PartnerSettings.getResId()
                )
            ).track()
            l0.J(baseRepo.TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                stackTrace = e.stackTrace
                initCause(e.cause)
            })
        }
        // Reached for every unsuccessful response, whether or not its body parsed.
        Result.failure(ServerException(errorMessage, errorResponse, req.code()))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (e is NoConnectivityException) {
            // Returned unwrapped, so callers can tell connectivity loss from other errors, which
            // are wrapped in IOException.
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(baseRepo.errorMessage, e))
        }
    }
}
