/*
 * Holds the parsed offer-tracking payload: filter categories, a stop dialog, the active offer
 * count, a rate card list and generic snippets.
 */
package com.application.services.partner.offer.model

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.FilterCategoryItem
import com.application.services.partner.offer.viewrenderer.RateCardRVData
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Rate cards arrive as RateCardRVData rather than RateCardData. Each list is null, not empty, when
 * its key is missing from the JSON.
 */
data class TrackOffersResponse(
    @Expose
    @SerializedName("filters")
    val filters: List<FilterCategoryItem>?,

    @Expose
    @SerializedName("stop_dialog")
    val stopDialog: DialogData?,

    @Expose
    @SerializedName("active_offers_count")
    val activeOffersCount: Int?,

    @Expose
    @SerializedName("ratecard_list")
    val rateCardList: List<RateCardRVData>?,

    @Expose
    @SerializedName("snippets")
    val snippets: List<GenericSnippetData>?
)
