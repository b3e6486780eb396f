/*
 * Declares the Retrofit endpoints the partner app calls for live orders: listing order ids,
 * reading order details, timelines, invoices and policies, and changing order state by accepting,
 * rejecting, preparing, marking ready, dispatching, delaying or delivering. Every method is a
 * suspend call that returns a Retrofit Response, so callers check the HTTP status and read the
 * body themselves, and the interface keeps no state. Several methods share one path and differ
 * only in the fields or map they send, so the payload alone tells the server which action is
 * meant. The nested ReturningOrdersHelper fills in fixed arguments for one of these list queries.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.CustomerContactAPI
import com.application.services.partner.data.model.MerchantResponseSubmitData
import com.application.services.partner.data.model.PickupDelayResponse
import com.application.services.partner.data.model.RiderRatingSubmitData
import com.application.services.partner.data.model.deliverystaff.request.AssignOrderRequest
import com.application.services.partner.data.model.order.GetAllCustomerIssuesResponse
import com.application.services.partner.data.model.order.InstructionRequest
import com.application.services.partner.data.model.order.MarkIOOSResponse
import com.application.services.partner.data.model.order.OrderTimelineResponse
import com.application.services.partner.data.model.order.RBTFeedbackSubmitData
import com.application.services.partner.network.BaseApi
import com.application.services.partner.order.models.AdditionalRiderRequest
import com.application.services.partner.order.models.AdditionalRiderResponse
import com.application.services.partner.order.models.AlertOrderItem
import com.application.services.partner.order.models.FetchOrderResponse
import com.application.services.partner.order.models.GetAllOrdersResponse as GetAllOrdersResponse2
import com.application.services.partner.order.models.MarkIOOSRequest
import com.application.services.partner.order.models.NewOrderResponse
import com.application.services.partner.ui.snippet.model.CommunicationsData
import com.application.services.partner.order.models.OrderRejectionDetailsResponse
import com.application.services.partner.order.models.OrderStatusUpdateResponse
import com.application.services.partner.order.models.OrderWithDialog
import com.application.services.partner.order.models.OrdersV2PageDataResponse
import com.application.services.partner.order.models.PolicyDetailsResponse
import com.application.services.partner.order.models.TaxInvoiceResponse
import com.application.services.partner.order.models.UpdateKptRequest
import com.application.services.partner.order.models.UpdateMetaModel
import com.application.services.partner.order.models.delightcustomer.DelightCustomerRequest
import com.application.services.partner.order.models.delightcustomer.DelightCustomerResponse
import com.application.services.partner.order.models.orders.OrdersGetAllResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrdersAPI : BaseApi {

    /**
     * Form-encoded POST whose parameter orderId is sent under the wire key tab_id, the same
     * mapping most methods here use.
     */
    @FormUrlEncoded
    @POST("merchant-app/get-phone-number")
    suspend fun getCustomerContact(@Field("method") method: String, @Field("tab_id") orderId: String): Response<CustomerContactAPI>

    @GET("merchant-app/orders/get-additional-help-bottom-sheet")
    suspend fun getAdditionalHelpBottomSheetData(
        @Query("tab_id") orderId: String,
        @Query("source") source: String
    ): Response<AlertOrderItem>

    @GET("merchant-app/orders/tax-invoice")
    suspend fun getTaxInvoiceHtml(
        @Query("tab_id") orderId: String
    ): Response<TaxInvoiceResponse>

    @GET("merchant-app/orders/get-order-states-timeline")
    suspend fun getOrderTimeline(
        @Query("tab_id") orderId: String,
        @Query("res_id") resId: String
    ): Response<OrderTimelineResponse>
    /**
     * Filters get-all by a single status value; select lists the fields to return, as in the
     * helper's "tab_id,updated_timestamp".
     */
    @GET("merchant-app/orders/get-all")
    suspend fun getCancelledOrderIds(
        @Query("status") status: String,
        @Query("delivery_mode") deliveryMode: String,
        @Query("tag") tag: String,
        @Query("select") select: String
    ): Response<GetAllOrdersResponse2>


    /**
     * Retrofit repeats the key once per list element, so listOf("NEW", "READY") becomes
     * state=NEW&state=READY, and an empty list sends no state key at all.
     */
    @GET("merchant-app/orders/get-all")
    suspend fun getAllOrderIds(
        @Query("state") state: List<String>,
        @Query("delivery_mode") deliveryMode: String,
        @Query("tag") tag: String,
        @Query("select") select: String
    ): Response<GetAllOrdersResponse2>

    /**
     * Same endpoint as getCancelledOrderIds, with an extra delivery_status filter.
     */
    @GET("merchant-app/orders/get-all")
    suspend fun getAllActiveOrderIds(
        @Query("status")status: String,
        @Query("delivery_status") deliveryStatus: String,
        @Query("delivery_mode") deliveryMode: String,
        @Query("tag") tag: String,
        @Query("select") select: String
    ): Response<GetAllOrdersResponse2>


    /**
     * With encoded = true, keys and values are inserted without URL-encoding, so callers must
     * pre-encode them, and Retrofit throws on a null map value.
     */
    @GET("merchant-app/customer-issues/get-all")
    suspend fun getOpenIssueOrderIds(
        @QueryMap(encoded = true) filters: Map<String, String>
    ): Response<GetAllCustomerIssuesResponse>

    /**
     * A null resId leaves res_id out of the URL rather than sending an empty value.
     */
    @GET("merchant-app/orders/policies")
    suspend fun getPolicyDetails(
        @Query("tab_id") orderId: String,
        @Query("policy_type") policyType: String,
        @Query("res_id") resId: String?,
    ): Response<PolicyDetailsResponse>


    @GET("merchant-app/orders/v2/order-details")
    suspend fun fetchorder(
        @Query("tab_id") orderId: String,
        @Query("view") view: String,
        @Query("order_billing_hash") orderBillingHash: String,
        @Query("billing_date") billingDate: String,
        @Query("res_id") resId: String,
    ): Response<FetchOrderResponse>


    /**
     * Paged fetch: start and count pick the window, and the Int values are written as decimal text
     * in the query.
     */
    @GET("merchant-app/orders/v2/get-order-by-state")
    suspend fun fetchOrdersByState(
        @Query("method") method: String,
        @Query("start") startIndex: Int,
        @Query("res_id") resId: Int,
        @Query("count") count: Int,
        @Query("start_date") startDate: String,
    ): Response<BaseResponse>


    /**
     * Posts to the same path as startPreparing, rejectOrder and acceptOrder, with delivery_boy_id
     * added; the method and action fields choose what the server does.
     */
    @FormUrlEncoded
    @POST("merchant-app/orders/v2/delivery-tab-response")
    suspend fun dispatchOrder(
        @Field("method") method: String,
        @Field("action") action: String,
        @Field("tab_id") orderId: String,
        @Field("delivery_boy_id") deliveryBoyId: Int
    ): Response<OrderStatusUpdateResponse>

    @FormUrlEncoded
    @POST("merchant-app/orders/v2/mark-order-ready")
    suspend fun markOrderReady(
        @Field("method") method: String,
        @Field("tab_id") orderId: String,
        @Field("res_id") resId: String
    ): Response<OrderStatusUpdateResponse>

    @GET("merchant-app/orders/rejection-detail")
    suspend fun fetchRejectionInfo(
        @Query("tab_id") orderId: String
    ): Response<OrderRejectionDetailsResponse>


    /**
     * Same path and fields as dispatchOrder, minus delivery_boy_id.
     */
    @FormUrlEncoded
    @POST("merchant-app/orders/v2/delivery-tab-response")
    suspend fun startPreparing(
        @Field("method") method: String,
        @Field("action") action: String,
        @Field("tab_id") orderId: String
    ): Response<OrderStatusUpdateResponse>

    /**
     * No form encoding here, so the whole MerchantResponseSubmitData object is serialized as the
     * request body by the configured converter.
     */
    @POST("merchant-app/orders/v2/mac-tab-response")
    suspend fun submitMerchantResponseForCancelRequest(
        @Body body: MerchantResponseSubmitData
    ): Response<OrderStatusUpdateResponse>

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path
     * segment in the base URL; paths without it are appended to that path.
     */
    @POST("/merchant-app/outlet/submit-offline-dsa-reason")
    @FormUrlEncoded
    suspend fun submitOfflineDsaResponse(
        @Field("selected_id") selectedID: String,
        @Field("ref_id") refId: String
    ): Response<BaseResponse>

    @FormUrlEncoded
    @POST("merchant-app/orders/v1/ack-return")
    suspend fun returnAcknowledged(
        @Field("tab_id") orderId: String,
    ): Response<OrderStatusUpdateResponse>


    /**
     * The delay travels as a String, so a 10-minute delay is passed as "10"; the accepted choices
     * come from getDelayData.
     */
    @FormUrlEncoded
    @POST("merchant-app/orders/mark-order-delayed")
    suspend fun markKptDelayedForOrder(
        @Field("tab_id") orderId: String,
        @Field("pickup_delay_mins") pickUpDelayInMins: String
    ): Response<OrderStatusUpdateResponse>


    @GET("merchant-app/orders/get-delay-options")
    suspend fun getDelayData(
        @Query("tab_id") orderId: String
    ): Response<PickupDelayResponse>

    @FormUrlEncoded
    @POST("merchant-app/orders/v2/mark-order-delivered")
    suspend fun markOrderDelivered(
        @Field("method") method: String,
        @Field("tab_id") orderId: String
    ): Response<OrderStatusUpdateResponse>


    @GET("merchant-app/orders/v2/get-complimentary-items")
    suspend fun getCustomerDelightOptions(
        @Query("tab_id") orderId: String
    ): Response<DelightCustomerResponse>

    @POST("merchant-app/orders/v2/add-complimentary-items")
    suspend fun setComplimentaryItems(
        @Body request: DelightCustomerRequest
    ): Response<BaseResponse>

    /**
     * getBatchedOrders uses the same path and parameters, and both send the one orderId string
     * as-is under orderIds; a null isAllResSelected omits all_res.
     */
    @GET("merchant-gw/app/order/get")
    suspend fun getOrder(
        @Query("orderIds") orderId: String,
        @Query("res_id") resId: String,
        @Query("all_res") isAllResSelected: Boolean?,
    ): Response<OrdersGetAllResponse>

    @GET("merchant-gw/app/order/get")
    suspend fun getBatchedOrders(
        @Query("orderIds") orderId: String,
        @Query("res_id") resId: String,
        @Query("all_res") isAllResSelected: Boolean?,
    ): Response<OrdersGetAllResponse>

    @GET("merchant-gw/app/order/get-all?select=tab_id,updated_timestamp&state=PREPARING,NEW,ACCEPTED,READY,DISPATCHED,RETURNING&delivery_mode=delivery,takeaway")
    suspend fun getOrders(
        @Query("res_id") resId: String,
        @Query("all_res") isAllResSelected: Boolean?
    ): Response<OrdersGetAllResponse>


    /**
     * Response<Unit> discards the body, so the outcome is known only from the status code.
     */
    @POST("merchant-gw/app/order/update")
    suspend fun postOrderAction(@Body requestBody: Map<String, String>): Response<Unit>


    /**
     * Root-relative like submitOfflineDsaResponse, so the base URL's path segment is not applied.
     */
    @POST("/merchant-app/logistic/delivery-staff/assign")
    suspend fun assignRider(
        @Body riderRequest: AssignOrderRequest
    ): Response<OrderStatusUpdateResponse>

    /**
     * Also root-relative because of the leading slash.
     */
    @POST("/merchant-app/orders/request-additional-rider")
    suspend fun requestAdditionalRider(@Body request: AdditionalRiderRequest)
    : Response<AdditionalRiderResponse>

    /**
     * Root-relative; the reply may carry a dialog for the caller to show, per its type.
     */
    @POST("/merchant-app/orders/request-additional-help")
    suspend fun requestAdditionalHelp(@Body request: UpdateKptRequest)
    : Response<OrderWithDialog>


    /**
     * Loads one page's configuration; page names it and snippets lists what to include.
     */
    @GET("merchant-gw/app/page-config")
    suspend fun getPageData(
        @Query("res_id") resId: String,
        @Query("all_res") isAllResSelected: Boolean?,
        @Query("page") page: String,
        @Query("snippets") snippets: String
    ): Response<OrdersV2PageDataResponse>


    /**
     * acceptOrder has the identical path and signature, so the map's entries alone decide between
     * accept and reject.
     */
    @POST("merchant-app/orders/v2/delivery-tab-response")
    suspend fun rejectOrder(
        @Body bodyMap: Map<String, String>
    ): Response<OrderStatusUpdateResponse>
    @POST("merchant-app/orders/v2/delivery-tab-response")
    suspend fun acceptOrder(
        @Body bodyMap: Map<String, String>
    ): Response<OrderStatusUpdateResponse>


    /**
     * JSON-style body object rather than form fields; the response reports the out-of-stock
     * result.
     */
    @POST("merchant-app/v3/menu/mark-order-ioos")
    suspend fun markItemsOutOfStock(@Body ioosRequest: MarkIOOSRequest): Response<MarkIOOSResponse>

    @POST("merchant-app/logistic/submit-rbt-data")
    suspend fun submitRiderFeedback(@Body body: RBTFeedbackSubmitData): Response<OrderStatusUpdateResponse>



    @POST("merchant-app/orders/update-instructions-status")
    suspend fun customerInstructionUpdate(@Body instructionRequest: InstructionRequest): Response<BaseResponse>

    /**
     * Called by ReturningOrdersHelper with fixed values.
     */
    @GET("merchant-app/orders/get-all")
    suspend fun getReturningOrderIds(
        @Query("status") status: String,
        @Query("delivery_status") deliveryStatus: String,
        @Query("delivery_mode") deliveryMode: String,
        @Query("tag") tag: String,
        @Query("select") select: String
    ): Response<GetAllOrdersResponse2>

    @POST("merchant-app/logistic/submit-rider-rating")
    suspend fun rateRider(@Body body: RiderRatingSubmitData): Response<OrderStatusUpdateResponse>

    /**
     * Supplies fixed status and delivery status codes, a two-mode delivery_mode and the two
     * selected fields, so callers only pass the API instance.
     */
    object ReturningOrdersHelper {
        suspend fun fetchReturningOrderIds(api: OrdersAPI): Response<GetAllOrdersResponse2> {
            // tag is sent with an empty value instead of being left out, since a non-null String
            // is always written.
            return api.getReturningOrderIds(
                status = "8",
                deliveryStatus = "7",
                deliveryMode = "delivery,scheduled_order",
                tag = "",
                select = "tab_id,updated_timestamp"
            )
        }
    }


    /**
     * Response<Any> leaves the body untyped, so callers get no model to read fields from.
     */
    @POST("merchant-app/orders/v2/update-meta")
    suspend fun willFulfill(@Body metaModel: UpdateMetaModel): Response<Any>

    /**
     * One new order (tab_id) with the id of the last order the app holds, for the new-order alert.
     * PLACEHOLDER path and query names.
     */
    @GET("merchant-app/orders/v2/get-new-order")
    suspend fun fetchNewOrder(
        @Query("tab_id") orderId: String?,
        @Query("last_order_id") lastOrderId: String?,
        @Query("partner_code") partnerCode: String?,
        @Query("partner_source") partnerSource: String?,
        @Query("res_id") resId: String?
    ): Response<NewOrderResponse>

    /** The communication banners of [screenName] for the outlet [resId]. PLACEHOLDER path. */
    @GET("merchant-app/orders/screen-comms")
    suspend fun getScreenComms(
        @Query("screen_name") screenName: String,
        @Query("res_id") resId: String
    ): Response<CommunicationsData>

}
