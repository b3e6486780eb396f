/*
 * Retrofit endpoints for replacement offers. Two GET calls read the offer config and the offer
 * history page. Two POST calls create or update an offer from a string-to-string body, with
 * headers supplied on each call.
 */
package com.application.services.partner.replacementoffer

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.GenericPageUIResponse
import com.application.services.partner.offer.ui.offerconfigv2.model.OfferConfigV2Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ReplacementOfferAPI {

    /**
     * Each call suspends and returns the raw Response, so HTTP error statuses come back as
     * unsuccessful responses rather than exceptions and callers must check them.
     */
    @GET("merchant-gw/app/growth/replacement/get-replacement-offer-config")
    suspend fun getConfig(): Response<OfferConfigV2Response>

    @GET("merchant-gw/app/growth/replacement/get-replacement-offers-history")
    suspend fun getReplacementOfferTrackingData(): Response<GenericPageUIResponse>

    @POST("merchant-gw/app/growth/replacement/create-replacement-offer")
    suspend fun createReplacementOffer(
        @HeaderMap headers : Map<String, String>,
        @Body request: HashMap<String, String>
    ): Response<BaseResponse>

    @POST("merchant-gw/app/growth/replacement/update-replacement-offer")
    suspend fun updateReplacementOffer(
        @HeaderMap headers : Map<String, String>,
        @Body request: HashMap<String, String>
    ): Response<BaseResponse>

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
