/*
 * Describes the delight-customer page that Gson builds from JSON: a title and banner, two
 * recommendation lists, a note field, and up to two buttons with their orientation.
 */
package com.application.services.partner.order.models.delightcustomer

import com.application.services.partner.data.model.BannerResponse
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key missing from the JSON leaves null, and both
 * recommendation lists share the RecommendedItems shape.
 */
data class DelightCustomerResponse(
    @SerializedName("page_title")
    @Expose
    val pageTitle: String?,

    @SerializedName("top_banner")
    @Expose
    val topBanner: BannerResponse?,

    @SerializedName("recommended_items")
    @Expose
    val recommendedItems: RecommendedItems?,

    @SerializedName("more_recommended_items")
    @Expose
    val moreRecommendedItem: RecommendedItems?,

    @SerializedName("note")
    @Expose
    val note: DelightNote?,

    @SerializedName("button_orientation")
    @Expose
    val buttonOrientation: String?,

    @SerializedName("primary_button")
    @Expose
    val primaryButton: ZMButtonConfig?,

    @SerializedName("secondary_button")
    @Expose
    val secondaryButton: ZMButtonConfig?,



)
