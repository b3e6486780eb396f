/*
 * Sends a report-review request through ReviewsAPI and turns the HTTP response into a Result.
 * Every response first updates the server time offset, saves the auth token and refreshes the
 * blocking error in SettingsManager, before success is checked. On failure the error body is
 * parsed as ErrorResponse. Depending on its code or a 401 status, SettingsManager state is
 * changed, pending network calls are cancelled or preferences are cleared, and a ServerException
 * is returned. A NoConnectivityException passes through unchanged, and any other throwable is
 * wrapped in an IOException carrying the default error message.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.reviews.ReportReviewRequest
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import okhttp3.ResponseBody
import java.io.IOException

suspend fun reportReviewCall(
    baseRepo: BaseRepo,
    reviewsAPI: ReviewsAPI,
    reportReviewRequest: ReportReviewRequest

): Result<Any> {
    try{
        val response = reviewsAPI.reportReview(reportReviewRequest)
        baseRepo.updateServerTimeOffset(response)

        BaseRepo.saveAuthToken(response)

        // The blocking error is set only when the stored data has a non-blank title; otherwise it
        // is cleared to null, so an earlier one does not linger.
        val customerData = BaseRepo.getBlockingErrorData()
        val title = customerData?.title
        SettingsManager.setBlockingError(if (customerData != null && !title.isNullOrBlank()) customerData else null)

        return if (response.isSuccessful) {
            // A successful response with a null body still counts as success and holds Unit.
            Result.success(
                response.body() ?: Unit
            )
        } else{
            // This default message is kept unless the parsed error body supplies its own message.
            var errormessage: String = BaseRepo.getErrorMessage()
            var jsonError : ErrorResponse? = null

            try {
                response.errorBody()?.let { error: ResponseBody ->
                    jsonError = MerchantApp.getGson().fromJson(error.charStream(), object :
                        TypeToken<ErrorResponse>() {}.type)
                    jsonError?.message?.let { errormessage = it }
                    // Codes are tested in order and only the first match runs, so the 401 branch
                    // is reached only for other codes: a 401 carrying code 715 clears preferences
                    // but skips applyElsaVoSync.
                    if(jsonError?.code == 1008) {
                        val value = {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        value()
                    }
                    else if(jsonError?.code == 955 || jsonError?.code == 950 || jsonError?.code == 954) {
                        val value2: (Boolean)->Unit = {
                            SettingsManager.applyElsaVoSync(it)
                        }
                        // This passes true when displayData is null and false when it is present.
                        value2((jsonError?.displayData == null))
                        // Failures here are caught so that the displayData step and the
                        // ServerException return still run.
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        }
                        catch (e: Exception){
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    else if(jsonError?.code == 1020 || jsonError?.code == 715) {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    else if(response.code() == 401) {
                        val blockValue: (Boolean)->Unit = {
                            SettingsManager.applyElsaVoSync(it)
                        }
                        blockValue(true)
                    }
                    // This runs for every parsed code and replaces the blocking error set earlier.
                    jsonError?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                    }
                } ?: run {
                    // Without an error body, only a 401 status changes any state.
                    if(response.code() == 401) {
                        val blockValue: (Boolean)->Unit = {
                            SettingsManager.applyElsaVoSync(it)
                        }
                        blockValue(true)
                    }
                }
            } catch (e: JsonSyntaxException) {
                // If parsing throws, jsonError stays null and errormessage keeps its default.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The URL is cut to its first 100 characters, so a 140-character URL sends 100;
                // the message is cut to 85.
                val url = response.raw().request.url.toString()
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        if (url.length >= 100) url.take(100) else url,
                        AppPreferences2.getResId()
                    )
                ).send()
                // The rebuilt exception keeps the original message, stack trace and cause, and is
                // passed to l0.J with baseRepo.TAG.
                val exception = JsonSyntaxException(e.message.toString())
                exception.stackTrace = e.stackTrace
                exception.initCause(e.cause)
                l0.J(baseRepo.TAG, "Error occured", exception)
            }

            // This failure is the value of the else branch, and jsonError is null when the body
            // was missing or could not be parsed.
            Result.failure(
                ServerException(
                    errormessage,
                    jsonError,
                    response.code()
                )
            )

        }
    } catch (nce: NoConnectivityException){
        // This exception is returned as it is, so callers can tell a connectivity failure apart
        // from a server error.
        return Result.failure(nce)
    } catch (t: Throwable){
        t.printStackTrace()
        // Any other throwable becomes the cause of an IOException with the default message.
        return Result.failure(
            IOException(
                BaseRepo.getErrorMessage(),
                t
            )
        )
    }
}
