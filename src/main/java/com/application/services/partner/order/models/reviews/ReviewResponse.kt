/*
 * Models one page of reviews read from JSON: the ReviewItem list, PaginationData, a Filter list
 * and a DateFilter, plus a top strip banner, FilterItems, an info header and a highlight snippet.
 * Every field is nullable and defaults to null, so a response missing any key still decodes.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.data.model.Filter
import com.application.services.partner.order.models.PaginationData
import com.application.services.partner.ui.snippet.model.ZMStripBanner
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReviewResponse(
    @SerializedName("reviews")
    @Expose
    val reviews: List<ReviewItem>?=null,

    @SerializedName("pagination")
    @Expose
    val pagination: PaginationData?=null,

    @SerializedName("filters")
    @Expose
    val filters : List<Filter>?=null,

    @SerializedName("date_filter")
    @Expose
    val dateFilter: DateFilter?=null,

    @SerializedName("top_strip_banner")
    @Expose
    val topStripBanner : ZMStripBanner ?= null,

    @SerializedName("filter_items")
    @Expose
    val filterItems : FilterItems ?= null,

    @SerializedName("info_header")
    @Expose
    val infoHeader : ReviewInfoHeader ?= null,

    @SerializedName("review_insight")
    @Expose
    val reviewHighlight : ReviewHighlightSnippet ?=null
)
