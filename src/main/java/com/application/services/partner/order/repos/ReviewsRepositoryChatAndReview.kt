/*
 * Fetches a review's detail and replies through the reviews API and wraps the outcome in a Result.
 * Every response first passes through BaseRepo, which saves the auth token and the server time
 * offset, and the blocking error in SettingsManager is refreshed from BaseRepo. For a
 * non-successful response, the error body is parsed into ErrorResponse, and its code picks side
 * effects on SettingsManager, the shared network clients or the stored configuration before a
 * ServerException is returned. Any thrown failure other than cancellation becomes a failed Result:
 * connectivity errors pass through unchanged and all others are wrapped in an IOException.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.reviews.ReviewDetailResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun fetchChatAndReview(
    baseRepo: BaseRepo,
    reviewsRepository: ReviewsRepository,
    reviewId: String,
    orderId: String
): Result<ReviewDetailResponse> {
    try {
        val response: Response<ReviewDetailResponse> =
            reviewsRepository.reviewsAPI.getReviewDetailAndReplies(reviewId, orderId)
        baseRepo.saveAuthToken(response)
        baseRepo.updateServerTimeOffset(response)

        // Only a blocking error with a non-blank title is kept, so a blank or missing one sets
        // null and clears it.
        val data = baseRepo.blockingErrorData?.takeIf { !it.title.isNullOrBlank() }
        SettingsManager.setBlockingError(data)

        if (!response.isSuccessful) {
            // Starts from BaseRepo's generic message and is replaced only when the parsed body
            // carries its own message.
            var errorMessage = baseRepo.errorMessage
            var errorResponse: ErrorResponse? = null

            try {
                // Null when there is no error body or the error carries no display data
                val handled = response.errorBody()?.let { body ->
                    MerchantApp.getInstance2()
                    errorResponse = MerchantApp.getGson().fromJson(
                        body.charStream(),
                        ErrorResponseTypeToken().type
                    )
                    errorResponse?.message?.let { errorMessage = it }

                    // The else branch also covers a null code, so a 401 with a parsed body but an
                    // unknown code still sets the sync flag.
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        955, 950, 954 -> {
                            // The flag is set to true only when the error carries no displayData.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                // Cancels queued and running calls on both shared clients, and a
                                // failure here is caught so the remaining error handling still
                                // runs.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    }

                    // When displayData is present, it replaces the blocking error that was set
                    // before the status check.
                    errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
                }

                // The result is null when there is no error body or no displayData, and in that
                // case a 401 sets the flag here.
                if (handled == null && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // A malformed body still gets the same 401 handling before the parse failure is
                // reported.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The message is cut to 85 characters and the path to at most 100, so a
                // 130-character path is sent as its first 100.
                val path = response.raw().request.url.encodedPath
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        if (path.length >= 100) path.take(100) else path,
                        AppPreferences2.getResId()
                    )
                ).send()
                // Logged as a fresh exception that keeps the original trace and cause
                val exception = JsonSyntaxException(e.message.toString()).apply {
                    // Copying the trace and cause makes the logged exception point at the original
                    // parse failure.
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                }
                l0.J(baseRepo.TAG, "Error occured", exception)
            }

            // errorResponse stays null when the body is missing or unparseable, and the HTTP
            // status code is always carried.
            return Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }

        return Result.success(response.body() ?: Unit as ReviewDetailResponse)
    } catch (t: Throwable) {
        // Cancellation is rethrown so the coroutine is cancelled instead of receiving a failed
        // Result.
        if (t is CancellationException) throw t
        return Result.failure(
            when (t) {
                is NoConnectivityException -> t
                else -> {
                    t.printStackTrace()
                    // Other throwables get the generic message, with the original kept as the
                    // cause.
                    IOException(baseRepo.errorMessage, t)
                }
            }
        )
    }
}
