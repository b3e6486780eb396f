package com.application.services.partner.ads.repos

import com.application.services.partner.ads.models.network.ads.AdsCampaignResponse
import com.application.services.partner.ads.models.network.ads.UpdateCampaignRequest
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateInfoResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsPreviewResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsBudgetConstraintsResponse
import com.application.services.partner.ads.models.network.ads.createads.UpdateEstimateRequestData
import com.application.services.partner.ads.models.network.ads.ContractGuidelineResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateStatusInfoResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsRenewDataResponse
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.models.network.ads.createads.CreateAdCampaignResponse
import com.application.services.partner.data.model.BaseResponse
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

    /** The billing details of renewing the campaign [adId] with the budget the partner chose. */
    internal suspend fun getRenewAdsBillingDetails(
        billingRequestData: BillingRequestData,
        adId: Int?
    ): Result<AdsRenewDataResponse> = safeApiCall {
        adsApi.getRenewAdsBillingDetails(
            adId,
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

    /** The ad previews of the category [categoryId] and sub-category [subCategoryId]. */
    internal suspend fun getAdsPreviews(categoryId: Int?, subCategoryId: Int): Result<AdsPreviewResponse> =
        getAdsPreviewsCall(this, categoryId, subCategoryId)
}
