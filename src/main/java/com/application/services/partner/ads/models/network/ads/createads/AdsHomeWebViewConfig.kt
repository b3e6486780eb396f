/*
 * Gson model holding a single URL, which Gson reads from the JSON key url into webUrl.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsHomeWebViewConfig(
    @SerializedName("url")
    @Expose
    val webUrl: String? = null,
)
