/*
 * Holds a promo banner parsed from JSON: an image URL and a deeplink, either of which may be null.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoBanner(
    @Expose
    @SerializedName("banner_image_url")
    val imageUrl: String?,
    @Expose
    @SerializedName("deeplink")
    val deeplink: String?
)
