/*
 * Describes a promotional video benefits snippet with a title, an image URL string and clickable
 * info reused from the billing models, each nullable and read from its snake_case JSON key.
 */
package com.application.services.partner.ads.models.snippet

import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsPromotionalVideoBenefitsSnippet(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("image_url")
    @Expose
    val imageUrl: String?,
    @SerializedName("clickable_info")
    @Expose
    val clickableInfo: AdsBillingClickableInfo?,
)
