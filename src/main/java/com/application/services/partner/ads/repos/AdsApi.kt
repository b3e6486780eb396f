/*
 * Declares the Retrofit HTTP endpoints for the ads feature, covering both the merchant-app/ads and
 * merchant-gw/app/ads path groups. The calls cover several steps: reading budget limits, pricing
 * billing for a chosen budget, sending and checking an OTP, creating campaigns, and tracking or
 * updating existing ones. Request data is passed in three ways: as query parameters on GET calls,
 * as form fields on the FormUrlEncoded POST calls, or as a JSON body object on the other POST
 * calls. Nothing here holds state; Retrofit builds the implementation, and callers choose the
 * order of calls.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.ads.models.network.ads.AdsApiResponse
import com.application.services.partner.ads.models.network.ads.ContractGuidelineResponse
import com.application.services.partner.ads.models.network.ads.ResendSMSRequestData
import com.application.services.partner.ads.models.network.ads.UpdateCampaignRequest
import com.application.services.partner.ads.models.network.ads.VideoAdsResponseData
import com.application.services.partner.ads.models.network.ads.AdsCampaignDetailResponse
import com.application.services.partner.ads.models.network.ads.AdsCampaignResponse
import com.application.services.partner.ads.models.network.ads.AdsCampaignTrendsResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsBillingResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsBudgetConstraintsResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateStatusInfoResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsIntroResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsPreviewResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsRenewDataResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsRenewUpdateData
import com.application.services.partner.ads.models.network.ads.createads.AdsVideoResponse
import com.application.services.partner.ads.models.network.ads.createads.CreateAdCampaignResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateInfoResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsOTPResponse
import com.application.services.partner.ads.models.network.ads.createads.OtpVerificationResponse
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.models.network.ads.createads.AdsCampaignRequest
import com.application.services.partner.ads.models.network.ads.createads.AdsBillingData
import com.application.services.partner.ads.models.network.ads.faq.AdsFaqResponse
import com.application.services.partner.base.models.AdsManagePaymentResponse
import com.application.services.partner.base.models.CampaignPaymentDetailsResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.promos.models.network.campaigncontract.CampaignContractResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every method is a suspend function that returns the raw Response wrapper, so a non-2xx status
 * does not throw. Callers must check isSuccessful and the body themselves. Network and I/O
 * failures still throw from the suspended call.
 */
interface AdsApi {

    /**
     * A path without a leading slash resolves against the full base URL, including its path. Paths
     * that start with "/" replace the base URL's path and keep only its host.
     */
    @GET("merchant-app/ads/contract-guidelines")
    suspend fun getContractGuideline(): Response<ContractGuidelineResponse>

    @GET("merchant-app/ads/terms-and-conditions")
    suspend fun getCampaignContract(): Response<CampaignContractResponse>

    @GET("/merchant-app/ads/ad-create-home")
    suspend fun getAdsInfoList(): Response<AdsCreateInfoResponse>

    /**
     * This returns the same AdsCreateInfoResponse type as the unversioned call above, so callers
     * can swap between the two without changing parsing.
     */
    @GET("/merchant-app/ads/v2/ad-create-home")
    suspend fun getAdsInfoListV2(): Response<AdsCreateInfoResponse>

    /**
     * Retrofit leaves out any query parameter whose value is null, and sends the others using
     * toString. For example, product=2 and finalBudget=1500f with everything else null gives
     * "?product=2&total_amount=1500.0".
     */
    @GET("/merchant-app/ads/v2/ad-budget-estimates")
    suspend fun getUpdatedAdBudgetConstraint(
        @Query("product") product: Int?,
        @Query("total_amount") finalBudget: Float?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("tab_id") tabId: String?,
        @Query("id") campaignId: String?,
    ): Response<AdsBudgetConstraintsResponse>

    /**
     * This is the renewal form of the billing lookup. It adds parent_campaign_id and
     * extra_budget_id to the same budget, date and discount keys used by getAdBillingInfo.
     */
    @GET("/merchant-app/ads/v2/ad-billing-details")
    suspend fun getRenewAdsBillingDetails(
        @Query("parent_campaign_id") campaignId: Int?,
        @Query("product") product: Int?,
        @Query("total_amount") finalBudget: Float?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("target_leads") targetLeads: Int?,
        @Query("cost_per_visit") cpv: Float?,
        @Query("discount_amount") discountPercentage: Float?,
        @Query("tab_id") tabId: String?,
        @Query("extra_budget_id") extraBudgetId: Int?
    ): Response<AdsRenewDataResponse>

    @GET("/merchant-app/ads/ad-budget-details")
    suspend fun getAdBudgetConstraint(
        @Query("product") product: Int?,
    ): Response<AdsBudgetConstraintsResponse>

    /**
     * This does the same lookup as getAdBudgetConstraint, but against the v2 path and with tab_id
     * added. A null tabId makes the query identical apart from the path.
     */
    @GET("/merchant-app/ads/v2/ad-budget-details")
    suspend fun getAdBudgetConstraint2(
        @Query("product") product: Int?,
        @Query("tab_id") tabId: String?,
    ): Response<AdsBudgetConstraintsResponse>

    /**
     * The discountPercentage argument is sent under the key discount_amount, and cpv under
     * cost_per_visit. The server sees only these key names.
     */
    @GET("/merchant-app/ads/ad-billing-details")
    suspend fun getAdBillingInfo(
        @Query("product") product: Int?,
        @Query("total_amount") finalBudget: Float?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("target_leads") targetLeads: Int?,
        @Query("cost_per_visit") cpv: Float?,
        @Query("discount_amount") discountPercentage: Float?,
        @Query("tab_id") tabId: String?
    ): Response<AdsBillingResponse>

    /**
     * Both the single campaign_id and the campaign_ids string are optional. Passing null for one
     * drops its key, so a caller can ask with either form or both.
     */
    @GET("/merchant-app/ads/get-ad-creation-status")
    suspend fun getAdsCreateStatusList(
        @Query("campaign_id") campaignId: String?,
        @Query("campaign_ids") campaignIds: String?
    ): Response<AdsCreateStatusInfoResponse>

    @GET("/merchant-app/ads/learn-more")
    suspend fun getAdsIntroInfoList(
        @Query("product") product: Int?
    ): Response<AdsIntroResponse>

    /**
     * The dark-mode flag is a non-nullable Int, so is_dark_mode is always in the query, for
     * example is_dark_mode=1, while product drops out when it is null.
     */
    @GET("/merchant-app/ads/ad-preview")
    suspend fun getAdsPreviews(
        @Query("product") product: Int?,
        @Query("is_dark_mode") boolean: Int,
    ): Response<AdsPreviewResponse>

    /**
     * FormUrlEncoded sends the fields as an application/x-www-form-urlencoded body, and null field
     * values are left out. Calling with product=3 posts "product=3", while calling with null posts
     * an empty form.
     */
    @FormUrlEncoded
    @POST("/merchant-app/ads/express-product-interest")
    suspend fun generateLeadForVideoAds(
        @Field("product") product: Int?
    ): Response<AdsVideoResponse>

    /**
     * is_resend is an Int flag rather than a Boolean. Callers pass a number, and it is sent as
     * that number's text.
     */
    @FormUrlEncoded
    @POST("/merchant-app/ads/send-sms/mx-confirmation-otp")
    suspend fun sendOTP(
        @Field("tab_id") tabId: String?,
        @Field("payment_type_code") paymentType: Int?,
        @Field("is_resend") isResend: Int?
    ): Response<AdsOTPResponse>

    /**
     * The request object is serialised by the configured converter as the JSON body. This path has
     * no leading slash, so it resolves under the base URL's path.
     */
    @POST("merchant-app/ads/send-mx-sms/contract")
    suspend fun resendSMS(
        @Body requestData: ResendSMSRequestData
    ): Response<BaseResponse>

    /**
     * All sixteen values are nullable form fields, and only the non-null ones reach the request
     * body. The otp field travels together with the full budget and forecast ranges in one call.
     */
    @FormUrlEncoded
    @POST("/merchant-app/ads/verify-otp-create-ad")
    suspend fun verifyOTP(
        @Field("product") product: Int?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?,
        @Field("total_amount") monthlyBudget: Float?,
        @Field("target_leads") targetLeads: Int?,
        @Field("discount_amount") discountPercentage: Float?,
        @Field("tab_id") tabId: String?,
        @Field("payment_type_code") paymentType: Int?,
        @Field("otp") otp: String?,
        @Field("visits_delivered") visitsDelivered: Int?,
        @Field("impressions_min") impressionMin: Int?,
        @Field("impressions_max") impressionMax: Int?,
        @Field("orders_min") orderMin: Int?,
        @Field("orders_max") orderMax: Int?,
        @Field("order_revenue_min") orderRevenuMin: Float?,
        @Field("order_revenue_max") orderRevenuMax: Float?,
    ): Response<OtpVerificationResponse>

    /**
     * The renew choice is sent as an Int in should_auto_renew, not as true or false text.
     */
    @FormUrlEncoded
    @POST("/merchant-app/ads/update-auto-renew")
    suspend fun updateAdRenewStatus(
        @Field("campaign_id") campaignId: String?,
        @Field("should_auto_renew") shouldRenew: Int?
    ): Response<AdsRenewUpdateData>

    /**
     * createAdCampaign, createVideoAd and createSubscriptionAd all post the same
     * BillingRequestData type to different paths and all return CreateAdCampaignResponse. The path
     * alone decides which kind of campaign the server creates.
     */
    @POST("merchant-app/ads/create-campaign")
    suspend fun createAdCampaign(
        @Body billingRequestData: BillingRequestData
    ): Response<CreateAdCampaignResponse>

    @POST("/merchant-app/ads/create-video-ad-campaign")
    suspend fun createVideoAd(
        @Body billingRequestData: BillingRequestData
    ): Response<CreateAdCampaignResponse>

    /**
     * start_time and end_time are Longs, so they can hold epoch values that would overflow an Int.
     * time_interval is sent as an Int.
     */
    @GET("merchant-app/ads/get-ad-campaign-trends")
    suspend fun getAdsPerformanceTrends(
        @Query("campaign_id") campaignId: String?,
        @Query("product") product: Int?,
        @Query("time_interval") timeInterval: Int?,
        @Query("start_time") startTime: Long?,
        @Query("end_time") endTime: Long?,
    ): Response<AdsCampaignTrendsResponse>

    @POST("/merchant-gw/app/ads/create-ad")
    suspend fun createSubscriptionAd(
        @Body billingRequestData: BillingRequestData
    ): Response<CreateAdCampaignResponse>

    /**
     * The response is wrapped in the generic AdsApiResponse with AdsBillingData as its payload. It
     * shares that wrapper with getVideoAdsBillingDetails, which has the same keys apart from
     * flow_type.
     */
    @GET("/merchant-gw/app/ads/billing-details")
    suspend fun getAdsSubscriptionBillingDetails(
        @Query("product") product: Int?,
        @Query("subscription_package_id") subscriptionPackageId: Int?,
        @Query("duration_marker_id") durationMarkerId: Int?,
        @Query("payment_type_code") paymentTypeCode: Int?,
        @Query("should_auto_renew") shouldAutoRenew: Int?,
        @Query("terms_checked") termsAccepted: Int?,
        @Query("flow_type") flowType: String?
    ): Response<AdsApiResponse<AdsBillingData>>

    @GET("/merchant-gw/app/ads/budget-details")
    suspend fun getAdsSubscriptionBudgetDetails(
        @Query("product") product: Int?,
        @Query("flow_type") flowType: String?
    ): Response<AdsApiResponse<VideoAdsResponseData>>

    /**
     * This is a POST with no parameters or body annotation. Retrofit sends it with an empty
     * request body.
     */
    @POST("/merchant-app/ads/get-manage-payment-details")
    suspend fun getManagePaymentDetails(): Response<AdsManagePaymentResponse>

    @GET("/merchant-app/ads/video-ad-billing-details")
    suspend fun getVideoAdsBillingDetails(
        @Query("product") product: Int?,
        @Query("subscription_package_id") subscriptionPackageId: Int?,
        @Query("duration_marker_id") durationMarkerId: Int?,
        @Query("payment_type_code") paymentTypeCode: Int?,
        @Query("should_auto_renew") shouldAutoRenew: Int?,
        @Query("terms_checked") termsAccepted: Int?,
    ): Response<AdsApiResponse<AdsBillingData>>

    @GET("/merchant-app/ads/video-ad-budget-details")
    suspend fun getVideoAdsBudgetDetails(
        @Query("product") product: Int?,
    ): Response<AdsApiResponse<VideoAdsResponseData>>

    /**
     * A List query value is repeated once per element, so ids 1 and 2 give "res_ids=1&res_ids=2".
     * Null elements are skipped.
     */
    @GET("/merchant-app/ads/faq")
    suspend fun getAdsFAQ(
        @Query("res_ids") restaurantIds: List<Int?>?
    ): Response<AdsFaqResponse>

    /**
     * With encoded = true, the keys and values in filterMap go into the URL unchanged. Callers
     * must percent-encode any reserved characters themselves before adding them to the map.
     */
    @GET("/merchant-gw/app/ads/campaign/track")
    suspend fun getAdsCampaigns(
        @Query("res_ids") restaurantIds: List<Int?>?,
        @Query("history") isHistory: Int?,
        @Query("start") startTimestamp: Int?,
        @Query("fetch_count") fetchCount: Int?,
        @QueryMap(encoded = true) filterMap: Map<String, String>?
    ): Response<AdsCampaignResponse>

    /**
     * This calls the same campaign/track path as getAdsCampaigns. It differs only in the query
     * keys it sends, which select a single campaign instead of a paged list.
     */
    @GET("/merchant-gw/app/ads/campaign/track")
    suspend fun getAdsCampaignDetail(
        @Query("campaign_id") campaignId: String?,
        @Query("product") adProduct: Int?,
        @Query("request_id") requestId: String?,
        @Query("request_type") requestType: String?,
        @Query("status") campaignStatus: String?,
    ): Response<AdsCampaignDetailResponse>

    /**
     * The update request is sent as a JSON body, and the generic BaseResponse is returned with no
     * typed payload.
     */
    @POST("/merchant-gw/app/ads/campaign/update")
    suspend fun updateCampaign(
        @Body updateCampaignRequest: UpdateCampaignRequest
    ): Response<BaseResponse>

    @POST("/merchant-app/ads/get-payment-details-for-campaign")
    suspend fun getCampaignPaymentDetails(
        @Body campaignRequest: AdsCampaignRequest
    ): Response<CampaignPaymentDetailsResponse>

    /**
     * Payment status is read by campaign_id alone and comes back as a BaseResponse.
     */
    @GET("/merchant-app/ads/get-payment-status")
    suspend fun getCampaignPaymentStatus(
        @Query("campaign_id") campaignId: String?
    ): Response<BaseResponse>

    companion object {
        // Because it sits in the companion object, this constant is reachable as
        // AdsApi.DEFAULT_VALUE without any Retrofit instance.
        const val DEFAULT_VALUE = 0
    }
}
