/*
 * Groups recommended items under one title config and is used for both recommendation sections of
 * the response.
 */
package com.application.services.partner.order.models.delightcustomer

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * visibleItems is a Float, so the JSON number may be fractional.
 */
data class RecommendedItems(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,

    @SerializedName("items")
    @Expose
    val items: List<RecommendedItem>?,

    @SerializedName("visible_items")
    @Expose
    val visibleItems: Float?,
)
