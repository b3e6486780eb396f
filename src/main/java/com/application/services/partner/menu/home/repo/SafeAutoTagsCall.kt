/*
 * Runs the auto-tags request and turns each outcome into a Result. A successful response yields
 * its body, an unsuccessful status yields a ServerException, and a thrown error other than
 * cancellation yields a failure. Before the status is checked, every response updates BaseRepo's
 * auth token and server time offset and the SettingsManager blocking error. Error bodies are
 * parsed with Gson into ErrorResponse, and its code selects side effects on SettingsManager,
 * ConfigManager and the network clients. Malformed error JSON is reported through AnalyticsEvent
 * rather than thrown.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.SettingsManager
import com.application.services.partner.menu.home.network.RestaurantMenuAPI
import com.application.services.partner.menu.home.network.request.AutoTagsRequest
import com.application.services.partner.menu.home.network.response.AutoTagResponse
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
 * Helper function to execute autoTags calls.
 * Handles Unauthorized error, no internet error, error codes sent by the server & creates a ServerException for unsuccessful responses
 */
suspend fun safeAutoTagsCall(
    repo: BaseRepo,
    menuApi: RestaurantMenuAPI,
    autoTagsRequest: AutoTagsRequest,
): Result<AutoTagResponse> {
    // Any throwable from the call or the handling below, other than cancellation, becomes a failed
    // Result, so this function throws to the caller only when cancelled.
    return try {
        val response = menuApi.fetchItemAutoTags(autoTagsRequest)
        // Token and time offset are read from every response, successful or not, before its status
        // matters.
        BaseRepo.saveAuthToken(response)
        BaseRepo.updateServerTimeOffset(response)
        val errorData = BaseRepo.getBlockingErrorData()
        // The blocking error is cleared with null unless BaseRepo holds one whose title is
        // non-blank; displayData from an error body may replace it below.
        SettingsManager.setBlockingError(
            if (errorData?.let { it.title }?.isNotBlank() == true) errorData else null
        )
        if (response.isSuccessful) {
            // A missing body falls back to Unit
            Result.success(response.body() ?: Unit as AutoTagResponse)
        } else {
            // Starts as BaseRepo's default message and changes only if the parsed error body has a
            // non-null message.
            var errorMessage = BaseRepo.getErrorMessage()
            var errorResponse: ErrorResponse? = null

            val errorBody = response.errorBody()

            // With no error body there is nothing to parse, so only a 401 status has an effect.
            if (errorBody == null) {
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } else {
                try {
                    // charStream consumes the body, so it is read once here; a null parse result
                    // leaves errorResponse null, and the when then takes its else branch.
                    errorResponse = MerchantApp.gson.fromJson(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse?.message?.let { errorMessage = it }
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        955, 950, 954 -> {
                            // Passes true only when the server sent no displayData; otherwise it
                            // passes false, and that data becomes the blocking error below.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)

                            try {
                                // A failure cancelling one client's calls is logged and does not stop
                                // the error handling.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        else -> {
                            // Codes not listed above, including a missing code, fall back to the
                            // HTTP status, and only 401 reacts.
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }

                    // Server displayData overrides the blocking error set before the status check;
                    // without it, a 401 status still calls applyElsaVoSync(true).
                    val displayData = errorResponse?.displayData
                    if (displayData != null) {
                        SettingsManager.setBlockingError(error = displayData)
                    } else if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                } catch (e: JsonSyntaxException) {
                    // Only malformed JSON is caught here; any other exception from parsing reaches
                    // the outer catch and ends as an IOException failure.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    // Both strings are capped before tracking: the message at 85 characters and
                    // the URL at 100, so a 130-character URL sends only its first 100.
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${
                                e.message?.let {
                                    it.substring(
                                        0, 85.coerceAtMost(it.length)
                                    )
                                }
                            }",
                            response.raw().request.url.toString().let {
                                if (it.length >= 100) it.substring(
                                    0, 100
                                ) else it
                            },
                            PartnerSettings.resId
                        )
                    ).track()
                    // The new exception copies the original's message and stack trace, and its
                    // cause is the original's cause, not the original itself.
                    l0.J(
                        repo.TAG,
                        "Error occured",
                        JsonSyntaxException(e.message.toString()).apply {
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        }
                    )
                }
            }

            // Built for every unsuccessful status; errorResponse is null when the body was absent
            // or malformed.
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (e: Throwable) {
        // Rethrowing lets coroutine cancellation propagate instead of becoming an ordinary failed
        // Result.
        if (e is CancellationException) throw e
        // NoConnectivityException keeps its own type in the failure; any other throwable is
        // wrapped in an IOException with BaseRepo's default message and the original as its cause.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(BaseRepo.getErrorMessage(), e))
        }
    }
}
