/*
 * Holds a review insights block: title, subtitle, right text, right icon, a BottomContainerData
 * and a nested ReviewInsights under the JSON key insight. The data nests from ReviewInsightsData
 * to ReviewInsights to a list of ReviewInsight, and any level may be null when the server leaves
 * it out.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReviewInsightsData(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconConfig? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData? = null,

    @SerializedName("insight")
    @Expose
    val insight: ReviewInsights? =null,
    @SerializedName("right_text")
    @Expose
    val rightText: ZMTextConfig? = null
)
