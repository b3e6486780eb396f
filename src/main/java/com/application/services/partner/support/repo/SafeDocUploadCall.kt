/*
 * Fetches a pre-signed upload URL for a document and returns the outcome as a Result instead of
 * throwing. safeGetDocUploadPreSignedUrl calls the support API, records the server time offset and
 * auth token from the response, and refreshes the stored blocking error before checking the
 * status. Non-success responses go to failedResponse, which parses the error body, applies session
 * side effects by error code and returns a ServerException failure. Other exceptions, except
 * cancellation, become failures: connectivity errors pass through unchanged and the rest are
 * wrapped in an IOException carrying the repo's default message.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.DocUploadPreSignedUrlResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun safeGetDocUploadPreSignedUrl(
    baseRepo: BaseRepo,
    repository: SupportRepository,
    fileName: String,
    filePath: String
): Result<DocUploadPreSignedUrlResponse> {
    return try {
        val response: Response<DocUploadPreSignedUrlResponse> =
            repository.supportApi.getDocUploadPreSignedUrl(fileName, filePath)
        BaseRepo.updateServerTimeOffset(response)
        BaseRepo.saveAuthToken(response)
        val blockingErrorData = BaseRepo.blockingErrorData
        // A blocking error with a missing or blank title is stored as null, which clears any
        // earlier one.
        SettingsManager.setBlockingError(
            if (blockingErrorData?.title.isNullOrBlank()) null else blockingErrorData
        )
        if (response.isSuccessful) {
            Result.success(response.body()!!)
        } else {
            failedResponse(baseRepo, response)
        }
    } catch (th: Throwable) {
        // Rethrowing keeps coroutine cancellation working, since turning it into a failure would
        // let a cancelled caller carry on.
        if (th is CancellationException) throw th
        if (th is NoConnectivityException) {
            Result.failure(th)
        } else {
            th.printStackTrace()
            Result.failure(IOException(BaseRepo.errorMessage, th))
        }
    }
}

internal suspend fun failedResponse(
    baseRepo: BaseRepo,
    response: Response<DocUploadPreSignedUrlResponse>
): Result<DocUploadPreSignedUrlResponse> {
    // Starts from the repo default and is replaced only when the parsed body carries a message.
    var errorMessage: String = BaseRepo.errorMessage
    var errorResponse: ErrorResponse? = null
    try {
        val errorBody = response.errorBody()
        // Takes the value of the final displayData let, so it is non-null only when the body
        // parsed with displayData; a missing body or missing displayData leaves it null.
        val displayed: Unit? = if (errorBody != null) {
            errorResponse = MerchantApp.gson.fromJson(
                errorBody.charStream(),
                SupportRepositoryErrorResponseType().type
            )
            errorResponse?.message?.let { errorMessage = it }
            when (errorResponse?.code) {
                1008 -> SettingsManager.applyElsaVoSync(true)

                // Passes true only when no displayData came back; errors from cancelling queued
                // calls are logged and swallowed, so the failure Result is still returned.
                950, 954, 955 -> {
                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                    try {
                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }
                }

                715, 1020 -> {
                    SettingsManager.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                }

                else -> if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            }
            errorResponse?.displayData?.let {
                SettingsManager.setBlockingError(it)
            }
        } else {
            null
        }
        // Without shown error data a 401 still ends the session
        if (displayed == null && response.code() == 401) {
            SettingsManager.applyElsaVoSync(true)
        }
    } catch (e: JsonSyntaxException) {
        if (response.code() == 401) {
            SettingsManager.applyElsaVoSync(true)
        }
        AnalyticsEvent(
            eventName = "api_contract_breach_error",
            tags = arrayOf(
                "ErrorResponse: ${e.message?.take(85)}",
                response.raw().request.url.toString().let {
                    // The URL tag is capped at 100 characters and the message tag at 85.
                    if (it.count() < 100) it else it.take(100)
                },
                PartnerSettings.resId
            )
        ).send()
        // The new exception keeps the original's message, stack trace and cause for logging.
        JsonSyntaxException(e.message.toString()).let {
            it.stackTrace = e.stackTrace
            it.initCause(e.cause)
            l0.J(baseRepo.TAG, "Error occured", it)
        }
    }
    // Every path reaches this return; after a parse failure errorResponse is null and the message
    // is the default, while other exceptions propagate to the caller's catch.
    return Result.failure(
        ServerException(
            errorMessage,
            errorResponse,
            response.code()
        )
    )
}
