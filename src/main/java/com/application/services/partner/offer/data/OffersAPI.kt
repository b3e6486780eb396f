/*
 * Declares the Retrofit endpoints for partner offers: reads for offer details, discount segments,
 * config pages, previews, reports, recommended properties and custom offers, and posts for
 * creating, stopping and overlap-checking offers and fetching eligible restaurants. Retrofit
 * generates the implementation from these annotations. Each method is a suspend function returning
 * Response, so a non-2xx status reaches the caller as a value rather than an exception, and
 * callers must check isSuccessful before reading body().
 */
package com.application.services.partner.offer.data

import com.application.services.partner.offer.model.GetOffersResponse
import com.application.services.partner.offer.model.OfferCRUDResponse
import com.application.services.partner.offer.model.OfferDetailsResponse
import com.application.services.partner.offer.model.OfferOverlappingResponse
import com.application.services.partner.offer.model.TrackOffersResponse
import com.application.services.partner.offer.ui.customoffer.model.CustomOffersResponse
import com.application.services.partner.offer.ui.offerconfigv2.model.OfferConfigV2RecommendedPropsResponse
import com.application.services.partner.offer.ui.offerconfigv2.model.OfferConfigV2Response
import com.application.services.partner.offer.ui.offerpreviewv2.model.OfferPreviewV2Response
import com.application.services.partner.offer.ui.restaurantselection.RestaurantSelectionResponse
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface OffersAPI {

    companion object{
        const val defaultValue = 0
    }

    @GET("merchant-app/growth/offers/get-offer-details")
    suspend fun getOfferDetails(
        @QueryMap params: @JvmSuppressWildcards Map<String, Any?>
    ): Response<OfferDetailsResponse>


    @GET("merchant-gw/app/offers/create/get-discount-segments-page")
    suspend fun getAllOffersV2(): Response<GetOffersResponse>


    /**
     * With encoded = true, names and values are inserted into the URL unchanged, so the caller
     * must percent-encode them beforehand.
     */
    @GET("merchant-gw/app/offers/track/get-offers-reporting")
    suspend fun getTrackOffersGW(
        @QueryMap(encoded = true) map: @JvmSuppressWildcards Map<String, Any?>
    ): Response<TrackOffersResponse>


    @GET("merchant-gw/app/offers/create/get-offer-config-page")
    suspend fun getOfferConfig(
        @QueryMap params: @JvmSuppressWildcards Map<String, Any?>
    ): Response<OfferConfigV2Response>


    /**
     * A null header value makes Retrofit throw, just as a null query value does. The body map is
     * serialized by whatever converter the Retrofit instance is built with.
     */
    @POST("merchant-gw/app/offers/create/create-promo")
    suspend fun createOfferV2(
        @HeaderMap headers: Map<String,String?>,
        @Body body: @JvmSuppressWildcards Map<String, Any?>
    ): Response <OpenBottomSheetAction>


    @GET("merchant-gw/app/offers/create/preview-offer")
    suspend fun getOfferPreview(
        @QueryMap params: @JvmSuppressWildcards Map<String, Any?>
    ): Response<OfferPreviewV2Response>


    @POST("merchant-app/growth/offers/ratecard/create")
    suspend fun createOffer(
        @Body body: @JvmSuppressWildcards Map<String, Any?>
    ): Response<OfferCRUDResponse>


    @POST("merchant-app/growth/offers/ratecard/delete")
    suspend fun stopOffer(
        @Body body: @JvmSuppressWildcards Map<String, Any?>
    ): Response<OfferCRUDResponse>


    @POST("merchant-app/growth/offers/check-overlapping")
    suspend fun checkOverlapping(
        @Body body: @JvmSuppressWildcards Map<String, Any?>
    ): Response<OfferOverlappingResponse>


    @GET("merchant-gw/app/offers/create/get-recommended-props")
    suspend fun getOfferConfigRecommendedProperties(
        @QueryMap inputsMap : @JvmSuppressWildcards Map<String, Any?>
    ): Response<OfferConfigV2RecommendedPropsResponse>


    @POST("merchant-app/growth/offers/get-eligible-restaurants")
    suspend fun getEligibleRestaurants(
        @Body body: @JvmSuppressWildcards Map<String, Any?>
    ): Response<RestaurantSelectionResponse>


    /**
     * The leading slash resolves this path from the host root, which discards any path segment in
     * the base URL. The other paths here are resolved relative to the base URL.
     */
    @GET("/merchant-app/growth/offers/custom-offers-config/get")
    suspend fun getCustomOffers(
        @QueryMap params : @JvmSuppressWildcards Map<String, Any?>
    ): Response<CustomOffersResponse>


    @POST("merchant-app/growth/offers/custom-offers-config/post")
    suspend fun createCustomOffers(
        @Body body: @JvmSuppressWildcards Map<String, Any?>
    ): Response<OfferCRUDResponse>

}
