package com.application.services.partner.order.repos

import com.application.services.partner.data.model.customerissues.IssueResponseData
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.network.BaseApi
import com.application.services.partner.order.models.OrderCompensationOptionsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Refunds and compensation of an order's customer: the compensation options of a complaint or a
 * past order, the compensation itself and the delight (goodwill) offer.
 * Endpoint paths and parameter names are PLACEHOLDERS beside the customer-issues API's
 * (merchant-app/customer-issues/...).
 */
interface OrderRefundAPI : BaseApi {

    @GET("merchant-app/customer-issues/compensation-options")
    suspend fun fetchCustomerIssuesCompensationOptions(
        @Query("customer_id") customerId: String,
        @Query("issue_id") issueId: String
    ): Response<OrderCompensationOptionsResponse>

    @POST("merchant-app/customer-issues/compensate-customer")
    suspend fun compensateCustomerOrder(@Body request: IssueResponseData): Response<FeedbackResponse>

    @FormUrlEncoded
    @POST("merchant-app/customer-issues/delight-customer")
    suspend fun delightCustomer(
        @Field("customer_id") customerId: String,
        @Field("issue_id") issueId: String,
        @Field("reason") reason: String,
        @Field("order_id") orderId: String
    ): Response<DialogData>

    @GET("merchant-app/orders/v2/compensation-options")
    suspend fun fetchPastOrderCompensationOptions(
        @Query("customer_id") customerId: String,
        @Query("order_number") orderNumber: String
    ): Response<OrderCompensationOptionsResponse>

    // placeholder path
    @FormUrlEncoded
    @POST("merchant-app/orders/v2/compensate-customer")
    suspend fun compensatePastOrder(
        @Field("customer_id") customerId: String,
        @Field("order_id") orderId: String?,
        @Field("option_id") optionId: Int?,
        @Field("rating") rating: Float?,
        @Field("amount") amount: Float?,
        @Field("message") message: String?,
        @Field("is_order_winback_exp") isOrderWinBackExp: Boolean
    ): Response<FeedbackResponse>

    // placeholder path
    @FormUrlEncoded
    @POST("merchant-app/reviews/delight-customer")
    suspend fun delightReviewCustomer(
        @Field("customer_id") customerId: String,
        @Field("review_id") reviewId: String?,
        @Field("rating") rating: String,
        @Field("message") message: String
    ): Response<DialogData>

    @GET("merchant-app/orders/v2/delight-option")
    suspend fun getDelightOption(
        @Query("customer_id") customerId: String,
        @Query("order_id") orderId: String
    ): Response<OrderCompensationOptionsResponse>
}
