/*
 * Declares the Retrofit endpoints for merchant reviews: listing reviews, replying, changing
 * dispute status, the report flow of reasons, options, proof upload and submission, dish insights,
 * and one review's details. Every method is a suspend function that returns a Retrofit Response.
 * Non-2xx statuses therefore come back as values that callers must check, not as exceptions.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.model.FilterRequestData
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.order.models.reviews.DisputeRequest
import com.application.services.partner.order.models.reviews.DisputeResponse
import com.application.services.partner.order.models.reviews.ReplyRequest
import com.application.services.partner.order.models.reviews.ReplyResponse
import com.application.services.partner.order.models.reviews.ReportReviewOptionsResponse
import com.application.services.partner.order.models.reviews.ReportReviewReasonsResponse
import com.application.services.partner.order.models.reviews.ReportReviewRequest
import com.application.services.partner.order.models.reviews.ReviewDetailResponse
import com.application.services.partner.order.models.reviews.ReviewResponse
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ReviewsAPI {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * With encoded = true, Retrofit sends the map's keys and values as given without URL-encoding
     * them, so callers must encode them first.
     */
    @GET("merchant-gw/app/reviews/get/all")
    suspend fun getAllReviews(@QueryMap(encoded = true) hashMap : HashMap<String, String>) : Response<ReviewResponse>

    /**
     * Uses the same path as getAllReviews but sends a POST, so the brand filters go in the request
     * body along with the query map.
     */
    @POST("merchant-gw/app/reviews/get/all")
    suspend fun getAllReviewsWithBrandFilters(@QueryMap(encoded = true) hashMap: HashMap<String, String>, @Body filterRequestData: FilterRequestData): Response<ReviewResponse>

    @POST("merchant-gw/app/reviews/post/reply")
    suspend fun sendChatMessage(@Body replyRequest : ReplyRequest) : Response<ReplyResponse>

    @POST("merchant-gw/app/reviews/update-dispute-status")
    suspend fun changeDisputeStatus(@Body reviewRequest: DisputeRequest) : Response<DisputeResponse>

    @GET("merchant-gw/app/reviews/report-review-reasons")
    suspend fun getReportReasons(@Query("review_id") reviewId: String, @Query("res_id") resId: String): Response<ReportReviewReasonsResponse>

    @GET("merchant-gw/app/reviews/get-report-review-data")
    suspend fun getReportOptions(@Query("review_id") reviewId: String, @Query("reason_id") reportOptionId: String, @Query("res_id") resId: String): Response<ReportReviewOptionsResponse>

    /**
     * A multipart upload: the image arrives as a ready-built MultipartBody.Part, and review_id and
     * res_id are sent as named parts built from RequestBody values; the reply is read as a String.
     */
    @Multipart
    @POST("merchant-gw/app/reviews/report-review-file-upload")
    suspend fun uploadImageProof(@Part image: MultipartBody.Part, @Part("review_id") reviewId: RequestBody, @Part("res_id") resID: RequestBody): Response<String>

    @POST("merchant-gw/app/reviews/report-review")
    suspend fun reportReview(@Body reviewReportReviewRequest: ReportReviewRequest): Response<DialogData>

    /**
     * The body type is nullable, so even a successful response may give a null
     * GenericSnippetResponse.
     */
    @GET("merchant-gw/app/reviews/get-dish-insights")
    suspend fun getDishInsights(@Query("res_id") resId: String): Response<GenericSnippetResponse?>

    @GET("merchant-gw/app/reviews/get/details")
    suspend fun getReviewDetailAndReplies(@Query("review_id") reviewId: String, @Query("res_id") resId: String): Response<ReviewDetailResponse>
}
