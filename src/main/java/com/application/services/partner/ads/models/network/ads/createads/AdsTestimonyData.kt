/*
 * One testimony from the server: a name, a subtitle, a description and an image URL.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Any of the four may be null when the JSON omits that key.
 */
data class AdsTestimonyData(
    @Expose
    @SerializedName("desc") val desc: String? = null,
    @Expose
    @SerializedName("img_url") val imgUrl: String? = null,
    @Expose
    @SerializedName("name") val name: String? = null,
    @Expose
    @SerializedName("subtitle") val subtitle: String? = null
)
