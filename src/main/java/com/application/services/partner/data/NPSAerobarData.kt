package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields in the info card for the NPS colour survey
 */
data class NPSAerobarData(
    @Expose
    @SerializedName("button")
    val button: String? = null,
    @Expose
    @SerializedName("icon_url")
    val leftIconUrl: String? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null
)
