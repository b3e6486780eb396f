package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsButtonInfoHeader(
    @Expose @SerializedName("text")
    val text: String? = null,
    @Expose @SerializedName("bg_color")
    val bgColor: String? = null,
    var parsedText: CharSequence? = null,
    var parsedBgColor: Int = 0,
)
