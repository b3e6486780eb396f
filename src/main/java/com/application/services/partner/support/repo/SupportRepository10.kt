/*
 * Fetches the kitchen hygiene audit report through the repository's support API and wraps the
 * outcome in a Result. Each response first refreshes the auth token, server time offset and
 * blocking error on the BaseRepo receiver. A successful response yields its body. Otherwise the
 * error body is parsed as an ErrorResponse, whose code triggers side effects on SettingsManager,
 * the network clients or stored preferences, and the call fails with a ServerException carrying
 * the message and HTTP code. A thrown NoConnectivityException is passed through, while any other
 * throwable is wrapped in an IOException.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.responses.HygieneAuditReportResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
internal suspend inline fun BaseRepo.kitchenHygieneAuditReportSafeCall(repository: SupportRepository): Result<HygieneAuditReportResponse> =
    try {
        val response: Response<HygieneAuditReportResponse> = repository.supportApi.getKitchenHygieneAuditReportResponse()
        saveAuthToken(response)
        updateServerTimeOffset(response = response)
        // Passes null when there is no blocking error data or its title is blank, because takeIf
        // yields null in those cases.
        SettingsManager.updateBlockingError(
            getBlockingErrorData()?.takeIf { it.title.isNullOrBlank().not() }
        )
        when {
            response.isSuccessful -> Result.success(response.body() ?: Unit as HygieneAuditReportResponse)
            else -> {
                // Starts as the receiver's generic message and is replaced only when the parsed
                // error carries its own message.
                var errorMsg: String? = getErrorMessage()
                var errorResponse: ErrorResponse? = null
                val errorBodyStream: ResponseBody? = response.errorBody()
                try {
                    val displayed = if (errorBodyStream == null) {
                        null
                    } else {
                        MerchantApp.getInstance()
                        errorResponse =
                            MerchantApp.getGson().fromJson(errorBodyStream.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                        errorResponse?.getMessage()?.let { errorMsg = it }
                        when (errorResponse?.getCode()) {
                            1008 -> SettingsManager.applyElsaVoSync(true)
                            // For these codes the flag is set only when no display data came back,
                            // and both clients then cancel their queued and running calls; a
                            // failure there is logged and ignored.
                            955, 950, 954 -> {
                                SettingsManager.applyElsaVoSync(errorResponse?.getDisplayData() == null)
                                try {
                                    // reset both of the app's network clients
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (ex: Exception) {
                                    l0.J("MerchantLogger", "Error occured", ex)
                                }
                            }

                            // These codes stop the socket service and clear the config
                            // preferences.
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            else -> if (response.code() == 401) {
                                // Any other code, including a null one from an unparsed body, sets
                                // the flag only for HTTP 401.
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                        // Display data from the server, when present, overrides the blocking error
                        // set before the status check.
                        errorResponse?.getDisplayData()?.let { SettingsManager.updateBlockingError(it) }
                    }
                    // displayed is null when there is no error body, so a 401 without a body still
                    // sets the flag.
                    if (displayed == null && response.code() == 401) SettingsManager.applyElsaVoSync(true)
                } catch (ex: JsonSyntaxException) {
                    if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    // Three tags are built: the parser message cut to 85 characters, the request
                    // URL cut to 100 characters (a 150-character URL keeps its first 100), and
                    // resId.
                    val params = arrayOfNulls<String>(3)
                    params[0] = "ErrorResponse: ${ex.message?.take(85)}"
                    params[1] = response.raw().request.url.toString().run {
                        if (length >= 100) {
                            take(100)
                        } else {
                            this
                        }
                    }
                    params[2] = PartnerSettings.resId
                    AnalyticsEvent(
                        eventName = "api_contract_breach_error",
                        tags = params
                    ).send()
                    // Logs a new JsonSyntaxException that carries the original's message, stack
                    // trace and cause.
                    l0.J(TAG, "Error occured", JsonSyntaxException(ex.message.toString()).apply {
                        stackTrace = ex.stackTrace
                        initCause(ex.cause)
                    })
                }
                // Whether or not the body parsed, the call fails here; errorMsg.orEmpty() gives an
                // empty string when no message is left.
                Result.failure(ServerException(errorMsg.orEmpty(), errorResponse, response.code()))
            }
        }
    } catch (e: Throwable) {
        when (e) {
            is NoConnectivityException -> Result.failure(e)
            else -> {
                e.printStackTrace()
                Result.failure(IOException(getErrorMessage(), e))
            }
        }
    }
