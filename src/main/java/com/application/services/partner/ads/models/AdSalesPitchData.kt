package com.application.services.partner.ads.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One sales pitch line of an ad card: its text and the icon drawn after it.
 */
data class AdSalesPitchData(
    @SerializedName("text") @Expose val text: String? = null,
    @SerializedName("icon") @Expose val icon: String? = null
)
