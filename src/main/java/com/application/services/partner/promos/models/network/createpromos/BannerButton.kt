/*
 * Holds a banner button's background colour, text, text colour and deeplink, each mapped by Gson
 * from the JSON key named on it.
 */
package com.application.services.partner.promos.models.network.createpromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerButton(

    @Expose
    @SerializedName("bg_color")
    val bgColor: String,

    @Expose
    @SerializedName("deeplink")
    val deeplink: String,

    @Expose
    @SerializedName("text")
    val text: String,

    @Expose
    @SerializedName("text_color")
    val textColor: String
)
