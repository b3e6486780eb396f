package com.application.services.partner.ads.repos

import com.application.services.partner.ads.models.network.ads.AdsCampaignDetailResponse
import com.application.services.partner.ads.models.network.ads.AdsApiResponse
import com.application.services.partner.ads.models.network.ads.AdsCampaignResponse
import com.application.services.partner.ads.models.network.ads.VideoAdsResponseData
import com.application.services.partner.ads.models.network.ads.AdsCampaignTrendsResponse
import com.application.services.partner.ads.models.network.ads.UpdateCampaignRequest
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateInfoResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsOTPResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsPreviewResponse
import com.application.services.partner.ads.models.network.ads.createads.OtpVerificationResponse
import com.application.services.partner.ads.models.network.ads.createads.VerifyOtpParams
import com.application.services.partner.ads.models.network.ads.createads.AdsBudgetConstraintsResponse
import com.application.services.partner.ads.models.network.ads.createads.UpdateEstimateRequestData
import com.application.services.partner.ads.models.network.ads.ContractGuidelineResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateStatusInfoResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsRenewDataResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsRenewUpdateData
import com.application.services.partner.ads.models.network.ads.createads.AdsBillingResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsBillingData
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.models.network.ads.createads.CreateAdCampaignResponse
import com.application.services.partner.base.models.AdsManagePaymentResponse
import com.application.services.partner.base.models.CampaignPaymentDetailsResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.promos.models.network.campaigncontract.CampaignContractResponse
import com.application.services.partner.data.repos.BaseRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The ads screens' calls to the ads service. The calls with a helper of their own in this package
 * go through it; the others run through [safeApiCall].
 */
class AdsRepository(
    val adsApi: AdsApi,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    /** The ads creation home: what the partner can create, and the intro sections. */
    suspend fun getAdsInfoList(): Result<AdsCreateInfoResponse> = safeAdsInfoCall(adsApi)

    /** The creation status of the campaign [id], for the given status ids (all when null). */
    suspend fun getAdsCreateStatusList(
        id: String?,
        status: List<String?>?
    ): Result<AdsCreateStatusInfoResponse> =
        createAdsCreateStatusSafeCall(id.orEmpty(), status?.filterNotNull())

    suspend fun updateCampaign(request: UpdateCampaignRequest): Result<BaseResponse> =
        UpdateCampaignCall(this, this, request)()

    /** The billing details of renewing the campaign [adId] (else the request's parent campaign) with the budget the partner chose. */
    internal suspend fun getRenewAdsBillingDetails(
        billingRequestData: BillingRequestData,
        adId: Int?
    ): Result<AdsRenewDataResponse> = safeApiCall {
        adsApi.getRenewAdsBillingDetails(
            adId ?: billingRequestData.parentCampaignId,
            billingRequestData.product,
            billingRequestData.totalAmount,
            billingRequestData.startDate,
            billingRequestData.endDate,
            billingRequestData.targetLeads,
            billingRequestData.cpv,
            billingRequestData.discountAmount,
            billingRequestData.tabId,
            null
        )
    }

    /** The billing page of the plan the partner chose (budget, dates, leads) before the campaign is created. */
    suspend fun getAdsBillingInfo(billingRequestData: BillingRequestData): Result<AdsBillingResponse> = safeApiCall {
        adsApi.getAdBillingInfo(
            billingRequestData.product,
            billingRequestData.totalAmount,
            billingRequestData.startDate,
            billingRequestData.endDate,
            billingRequestData.targetLeads,
            billingRequestData.cpv,
            billingRequestData.discountAmount,
            billingRequestData.tabId
        )
    }

    /**
     * The video ad budget page of the product [budgetId] in the flow [budgetType]; [isCompleted]
     * (the screen's "use_gateway") takes it from the gateway's subscription endpoint.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getVideoAdsBudgetDetails(
        budgetId: Int?,
        budgetType: String?,
        isCompleted: Boolean
    ): Result<AdsApiResponse<VideoAdsResponseData>> =
        subscriptionBudgetDetailsCall(isCompleted, this, budgetId, budgetType)
            .mapCatching { it as AdsApiResponse<VideoAdsResponseData> }

    /** Turns the campaign [campaignId]'s auto renewal on (1) or off (0). */
    suspend fun updateAdsRenewStatus(campaignId: String, status: Int?): Result<AdsRenewUpdateData> =
        updateAdsRenewStatusSafe(this, this, campaignId, status).mapCatching { it as AdsRenewUpdateData }

    /**
     * The video ad billing page of the product [product] with the chosen package, duration, payment
     * code, renewal and terms; [useGateway] takes it from the gateway's subscription endpoint (with
     * the flow [flowType]).
     */
    suspend fun getAdsSubscriptionBillingDetails(
        product: Int?,
        subscriptionPackageId: Int?,
        durationMarkerId: Int?,
        paymentTypeCode: Int?,
        shouldAutoRenew: Int?,
        termsChecked: Int?,
        flowType: String?,
        useGateway: Boolean?
    ): Result<AdsApiResponse<AdsBillingData>> = safeApiCall {
        if (useGateway == true) {
            adsApi.getAdsSubscriptionBillingDetails(
                product, subscriptionPackageId, durationMarkerId, paymentTypeCode, shouldAutoRenew, termsChecked, flowType
            )
        } else {
            adsApi.getVideoAdsBillingDetails(
                product, subscriptionPackageId, durationMarkerId, paymentTypeCode, shouldAutoRenew, termsChecked
            )
        }
    }

    /** One page of the outlets' campaigns ([isHistory] 1 for past ones), with the screen's filters. */
    suspend fun getAdsCampaign(
        businessIds: List<Int?>?,
        isHistory: Int?,
        offset: Int?,
        limit: Int?,
        filters: Map<String, String>?
    ): Result<AdsCampaignResponse> = safeApiCall {
        adsApi.getAdsCampaigns(businessIds, isHistory, offset, limit, filters)
    }

    /**
     * Creates the video ad campaign of the chosen plan; a postpaid plan is created as a
     * subscription. Without a request nothing is sent and the call fails.
     */
    suspend fun createAdCampaign(
        billingRequest: BillingRequestData?,
        isPostpaid: Boolean
    ): Result<CreateAdCampaignResponse> {
        billingRequest ?: return Result.failure(IllegalStateException(getErrorMessage()))
        return createVideoAdCall(isPostpaid, this, billingRequest)
    }

    /** The budget tabs of the product [product], with the budget page of [tabId] (the first tab when null). */
    suspend fun getAdsBudgetConstraints(product: Int?, tabId: String?): Result<AdsBudgetConstraintsResponse> =
        safeApiCall { adsApi.getAdBudgetConstraint2(product, tabId) }

    /** A new estimate of one budget tab for the amount and dates of [request]. */
    suspend fun getUpdatedAdsBudgetConstraints(request: UpdateEstimateRequestData): Result<AdsBudgetConstraintsResponse> =
        safeApiCall {
            adsApi.getUpdatedAdBudgetConstraint(
                request.product,
                request.totalAmount,
                request.startDate,
                request.endDate,
                request.tabId,
                request.id
            )
        }

    /** The guidelines of the ads contract. */
    suspend fun getContractGuidelines(): Result<ContractGuidelineResponse> = contractGuidelinesSafeCall(this)

    /**
     * The trends of the campaign [campaignId] of the product [categoryId] over the time range
     * [timeInterval] (a filter value) or from [dateFrom] to [dateTo] (epoch times).
     */
    suspend fun getAdCampaignTrends(
        campaignId: String?,
        categoryId: Int?,
        timeInterval: Int?,
        dateFrom: Long?,
        dateTo: Long?,
    ): Result<AdsCampaignTrendsResponse> = safeApiCall {
        adsApi.getAdsPerformanceTrends(campaignId, categoryId, timeInterval, dateFrom, dateTo)
    }

    /**
     * The tracking details of the campaign [campaignId] of the product [product]; a campaign still
     * being created is found by its creation [requestId] and [requestType], [status] narrows it.
     */
    suspend fun getAdsCampaignDetails(
        campaignId: String?,
        product: Int?,
        requestId: String?,
        requestType: String?,
        status: String?,
    ): Result<AdsCampaignDetailResponse> = safeApiCall {
        adsApi.getAdsCampaignDetail(campaignId, product, requestId, requestType, status)
    }

    /**
     * Sends the payment OTP for the budget tab [tabId] and payment type [paymentType]; [isResend] is
     * 1 for a resend.
     */
    suspend fun sendOTP(tabId: String, paymentType: Int?, isResend: Int?): Result<AdsOTPResponse> =
        safeApiCall { adsApi.sendOTP(tabId, paymentType, isResend) }

    /** Verifies the payment OTP of [params] (the first-commit verifyOtpSafeCall). */
    suspend fun verifyOTP(params: VerifyOtpParams): Result<OtpVerificationResponse?> =
        verifyOtpSafeCall(this, adsApi, params)

    /** The ads contract the partner signs before the first campaign. */
    suspend fun getCampaignContract(): Result<CampaignContractResponse> =
        safeApiCall { adsApi.getCampaignContract() }

    /** The payment status of the campaign [campaignId], asked once its payment is done. */
    suspend fun getCampaignPaymentStatus(campaignId: String?): Result<BaseResponse> =
        safeApiCall { adsApi.getCampaignPaymentStatus(campaignId) }

    /** The payment details of the campaign [campaignId] for the outlets [ids]. */
    suspend fun getCampaignPaymentDetails(campaignId: String, ids: List<String?>): Result<CampaignPaymentDetailsResponse> =
        getCampaignPaymentDetailsSafe(adsApi, campaignId, ids.filterNotNull()).mapCatching { it as CampaignPaymentDetailsResponse }

    /** The partner's saved payment methods for ads (the manage payments page). */
    suspend fun getManagePaymentDetails(): Result<AdsManagePaymentResponse> = getManagePaymentDetailsResult()

    /** Creates the campaign of the chosen plan [request]. */
    suspend fun createAdsCampaign(request: BillingRequestData): Result<CreateAdCampaignResponse> =
        createAdsCampaignCall(this, this, request).mapCatching { it as CreateAdCampaignResponse }

    /** The ad previews of the category [categoryId] and sub-category [subCategoryId]. */
    internal suspend fun getAdsPreviews(categoryId: Int?, subCategoryId: Int): Result<AdsPreviewResponse> =
        getAdsPreviewsCall(this, categoryId, subCategoryId)
}
