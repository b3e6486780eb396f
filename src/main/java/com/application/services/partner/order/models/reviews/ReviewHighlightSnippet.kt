/*
 * Gson wrapper holding the insights object read from the "mx_insights_v1" key, or null.
 */
package com.application.services.partner.order.models.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReviewHighlightSnippet(
    @Expose @SerializedName("mx_insights_v1")
     val reviewInsightData:ReviewInsightsData?
)
