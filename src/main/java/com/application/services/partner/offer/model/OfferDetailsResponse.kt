/*
 * Holds the parsed offer-details page: a button text, a page title, a banner, the snippet list and
 * a restaurant-selection flag. Every field is nullable, so an absent JSON key reads as null rather
 * than failing the parse.
 */
package com.application.services.partner.offer.model

import com.application.services.partner.offer.viewrenderer.OfferBannerData
import com.application.services.partner.ui.snippet.SnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferDetailsResponse(
    @Expose
    @SerializedName("button_text")
    val buttonText: String?,

    @Expose
    @SerializedName("page_title")
    val pageTitle: String?,
    @Expose
    @SerializedName("offer_banner")
    val offerBannerData: OfferBannerData?,

    @Expose
    @SerializedName("snippets")
    val snippets: List<SnippetData>?,
    @Expose
    @SerializedName("is_restaurant_selection_enabled")
    val isRestaurantSelectionEnabled: Boolean?
)
