package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields on the home screen of the NPS colour survey
 */
data class NPSHomeScreenData(
    @Expose
    @SerializedName("cta")
    val cta: String? = null,
    @Expose
    @SerializedName("free_input_hint")
    val freeInputHint: String? = null,
    @Expose
    @SerializedName("image")
    val image: String? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @Expose
    @SerializedName("text_negative")
    val textNegative: String? = null,
    @Expose
    @SerializedName("text_positive")
    val textPositive: String? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("page_title")
    val pageTitle: String? = null
)
