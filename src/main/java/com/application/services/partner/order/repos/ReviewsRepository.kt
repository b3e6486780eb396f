/*
 * Wraps the review endpoints of ReviewsAPI for coroutine callers: each method turns its plain
 * arguments into the query values or request objects the API takes, and returns a Result. All
 * methods but one go through safeApiCall, which is inherited from BaseRepo. BaseRepo receives the
 * dispatcher, Dispatchers.IO by default. The four-argument uploadProofImage handles the Response
 * itself instead. It uses a BaseRepo passed in for server time, token and the default error
 * message, and maps error bodies and codes onto SettingsManager, ConfigManager and network-client
 * state before it returns a failure.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.order.models.reviews.DisputeRequest
import com.application.services.partner.order.models.reviews.ReplyRequest
import retrofit2.Response
import com.application.services.partner.data.model.FilterRequestData
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.order.models.reviews.DisputeResponse
import com.application.services.partner.order.models.reviews.ReplyResponse
import com.application.services.partner.order.models.reviews.ReportReviewOptionsResponse
import com.application.services.partner.order.models.reviews.ReportReviewReasonsResponse
import com.application.services.partner.order.models.reviews.ReportReviewRequest
import com.application.services.partner.order.models.reviews.ReviewDetailResponse
import com.application.services.partner.order.models.reviews.ReviewResponse
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import java.util.HashMap
import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import okhttp3.RequestBody

/**
 * reviewsAPI is public, so callers can reach the raw endpoints without the Result wrapping.
 */
class ReviewsRepository(
    val reviewsAPI: ReviewsAPI,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    /**
     * request is sent as query values and filterData as the brand filter; the result is the parsed
     * ReviewResponse wrapped by safeApiCall.
     */
    suspend fun getAllReviews(
        request: HashMap<String, String>,
        filterData: FilterRequestData
    ) : Result<ReviewResponse> {
        return safeApiCall {
            reviewsAPI.getAllReviewsWithBrandFilters(request, filterData)
        }
    }

    suspend fun getChatAndReview(
        reviewId : String,
        action: String
    ): Result<ReviewDetailResponse> {
        return safeApiCall {
            reviewsAPI.getReviewDetailAndReplies(reviewId, action)
        }
    }

    suspend fun sendChatMessage(
        reviewId: String,
        message : String?,
        disable : Boolean,
        action : String
    ): Result<ReplyResponse> {
        return safeApiCall {
            // The argument names do not match the request fields: disable is sent as disputeReview
            // and action as resId, and a null message goes through as a null comment.
            reviewsAPI.sendChatMessage(ReplyRequest(comment = message, reviewId = reviewId, disputeReview = disable, resId = action))
        }
    }

    suspend fun getReportingDetails(
        orderId: String,
        action: String
    ): Result<ReportReviewReasonsResponse> {
        return safeApiCall {
            reviewsAPI.getReportReasons(orderId, action)
        }
    }

    /**
     * This overload and uploadReviewImage hit the same uploadImageProof call; this one types the
     * body as Any?.
     */
    suspend fun uploadProofImage(file: MultipartBody.Part , order : RequestBody, action: RequestBody): Result<Any?> {
        return safeApiCall {
            reviewsAPI.uploadImageProof(file, order, action)
        }
    }
    /**
     * Uploads a proof image of a report: [imageId] goes out as review_id and [partnerId] as
     * res_id next to the image part. The result is the server's reply text.
     */
    suspend fun uploadReviewImage(
        image: MultipartBody.Part,
        imageId: RequestBody,
        partnerId: RequestBody
    ): Result<String> {
        return safeApiCall {
            reviewsAPI.uploadImageProof(image, imageId, partnerId)
        }
    }

    /** The report reasons of review [reviewId] for outlet [partnerId] (none: empty res_id). */
    suspend fun getReportReviewReasons(
        reviewId: String,
        partnerId: String?
    ): Result<ReportReviewReasonsResponse> {
        return safeApiCall {
            reviewsAPI.getReportReasons(reviewId, partnerId.orEmpty())
        }
    }

    /**
     * The options of report reason [category] for review [reviewId] of outlet [partnerId] (none:
     * empty res_id).
     */
    suspend fun getReportReviewOptions(
        category: String,
        reviewId: String,
        partnerId: String?
    ): Result<ReportReviewOptionsResponse> {
        return safeApiCall {
            // The argument order is reviewId, category, partnerId; getReportingOptions below puts
            // its action in the category slot.
            reviewsAPI.getReportOptions(reviewId, category, partnerId.orEmpty())
        }
    }

    suspend fun reportReview(requestData: ReportReviewRequest): Result<DialogData> {
        return safeApiCall {
            reviewsAPI.reportReview(requestData)
        }
    }

    suspend fun getReportingOptions(orderId: String, action : String,key : String): Result<ReportReviewOptionsResponse> {
        return safeApiCall {
            reviewsAPI.getReportOptions(orderId, action, key)
        }
    }

    suspend fun changeDisputeStatus(
        disputeId : String,
        reviewId: String,
        disabled : String
    ): Result<DisputeResponse> {
        return safeApiCall {
            // disputeId is sent as resId and disabled as action in the request.
            reviewsAPI.changeDisputeStatus(DisputeRequest(reviewId = reviewId, resId = disputeId, action = disabled))
        }
    }

    suspend fun getDishInsightsData(partnerItemID: String): Result<GenericSnippetResponse> {
        // The API declares a nullable body type; a missing body is a failure in safeApiCall anyway.
        return safeApiCall<GenericSnippetResponse> {
            @Suppress("UNCHECKED_CAST")
            (reviewsAPI.getDishInsights(partnerItemID) as Response<GenericSnippetResponse>)
        }
    }

    /**
     * This overload does not call safeApiCall; it repeats the Response handling inline against the
     * given baseRepository, whose hooks and error message it uses instead of this repository's
     * own.
     */
    suspend fun uploadProofImage(baseRepository: BaseRepo, imagePart: MultipartBody.Part,
                                 orderId: RequestBody, resId: RequestBody): Result<Any> {
        try {
            val response =  reviewsAPI.uploadImageProof(imagePart,orderId,resId)
            // These hooks run before isSuccessful is checked, so error responses also update the
            // time offset, the token and the blocking error.
            baseRepository.run {
                updateServerTimeOffset(response)
                saveAuthToken(response)
                // a blocking error without a message is not shown
                SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })
            }
            response.apply {
                if (isSuccessful) {
                    // A null body becomes Unit, so a success always holds a non-null value, as
                    // Result<Any> requires.
                    return Result.success( body() ?: Unit)
                } else {

                    var errorObj: ErrorResponse? = null

                    // This is the fallback text; it is replaced only when the parsed error body
                    // has a non-null message.
                    var msg: String = baseRepository.getErrorMessage()
                    try {
                        val errorBody = this.errorBody()
                        var blockingErrorSet = false
                        if (errorBody != null) {
                            // A malformed error body throws JsonSyntaxException, which is caught
                            // below; msg then keeps the fallback and errorObj stays null.
                            errorObj = MerchantApp.getGson().fromJson(errorBody.charStream(),
                                object : TypeToken<ErrorResponse?>() {}.type) as ErrorResponse?
                            if (errorObj != null && errorObj.message != null) {
                                msg = errorObj.message
                            }
                            // The branch is chosen by the code field of the body, not the HTTP
                            // status; for example, a body code of 954 takes the second branch
                            // whatever the HTTP status is.
                            when (errorObj?.code) {
                                1008 -> {
                                    SettingsManager.run {
                                        applyElsaVoSync(true)
                                    }
                                }
                                955, 950, 954 -> {
                                    // isLogoutCall is true only when the error carries no
                                    // displayData.
                                    SettingsManager.applyElsaVoSync(isLogoutCall = (errorObj?.displayData == null))
                                    try {
                                        // Pooled connections of both named clients are dropped;
                                        // any exception here is passed to l0.J and does not stop
                                        // the failure from being returned.
                                        NetworkClientFactory.getPinningClient(
                                            "Zomato-Android-Merchant"
                                        ).run {
                                            connectionPool.evictAll()
                                        }
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant"
                                        ).run {
                                            connectionPool.evictAll()
                                        }
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }
                                // Clears socket service and ConfigManager preferences; the
                                // MerchantApp.run receiver is not used by these calls.
                                1020, 715 -> {
                                    MerchantApp.run {
                                        SettingsManager.stopSocketServiceFromApp()
                                        ConfigManager.clearPreferences()
                                    }
                                }
                                else -> {
                                    // Unrecognised body codes still trigger applyElsaVoSync(true)
                                    // on an HTTP 401.
                                    if (code() == 401)
                                        SettingsManager.applyElsaVoSync(true)
                                }
                            }
                            // A displayData in the error replaces whatever setBlockingError stored
                            // from getBlockingErrorData above.
                            val blockingErrorData = errorObj?.displayData
                            if (blockingErrorData != null) {
                                SettingsManager.setBlockingError(blockingErrorData)
                                blockingErrorSet = true
                            }
                        }
                        // This covers a 401 with no error body, or with a body lacking
                        // displayData; for example, a 401 with an empty body still reaches
                        // applyElsaVoSync(true).
                        if (!blockingErrorSet && code() == 401)
                            SettingsManager.applyElsaVoSync(true)
                    } catch (e: JsonSyntaxException) {
                        if (code() == 401)
                            SettingsManager.applyElsaVoSync(true)
                        // The event records the parse message cut to 85 characters, the request
                        // URL cut to at most 100 characters, and the res id.
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf<String>(
                                "ErrorResponse: " + e.message?.take(85),
                                this.raw().request.url.toString().takeIf { it.length >= 100 }?.take(100) ?: this.raw().request.url.toString(),
                                PartnerSettings.getResId()
                            )
                        ).track()
                        // A new JsonSyntaxException is built from e's message, with e's stack
                        // trace and cause copied onto it, and passed to l0.J under
                        // baseRepository.TAG.
                        val error = JsonSyntaxException(e.message.toString())
                        error.stackTrace = e.stackTrace
                        error.initCause(e.cause)
                        l0.J(baseRepository.TAG, "Error occured", error)
                    }
                    // The failure carries the chosen message, the parsed ErrorResponse or null,
                    // and the HTTP status code.
                    return Result.failure(ServerException(msg,errorObj,code()))
                }
            }
        } catch (ex: Throwable) {
            // Cancellation is rethrown so that coroutine cancellation is not turned into a failed
            // Result.
            if (ex is CancellationException) throw ex
            // A connectivity error is returned as it is; anything else is wrapped in an
            // IOException with the generic message, keeping ex as its cause.
            if(ex is NoConnectivityException)
                return Result.failure(ex)
            ex.printStackTrace()
            return Result.failure(IOException(baseRepository.getErrorMessage(),ex))
        }
    }
}
