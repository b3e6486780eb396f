/*
 * Wraps a title and a list of ReviewInsight cards; ReviewInsightsData holds this type under its
 * insight key.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReviewInsights(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig? = null,
    @SerializedName("insights")
    @Expose
    val insights: List<ReviewInsight>? =null
)
