package com.application.services.partner.order.repos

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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.u0
import okhttp3.MultipartBody
import okhttp3.internal.d_2
import java.util.HashMap

/**
 * Every method wraps a single ReviewsAPI call in safeApiCall from BaseRepo, so callers get a
 * Result rather than a thrown exception, and the call runs on the dispatcher passed to BaseRepo.
 */
class ReviewsRepository(
    val reviewsAPI: ReviewsAPI,
    dispatcher: CoroutineDispatcher = u0.b
) : BaseRepo(dispatcher) {

    /**
     * The request map and filterData are forwarded as given, with no defaults or validation
     * applied.
     */
    suspend fun getAllReviews(
        request: HashMap<String, String>,
        filterData: FilterRequestData
    ) : Result<ReviewResponse> {
        return safeApiCall {
            reviewsAPI.getAllReviews(request, filterData)
        }
    }

    suspend fun getChatAndReview(
        reviewId : String,
        action: String
    ): Result<ReviewDetailResponse> {
        return safeApiCall {
            reviewsAPI.getChatAndReview(reviewId ,action)
        }
    }

    /**
     * A null message is forwarded to the API as-is.
     */
    suspend fun sendChatMessage(
        reviewId: String,
        message : String?,
        disable : Boolean,
        action : String
    ): Result<ReplyResponse> {
        return safeApiCall {
            reviewsAPI.sendChatMessage(reviewId , message , disable, action)
        }
    }

    suspend fun getReportingDetails(
        orderId: String,
        action: String
    ): Result<ReportReviewReasonsResponse> {
        return safeApiCall {
            reviewsAPI.getReportingDetails(orderId , action)
        }
    }

    /**
     * The file part and both request-body fields are passed through unchanged; the result type is
     * Any? because the response body is not read here.
     */
    suspend fun uploadProofImage(file: MultipartBody.b_2 , order : d_2, action: d_2): Result<Any?> {
        return safeApiCall {
            reviewsAPI.uploadProofImage(file , order , action)
        }
    }
    suspend fun reportReview(requestData: ReportReviewRequest): Result<DialogData> {
        return safeApiCall {
            reviewsAPI.reportReview(requestData)
        }
    }

    suspend fun getReportingOptions(orderId: String, action : String,key : String): Result<ReportReviewOptionsResponse> {
        return safeApiCall {
            reviewsAPI.getReportingOptions(orderId ,action, key)
        }
    }

    /**
     * Parameter order here differs from the API call below: disputeId is declared first but passed
     * last, after reviewId and disabled. Keep the call's argument order when changing either
     * signature.
     */
    suspend fun changeDisputeStatus(
        disputeId : String,
        reviewId: String,
        disabled : String
    ): Result<DisputeResponse> {
        return safeApiCall {
            reviewsAPI.changeDisputeStatus(reviewId, disabled, disputeId)
        }
    }

    suspend fun getDishInsightsData(partnerItemID: String): Result<GenericSnippetResponse> {
        return safeApiCall {
            reviewsAPI.getDishInsightsData(partnerItemID)
        }
    }

}
