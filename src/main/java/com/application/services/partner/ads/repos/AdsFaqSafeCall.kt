/*
 * Wraps the ads FAQ request in a Result, and every response first has its auth token, server time
 * offset and blocking error recorded. A successful response returns its body. Any other response
 * returns a ServerException built from the parsed error body. Error codes in that body decide side
 * effects through ApiErrorHandler, ConfigManager and the network clients' dispatchers before the
 * failure is returned. Gson parse failures are sent as an analytics event and logged. Any other
 * throwable becomes an IOException failure, except cancellation and NoConnectivityException.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ads.models.network.ads.faq.AdsFaqResponse
import com.application.services.partner.data.ErrorResponse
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

/**
 * campaignTypeList goes to getAdsFAQ unchanged, and errorMessage is read from the BaseRepo
 * receiver.
 */
internal suspend fun BaseRepo.safeGetAdsFaq(
    adsRepository: AdsRepository,
    campaignTypeList: List<Int?>
): Result<AdsFaqResponse?> {
    return try {
        val res = adsRepository.adsApi.getAdsFAQ(campaignTypeList)
        res.run {
            saveAuthToken(this)
            updateServerTimeOffset(this)
            val serverBlockingData = getBlockingErrorData()
            // The blocking error is set only when its title is non-blank; otherwise null is
            // passed.
            ApiErrorHandler.setBlockingError(serverBlockingData.takeIf { !it?.title.isNullOrBlank() })
        }

        if (res.isSuccessful) {
            // A missing body makes this cast fail, which ends in the IOException result below
            Result.success(res.body() ?: Unit as AdsFaqResponse)
        } else {
            // This starts as the repo's default message and is replaced only when the parsed body
            // carries a message.
            var errorMsg: String = this.errorMessage
            var convertedError: ErrorResponse? = null
            res.errorBody()?.also {
                try {
                    val gson = MerchantApp.MerchantAppInstance.getInstance().gson
                    val type = object : TypeToken<ErrorResponse>() {}.type
                    // A malformed body makes fromJson throw JsonSyntaxException, which skips all
                    // the code-based handling below and goes to the catch branch.
                    convertedError = gson.fromJson<ErrorResponse>(it.charStream(), type)
                    convertedError?.message?.let { msg -> errorMsg = msg }
                    var isDebugLogEnabled = false
                    // Codes 955, 950 and 954 only set the flag, while any unlisted code calls
                    // applyElsaVoSync(true) only for HTTP 401.
                    when (convertedError?.code) {

                        1008 -> {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                        955,
                        950,
                        954 -> {
                            isDebugLogEnabled = true
                        }
                        1020,
                        715 -> {
                            // For codes 1020 and 715, the socket service is stopped and stored
                            // preferences are cleared.
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (res.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    }
                    if (isDebugLogEnabled) {
                        val blockingData = convertedError?.displayData
                        // isElsaVo is true only when the parsed error has no displayData. Then the
                        // queued and running calls of both clients are cancelled, and any failure
                        // is only logged.
                        ApiErrorHandler.applyElsaVoSync(
                            isElsaVo = blockingData == null
                        )
                        try {
                            NetworkClientFactory.getPinningClient(
                                "Zomato-Android-Merchant"
                            )
                                .dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient(
                                "Zomato-Android-Merchant"
                            )
                                .dispatcher.cancelAll()
                        } catch (e: java.lang.Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                } catch (e: com.google.gson.JsonSyntaxException) {
                    if (res.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }
                    // The message is cut to 85 characters and the URL to 100. For example, a
                    // 140-character URL sends only its first 100 characters.
                    val errorMessage = e.message?.take(85)
                    val requestInfo = res.raw().request.url.toString()
                    val eventBody = when {
                        requestInfo.length >= 100 -> requestInfo.take(100)
                        else -> requestInfo
                    }
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        "ErrorResponse: $errorMessage",
                        eventBody,
                        PartnerSettings.resId
                    ).send()
                    // The new exception copies the message, stack trace and cause of e, but it
                    // does not hold e itself.
                    val modifiedException =
                        JsonSyntaxException(e.message.toString()).also { exception ->
                            exception.stackTrace = e.stackTrace
                            exception.initCause(e.cause)
                        }
                    l0.J(TAG, "Error occured", modifiedException)
                    // convertedError is still null here because fromJson threw before it was
                    // assigned, so errorMsg keeps its default.
                    return Result.failure(ServerException(errorMsg, convertedError, res.code()))
                }
            }

            // When the body has displayData, it becomes the blocking error. Otherwise an HTTP 401
            // calls applyElsaVoSync(true).
            val blockingData = convertedError?.displayData
            if (blockingData != null) {
                ApiErrorHandler.setBlockingError(blockingData)
            } else if (res.code() == 401) {
                ApiErrorHandler.applyElsaVoSync(true)
            }

            Result.failure(ServerException(errorMsg, convertedError, res.code()))
        }
    } catch (ex: Throwable) {
        // Cancellation is rethrown so that coroutine cancellation keeps propagating.
        // NoConnectivityException is returned as it is rather than wrapped in IOException.
        if (ex is kotlin.coroutines.cancellation.CancellationException) throw ex
        if (ex is NoConnectivityException) return Result.failure(ex)
        ex.printStackTrace()
        Result.failure(IOException(errorMessage, ex))
    }
}
