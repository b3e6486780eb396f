package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields on the child screen of the NPS colour survey
 */
data class NPSChildScreenData(
    @Expose
    @SerializedName("cta")
    val cta: String? = null,
    @Expose
    @SerializedName("cta2")
    val cta2: String? = null
)
