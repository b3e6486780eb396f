/*
 * Gson model for a banner: an image URL and a deep link, each null when its JSON key is absent.
 */
package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerInfo(
    @SerializedName("banner_image_url")
    @Expose
    val bannerImageUrl: String?,
    @SerializedName("deeplink")
    @Expose
    val deepLink: String?
)
