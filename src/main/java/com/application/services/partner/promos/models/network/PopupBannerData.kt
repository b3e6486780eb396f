/*
 * Gson model for a popup banner whose text, colours, image, button label, deep link and dismiss
 * icon come from JSON. Colours are parsed into ColorData objects. The three tracking fields are
 * mutable vars without @Expose, so a Gson built to skip unexposed fields neither reads nor writes
 * them.
 */
package com.application.services.partner.promos.models.network

import com.application.services.partner.data.model.order.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the tracking fields have defaults, so there is no no-argument constructor and Gson
 * allocates instances without running one. Every property is nullable, so an absent key leaves
 * null instead of breaking a non-null type.
 */
data class PopupBannerData(
    @SerializedName("id")
    @Expose
    val id: Int?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("title_color")
    @Expose
    val titleColor: ColorData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,
    @SerializedName("subtitle_color")
    @Expose
    val subtitleColor: ColorData?,
    @SerializedName("image_url")
    @Expose
    val imageUrl: String?,
    @SerializedName("button_text")
    @Expose
    val buttonText: String?,
    @SerializedName("deeplink")
    @Expose
    val deepLink: String?,
    @SerializedName("dismiss_icon")
    @Expose
    val dismissIconFont: String?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    var trackingEventSource: String? = null,
    var impressionTrackingName: String? = null,
    var tapTrackingName: String? = null
)
