/*
 * Declares the merchant promo endpoints as Retrofit suspend functions, so they must be called from
 * a coroutine. Read calls use GET with query parameters, while preview, create and status update
 * send a POST body that the Retrofit instance's converter serializes. Each call returns a
 * Response, so callers must check the HTTP status and a possibly null body themselves, because an
 * error status code does not raise an exception.
 */
package com.application.services.partner.promos.repos

import com.application.services.partner.promos.models.network.CreatePromoResponse
import com.application.services.partner.promos.models.network.IntroPitchResponse
import com.application.services.partner.promos.models.network.PromoInfoResponse
import com.application.services.partner.promos.models.network.campaigncontract.CampaignContractResponse
import com.application.services.partner.promos.models.network.createpromos.PromoConstraintsResponse
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromosResponse2
import com.application.services.partner.promos.models.network.deliverypromos.PromoDetailResponse
import com.application.services.partner.promos.models.network.deliverypromos.UpdatePromoData
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse
import com.application.services.partner.promos.models.network.faq.PromoFaqResponse
import com.application.services.partner.promos.models.network.preview.PreviewResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PromosAPI {

    @GET("merchant-app/promos/promo_info")
    suspend fun getPromosData(
        @Query("category") category: String,
        @Query("flowType") newFlow: Int,
    ): Response<PromoInfoResponse>

    /**
     * The map body is sent as a flat string-to-string object, as with createPromo, so every field
     * must be converted to text before the call.
     */
    @POST("merchant-app/promos/preview")
    suspend fun getPreviewData(
        @Body previewData: Map<String, String>
    ): Response<PreviewResponse>

    /**
     * Retrofit leaves any null query argument, such as category, type or promoId, out of the URL,
     * while the non-null defaultFill and flowType are always sent.
     */
    @GET("merchant-app/promos/constraints")
    suspend fun getPromoConstraints(
        @Query("category") category: String?,
        @Query("type") promoType: String?,
        @Query("defaultFill") defaultValues: Int,
        @Query("promoId") promoId: String?,
        @Query("flowType") newFlow: Int,
    ): Response<PromoConstraintsResponse>

    @GET("merchant-app/promos/home")
    suspend fun getIntroData(
    ): Response<IntroPitchResponse>

    /**
     * Passing null for history, start or fetchCount drops that parameter from the request, but
     * flowType is always included.
     */
    @GET("merchant-app/promos/fetch_offers")
    suspend fun getDeliveryPromos(
        @Query("history") history: Int?,
        @Query("start") start: Int?,
        @Query("fetch_count") fetchCount: Int?,
        @Query("flowType") newFlow: Int
    ): Response<DeliveryPromosResponse2>

    @POST("merchant-app/promos/create")
    suspend fun createPromo(
        @Body createPromoData: Map<String, String>
    ): Response<CreatePromoResponse>

    @POST("merchant-app/promos/update")
    suspend fun updatePromoStatus(
        @Body body: UpdatePromoData
    ): Response<UpdatedPromosResponse>

    /**
     * A null promoId is omitted from the query.
     */
    @GET("merchant-app/promos/get_offer_detail")
    suspend fun getDeliveryPromoDetail(@Query("promoId") promoId: String?): Response<PromoDetailResponse>


    @GET("merchant-app/promos/faq")
    suspend fun getPromosFAQ(): Response<PromoFaqResponse>

    @GET("merchant-app/promos/campaign_contract")
    suspend fun getCampaignContract(): Response<CampaignContractResponse>

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
