/*
 * Wraps the offers endpoints of OffersAPI so callers get Result values instead of raw responses.
 * Each method is a suspend function that hands exactly one OffersAPI call to safeApiCall. All of
 * them except createOfferV2 pass their arguments through unchanged. The class keeps no state
 * beyond the API and the dispatcher given to BaseRepo. No method needs another to have run first.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.data.repos.BaseRepo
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * offersAPI is a public val, so code holding the repository can also call the API directly,
 * without the Result wrapping.
 */
class OffersRepository(
    val offersAPI: OffersAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    // Each call goes through BaseRepo's safeApiCall, which switches to the repository dispatcher
    // and wraps the API response in a Result.

    suspend fun getAllOffers(): Result<GetOffersResponse> {
        // The list comes from getAllOffersV2, although this method's own name carries no version.
        return safeApiCall { offersAPI.getAllOffersV2() }
    }

    suspend fun createOffer(params: HashMap<String, String>): Result<OfferCRUDResponse> {
        return safeApiCall { offersAPI.createOffer(params) }
    }

    /**
     * Unlike createOffer's String-only HashMap, this map allows null and non-String values; how
     * they are sent depends on OffersAPI.stopOffer.
     */
    suspend fun stopOffer(params: Map<String, Any?>): Result<OfferCRUDResponse> {
        return safeApiCall { offersAPI.stopOffer(params) }
    }

    suspend fun getEligibleRestaurants(params: HashMap<String, String>): Result<RestaurantSelectionResponse> {
        return safeApiCall { offersAPI.getEligibleRestaurants(params) }
    }

    /**
     * One page of the offers reporting: rate cards, filters and the stop dialog.
     */
    suspend fun getTrackOffers(params: HashMap<String, String>): Result<TrackOffersResponse> {
        // This forwards to getTrackOffersGW, not to a method named getTrackOffers.
        return safeApiCall { offersAPI.getTrackOffersGW(params) }
    }

    /**
     * The offer's details page: title, button text, banner and snippets.
     */
    suspend fun getOfferDetails(params: Map<String, String?>): Result<OfferDetailsResponse> {
        // Values in params may be null and are passed on as they are.
        return safeApiCall { offersAPI.getOfferDetails(params) }
    }

    suspend fun getOfferConfig(queryMap: Map<String, String>): Result<OfferConfigV2Response> {
        return safeApiCall { offersAPI.getOfferConfig(queryMap) }
    }

    suspend fun getOfferPreview(queryMap: Map<String, String>): Result<OfferPreviewV2Response> {
        return safeApiCall { offersAPI.getOfferPreview(queryMap) }
    }

    suspend fun checkOverlapping(queryMap: HashMap<String, String>): Result<OfferOverlappingResponse> {
        return safeApiCall { offersAPI.checkOverlapping(queryMap) }
    }

    suspend fun createOfferV2(id: String, type: String, requestBody: HashMap<String, String>): Result<OpenBottomSheetAction> {
        // id becomes the OTP token header and type the OTP action type header; requestBody goes as
        // the second argument. For example, id "abc" and type "create" send those two strings as
        // the header values. The response is parsed as an OpenBottomSheetAction, not as an
        // OfferCRUDResponse.
        return safeApiCall { offersAPI.createOfferV2(mapOf("X-Zomato-OTP-Token" to id, "X-Zomato-OTP-Action-Type" to type), requestBody) }
    }

    suspend fun getOfferConfigRecommendedProperties(queryMap: Map<String, String>):
            Result<OfferConfigV2RecommendedPropsResponse> {
        return safeApiCall { offersAPI.getOfferConfigRecommendedProperties(queryMap) }
    }

    suspend fun getCustomOffers(queryMap: Map<String, String>): Result<CustomOffersResponse> {
        return safeApiCall { offersAPI.getCustomOffers(queryMap) }
    }

    suspend fun createCustomOffers(queryMap: HashMap<String, String>): Result<OfferCRUDResponse> {
        // Although it is named queryMap, this map drives a create call, and it is forwarded
        // unchanged.
        return safeApiCall { offersAPI.createCustomOffers(queryMap) }
    }
}
