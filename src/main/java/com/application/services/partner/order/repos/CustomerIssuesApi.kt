/*
 * Declares the Retrofit suspend endpoints for customer issues: listing issues, loading one order's
 * details, fetching complaint tips and posting a merchant's reply or compensation. Every call
 * returns a Retrofit Response, so callers must check the status and the possibly null body
 * themselves.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.model.customerissues.ComplaintsTipsResponse
import com.application.services.partner.data.model.customerissues.IssueResponseData
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.GetAllCustomerIssuesResponse
import com.application.services.partner.network.BaseApi
import com.application.services.partner.order.models.FetchOrderResponse
import com.application.services.partner.ui.snippet.model.CommunicationsData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CustomerIssuesApi:BaseApi {

    /**
     * With encoded set to true, Retrofit sends the map's keys and values without URL-encoding
     * them, so callers must pass already encoded text.
     */
    @GET("merchant-app/customer-issues/get-all")
    suspend fun getIssueOrderIds(@QueryMap(encoded = true) map: Map<String, String>): Response<GetAllCustomerIssuesResponse>

    /**
     * The orderId argument is sent under the query name tab_id, not as an order id field.
     */
    @GET("merchant-app/orders/v2/order-details")
    suspend fun fetchorder(
        @Query("tab_id") orderId: String,
        @Query("view") view: String,
        @Query("res_id") resId: String
    ): Response<FetchOrderResponse>

    @GET("merchant-app/customer-issues/get-tips")
    suspend fun getComplaintsTips(@Query("res_id")resId: String):
            Response<ComplaintsTipsResponse>

    /**
     * The leading slash resolves this path from the base URL's host root, dropping any path
     * segment of the base URL, unlike the relative GET paths above.
     */
    @POST("/merchant-app/customer-issue/update")
    suspend fun submitMerchantResponseForOpenIssues(@Body body:IssueResponseData):Response<FeedbackResponse>

    /**
     * Takes the same body type as the update call; only the endpoint differs.
     */
    @POST("/merchant-app/customer-issues/compensate-customer")
    suspend fun submitCompensateResponse(@Body body:IssueResponseData):Response<FeedbackResponse>

    /** The customer issues screen's communication banners. PLACEHOLDER path and query name. */
    @GET("merchant-app/customer-issues/screen-comms")
    suspend fun getScreenComms(@Query("screen_name") screenName: String?): Response<CommunicationsData>

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
