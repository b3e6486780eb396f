/*
 * Sends one multi-invite request and returns its outcome as a Result, catching every throwable
 * instead of letting it propagate. After each response it updates BaseRepo's server time offset
 * and auth token and republishes the blocking error. On a failed response it parses the error body
 * as ErrorResponse, and the error code or HTTP status decides which ApiErrorHandler side effects
 * run. A body that cannot be parsed is sent as an analytics event and logged, and connectivity or
 * other throwables become failures.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteRequest
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory

import java.io.IOException

class SendMultiInviteSafeCall(
    private val baseRepo: BaseRepo,
    private val repo: ManageContactDetailsRepo,
    private val request: SendInviteRequest
) {
    /**
     * Being an operator, an instance is called like a function and must run inside a coroutine.
     */
    suspend operator fun invoke(): Result<SendInviteResponse?> {

        return try {
            val response = repo.service.sendMultiInvite(
                request = request
            )
            baseRepo.updateServerTimeOffset(response)
            baseRepo.saveAuthToken(response)
            // A blocking error is kept only if its title has visible text, so a blank title clears
            // it.
            val blockingError = baseRepo.getBlockingErrorData().takeIf {
                it?.title.isNullOrBlank().not()
            }
            // This runs before the status check, so every response replaces the blocking error,
            // even with null.
            ApiErrorHandler.setBlockingError(blockingError)
            if (response.isSuccessful) {
                // A missing body cannot be cast and ends up as an IOException failure below
                Result.success(response.body() ?: Unit as SendInviteResponse)
            } else {
                // Falls back to the repo's generic message unless the parsed error body supplies
                // its own.
                var message = baseRepo.getErrorMessage()
                var errorResponse: ErrorResponse? = null
                try {
                    response.errorBody()?.let {
                        errorResponse = MerchantApp.getGson().fromJson(
                            it.charStream(),
                            object : TypeToken<ErrorResponse>() {}.type
                        )
                        errorResponse?.message?.let { message = it }
                        when (errorResponse?.code) {
                            1008 -> ApiErrorHandler.applyElsaVoSync(
                                true
                            )

                            // Passes true only when the error carries no displayData to show.
                            955, 950, 954 -> {
                                ApiErrorHandler.applyElsaVoSync(
                                    errorResponse?.displayData == null
                                )
                                try {
                                    // Cancels the queued and running calls on both shared clients.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J(
                                        "MerchantLogger",
                                        "Error occured",
                                        e
                                    )
                                }
                            }

                            1020, 715 -> {
                                ApiErrorHandler.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            else -> if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                        // displayData from the body overrides the blocking error published before
                        // the status check.
                        errorResponse?.displayData?.let {
                            ApiErrorHandler.setBlockingError(it)
                        } ?: run {
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    } ?: run {
                        if (response.code() == 401) {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                    }
                } catch (ex: JsonSyntaxException) {
                    if (response.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                    val event = AnalyticsEvent(
                        eventName = "api_contract_breach_error",
                        tags = arrayOf(
                            "ErrorResponse: ${ex.message?.take(85)}",
                            response.raw().request.url.toString().let {
                                // Caps the URL tag at 100 characters; a 130-character URL keeps
                                // its first 100.
                                if (it.length < 100) it else it.take(100)
                            },
                            PartnerSettings.getResId()
                        )
                    )
                    event.send()
                    l0.J(
                        baseRepo.TAG,
                        "Error occured",
                        JsonSyntaxException(ex.message.toString()).apply {
                            stackTrace = ex.stackTrace
                            initCause(ex.cause)
                        }
                    )
                }
                // Every non-successful response ends here with the HTTP code, whether or not the
                // body was parsed.
                Result.failure(ServerException(message, errorResponse, response.code()))
            }
        } catch (ioException: NoConnectivityException) {
            Result.failure(ioException)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // Also catches the failed cast of a missing success body and wraps it with the generic
            // message.
            Result.failure(IOException(baseRepo.getErrorMessage(), throwable))
        }
    }

}
