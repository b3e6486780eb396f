/*
 * Declares the HTTP endpoints behind the partner support screens as Retrofit suspend functions:
 * support options and feedback, order history, support tickets, location search and coordinates,
 * legal and FSSAI documents, bank details, escalations, offline data and GSTIN mappings. Each
 * method returns a Retrofit Response, so an HTTP error status comes back as a value and callers
 * must check it and read the body themselves. The interface holds no state, and none of its calls
 * depend on another being made first. Some endpoints appear twice, with different parameters or
 * response types.
 */
package com.application.services.partner.support.network

import com.application.services.partner.data.LocationDetailsRequest
import com.application.services.partner.data.LocationSearchResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.CustomerContactAPI
import com.application.services.partner.data.model.GenericBaseResponse
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.network.BaseApi
import com.application.services.partner.network.FileUploadHelperApi
import com.application.services.partner.support.model.WinbackRaiseConcern
import com.application.services.partner.support.model.requests.ChatFeedbackRequest
import com.application.services.partner.support.model.requests.CreateSalesForceTicketRequest
import com.application.services.partner.support.model.requests.GetAllOrderRequest
import com.application.services.partner.support.model.requests.ScheduleAppointmentRequest
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.support.model.requests.SupportOptionsRequest
import com.application.services.partner.support.model.requests.UpdateBankDetailRequest
import com.application.services.partner.support.model.requests.UpdateSFTicketRequest
import com.application.services.partner.support.model.requests.ValidatePincodeRequest
import com.application.services.partner.support.model.requests.ValidatorData
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.support.model.responses.FssaiDetailsResponse
import com.application.services.partner.support.model.responses.OrderHistoryResponse
import com.application.services.partner.support.model.responses.BankDetailsResponse2
import com.application.services.partner.support.model.responses.PincodeValidationResponse
import com.application.services.partner.support.model.responses.escalation.EscalationResponse
import com.application.services.partner.support.model.responses.SFTicketDetailsResponse
import com.application.services.partner.support.model.responses.SfTicketsResponse
import com.application.services.partner.support.model.responses.SupportFeedbackResponse
import com.application.services.partner.support.model.responses.OptionsResponse
import com.application.services.partner.support.model.responses.TicketResponse
import com.application.services.partner.support.model.responses.FeedbackResponse2
import com.application.services.partner.support.model.responses.HygieneAuditReportResponse
import com.application.services.partner.support.model.responses.updategstindiy.GetNewGSTINInfoResponse
import com.application.services.partner.support.model.responses.updategstindiy.ResGSTINResponse
import com.application.services.partner.support.model.responses.updategstindiy.UpdateResGSTINMappingResponse
import com.application.services.partner.support.model.responses.fssai.DocumentValidatorResponse
import com.application.services.partner.support.model.responses.fssai.LegalDocResponse
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.UpdateOutletDetailsResponse
import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.partner.support.screens.timings.diyedittimings.model.RestaurantTimingsResponse
import com.application.services.partner.support.ui.fragments.com.application.services.partner.support.model.requests.CoordinateRequest
import com.application.services.partner.ui.snippet.model.ClickActionData

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import com.application.services.partner.support.model.requests.EscalationRaiseRequest
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Callers get the members of BaseApi and FileUploadHelperApi through this same interface,
 * alongside the support endpoints below.
 */
interface SupportAPI : BaseApi, FileUploadHelperApi {

    companion object {
        /**
         * Because it is const, the value 0 is copied into each place that reads
         * SupportAPI.DEFAULT_VALUE, so changing it needs those callers rebuilt.
         */
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Sends method and tab_id as form fields. The Kotlin parameter orderId fills tab_id, and a
     * null orderId leaves that field out of the form.
     */
    @FormUrlEncoded
    @POST("merchant-app/get-phone-number")
    suspend fun getCustomerContact(
        @Field("method") method: String,
        @Field("tab_id") orderId: String?
    ): Response<CustomerContactAPI>


    /**
     * The whole SupportOptionsRequest goes as the request body, even though the parameter is named
     * optionId.
     */
    @POST("merchant-app/support/fetch")
    suspend fun getOptions(@Body optionId: SupportOptionsRequest?): Response<OptionsResponse>

    /**
     * Uses the same path as getLocationDataFromQuery but with city, country and type filters and
     * no session token. A null cityId, query or type drops that query parameter, and
     * googlePlacesOnly is sent as a number, not a boolean.
     */
    @GET("v2/merchant/liveLocationSuggest")
    suspend fun getSearchData(
        @Query("city_id") cityId: String?,
        @Query("q") query: String?,
        @Query("country_specific_results") countrySpecificResult: Boolean,
        @Query("google_places_only") googlePlacesOnly: Int,
        @Query("type") type: String?
    ): Response<LocationSearchResponse>

    /** Place suggestions for a typed query within one autocomplete session ([token]). */
    @GET("v2/merchant/liveLocationSuggest")
    suspend fun getLocationDataFromQuery(
        @Query("session_token") token: String,
        @Query("q") query: String
    ): Response<LocationSearchResponse>

    /**
     * postComplaintFeedback posts to this same path. This variant takes a nullable request and
     * parses the reply as SupportFeedbackResponse.
     */
    @POST("merchant-app/support/feedback")
    suspend fun postSupportFeedback(@Body supportFeedbackRequest: SupportFeedbackRequest?): Response<SupportFeedbackResponse>

    /**
     * The explicit Content-Type header marks the chat feedback body as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("merchant-app/support/chat/feedback")
    suspend fun postChatFeedBack(@Body chatFeedBackRequest: ChatFeedbackRequest?): Response<FeedbackResponse2>

    /**
     * The request object is sent as a JSON-style body, not as query parameters, despite the name
     * queryMap.
     */
    @POST("merchant-app/orders/v3/fetch-orders-by-states")
    suspend fun getAllOrders(@Body queryMap: GetAllOrderRequest): Response<OrderHistoryResponse>

    /**
     * Same endpoint as postSupportFeedback, but it requires a non-null request and reads the reply
     * as the order-level FeedbackResponse.
     */
    @POST("merchant-app/support/feedback")
    suspend fun postComplaintFeedback(@Body supportFeedbackRequest: SupportFeedbackRequest): Response<FeedbackResponse>

    /**
     * The service type is a required query value; the timings returned are for that service only.
     */
    @GET("merchant-app/restaurant/fetch-timings")
    suspend fun getRestaurantTimings(@Query("service_type") defaultServiceType: String): Response<RestaurantTimingsResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL. The reply is parsed into the same type that is sent.
     */
    @POST("/merchant-app/restaurant/get-location-details")
    suspend fun getLocationDetails(@Body requestData: LocationDetailsRequest): Response<LocationDetailsRequest>

    /**
     * Takes no parameters, so the outlet the audit data belongs to is not set by this call.
     */
    @GET("merchant-gw/app/support/get-hygiene-audit-data-for-res")
    suspend fun getKitchenHygieneAuditReportResponse(): Response<HygieneAuditReportResponse>

    /**
     * Despite the update name this is a GET: it fetches the DIY outlet-details configuration for
     * one option_id.
     */
    @GET("merchant-app/config/outlet-diy")
    suspend fun updateOutletDetailsDiy(@Query("option_id") optionID: String): Response<UpdateOutletDetailsResponse>

    /**
     * Posts the same UpdateSFTicketRequest as updateTicketDetail, but to the merchant-gw path.
     */
    @POST("merchant-gw/app/support/update-ticket")
    suspend fun updateOneSupportTicketDetail(@Body updateSFTicketRequest: UpdateSFTicketRequest): Response<BaseResponse>

    /**
     * Uses the merchant-app path with an explicit JSON content type; it shares its request type
     * with updateOneSupportTicketDetail.
     */
    @Headers("Content-Type: application/json")
    @POST("merchant-app/support/ticket/update")
    suspend fun updateTicketDetail(@Body updateSFTicketRequest: UpdateSFTicketRequest): Response<BaseResponse>

    /**
     * Creates a ticket through merchant-app. raiseOneSupportTicket sends the same request type to
     * the merchant-gw path.
     */
    @Headers("Content-Type: application/json")
    @POST("merchant-app/support/ticket/create")
    suspend fun raiseSalesForceTicket(@Body createSalesForceTicketRequest: CreateSalesForceTicketRequest): Response<TicketResponse>

    /**
     * isExpired is always sent, while a null ticketId omits ticket_id.
     */
    @Headers("Content-Type: application/json")
    @GET("merchant-app/support/ticket/get")
    suspend fun getSFTicketDetail(@Query("ticket_id") ticketId: String?, @Query("is_expired") isExpired: Boolean): Response<SFTicketDetailsResponse>


    /**
     * Each date bound is optional: a null startDate or endDate drops that parameter, while
     * is_expired is always present.
     */
    @Headers("Content-Type: application/json")
    @GET("merchant-gw/app/support/get-all-ticket")
    suspend fun getSFTicketList(
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("is_expired") isExpired: Boolean
    ): Response<SfTicketsResponse>

    /**
     * Validates the details in ValidatorData, the same type also used by
     * getLegalDocsValidationStatus and updateFssaiDetails.
     */
    @POST("merchant-app/restaurant/validate-legal-details")
    suspend fun validateLegalDetails(@Body validatorData: ValidatorData?): Response<DocumentValidatorResponse>

    /**
     * A multipart upload made of four named text parts plus one file part, which carries its own
     * part name and filename. Any null argument is left out of the request.
     */
    @Multipart
    @POST("merchant-app/restaurant/validate-legal-docs")
    suspend fun validateLegalDocs(
        @Part("res_id") resId: RequestBody?,
        @Part("fssaiNumber") fssaiNumber: RequestBody?,
        @Part("expiryDate") expiryDate: RequestBody?,
        @Part("type") type: RequestBody?,
        @Part imagePart: MultipartBody.Part?
    ): Response<LegalDocResponse>

    /**
     * Shares its request and response types with validateLegalDetails but asks for the stored
     * validation status.
     */
    @POST("merchant-app/restaurant/get-legal-docs-validation-status")
    suspend fun getLegalDocsValidationStatus(@Body validatorData: ValidatorData?): Response<DocumentValidatorResponse>

    @GET("merchant-app/restaurant/fssai/get")
    suspend fun getFSSAIDetails(): Response<FssaiDetailsResponse>

    /**
     * Sends the ValidatorData holding the details to save after OCR verification; only a
     * BaseResponse comes back.
     */
    @POST("merchant-app/restaurant/fssai/update-after-ocr-verification")
    suspend fun updateFssaiDetails(@Body validatorData: ValidatorData?): Response<BaseResponse>

    /**
     * orderId fills the tab_id query parameter, matching getCustomerContact's naming.
     */
    @GET("merchant-gw/app/support/get-dispute-options")
    suspend fun getWinbackDisputeOption(
        @Query("tab_id") orderId: String?,
        @Query("type") type: String?
    ): Response<WinbackRaiseConcern>

    /**
     * The reply wraps an optional ClickActionData inside GenericBaseResponse, so a successful call
     * may still carry no action.
     */
    @POST("merchant-gw/app/support/auto-update-location")
    suspend fun updateCoordinates(@Body coordinates: CoordinateRequest?): Response<GenericBaseResponse<ClickActionData?>>

    @GET("merchant-gw/app/support/access-permission")
    suspend fun getAccessPermission(@Query("ticket_id") ticketId: String?): Response<BaseResponse>

    /**
     * The issue is identified by issue_id, not ticket_id, yet the reply uses the same type as
     * getSFTicketDetail.
     */
    @GET("merchant-gw/app/support/get-ticket-details")
    suspend fun getOneSupportTicketDetail(@Query("issue_id") issueId: String?): Response<SFTicketDetailsResponse>

    @POST("merchant-gw/app/support/create-ticket")
    suspend fun raiseOneSupportTicket(@Body createOneSupportTicketRequest: CreateSalesForceTicketRequest): Response<TicketResponse>

    /**
     * The reply is parsed as SupportFeedbackResponse, the same type postSupportFeedback returns.
     */
    @POST("merchant-app/support/schedule-appointment")
    suspend fun scheduleAppointment(@Body scheduleAppointmentRequest: ScheduleAppointmentRequest?): Response<SupportFeedbackResponse>

    @GET("merchant-app/restaurant/bank/get")
    suspend fun getBankDetails(): Response<BankDetailsResponse>

    @POST("merchant-app/validate-pincode")
    suspend fun validatePincode(@Body request: ValidatePincodeRequest): Response<PincodeValidationResponse>

    @GET("merchant-app/support/escalation-metric/get")
    suspend fun fetchEscalationData(): Response<EscalationResponse>

    @POST("merchant-app/support/escalation-metric/raise")
    suspend fun raiseEscalation(@Body request: EscalationRaiseRequest): Response<BaseResponse>

    /**
     * Adds a READ_TIMEOUT header with the value 30000 to this request only; the other calls here
     * do not send it.
     */
    @Headers("READ_TIMEOUT: 30000")
    @POST("merchant-app/restaurant/bank/update")
    suspend fun updateBankDetails(@Body updateBankDetailRequest: UpdateBankDetailRequest): Response<BankDetailsResponse2>

    @GET("merchant-app/restaurant/offline-details")
    suspend fun getResOfflineData(): Response<ResOfflineData>

    /**
     * The map's entries make up the request body, so the server's field names must be used exactly
     * as the keys.
     */
    @POST("merchant-app/restaurant/gst/get-gst-info")
    suspend fun getGstinInfo(@Body request: Map<String, String>): Response<GetNewGSTINInfoResponse>
    /**
     * This annotation still applies to saveResGSTMapping even though a blank line separates them.
     */
    @POST("merchant-app/restaurant/gst/save-mapping")

    suspend fun saveResGSTMapping(@Body request: Map<String, String>): Response<UpdateResGSTINMappingResponse>

    /**
     * Every part here is non-null: the res_id and gstin text parts plus the GST document file
     * part.
     */
    @Multipart
    @POST("merchant-app/restaurant/gst/add-gst-and-save-mapping")
    suspend fun addGSTAndSaveMapping(
        @Part("res_id") resId: RequestBody,
        @Part("gstin") gstin: RequestBody,
        @Part gstFile: MultipartBody.Part
    ): Response<UpdateResGSTINMappingResponse>

    /**
     * Takes a free-form map body like getGstinInfo and returns the same mapping response as the
     * save calls.
     */
    @POST("merchant-app/restaurant/gst/refresh-status")
    suspend fun refreshGSTINStatus(@Body request: Map<String, String>): Response<UpdateResGSTINMappingResponse>

    @GET("merchant-app/restaurant/gst/get-all")
    suspend fun getGSTINDetails(): Response<ResGSTINResponse>

    /**
     * Unlike addGSTAndSaveMapping, it sends office_id instead of gstin, and each part is nullable,
     * so a null part is left out of the request.
     */
    @Multipart
    @POST("merchant-app/restaurant/gst/update-gst-and-save-mapping")
    suspend fun updateGSTAndSaveMapping(
        @Part("res_id") resId: RequestBody?,
        @Part("office_id") officeId: RequestBody?,
        @Part gstFile: MultipartBody.Part?
    ): Response<UpdateResGSTINMappingResponse>


}
