/*
 * Gson model for one pitch item with an image URL, title, subtitle and support option id. All four
 * are strings that default to null.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsIntroPitchData(
    @SerializedName("img_url")
    @Expose
    val imgUrl: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("support_option_id")
    @Expose
    val supportOptionId: String? = null
) {

}
