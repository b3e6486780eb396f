package com.application.services.partner.ads.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One detail line of an ad create card.
 */
data class AdsBasicCreateDetail(
    @SerializedName("text") @Expose val text: String? = null
)
