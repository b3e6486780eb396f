package com.application.services.partner.data.model.support

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Why the restaurant is not taking deliveries. deliveryStatus 0 is the normal state; contactMode 3
 * means support is reached by email rather than by phone.
 */
data class ResDeliveryStatusResponse(
    @Expose @SerializedName("delivery_status") val deliveryStatus: Int? = null,
    @Expose @SerializedName("contact_mode") val contactMode: Int? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("cta_text") val ctaText: String? = null,
    @Expose @SerializedName("cta_deeplink") val ctaDeeplink: String? = null,
)
