/*
 * Maps outlet display text, image guidelines and a delivery-settings flag from JSON through Gson.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only one parameter has a default, so Gson bypasses the constructor, and a missing
 * should_show_delivery_settings key yields null, not false.
 */
data class OutletInfoResponse(
    @SerializedName("image_guidelines")
    @Expose
    val imageGuidelines: ImageGuideline?,
    @SerializedName("eta_text")
    @Expose
    val etaText: String?,
    @SerializedName("order_pitch_text")
    @Expose
    val orderPitchText: String?,
    @SerializedName("cost_display_text")
    @Expose
    val costDisplayText: String?,
    @SerializedName("should_show_delivery_settings")
    @Expose
    val shouldShowDeliverySettings: Boolean? = false,
    @SerializedName("location_diy_deeplink")
    @Expose
    val locationDIYDeeplink: String?
)
