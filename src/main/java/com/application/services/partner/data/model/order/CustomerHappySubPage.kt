/*
 * Holds page text parsed by Gson from JSON: a title, two description parts, positive and negative
 * option labels, and a banner string.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor and a JSON key
 * that is absent stays null. Property names differ from the JSON keys; for example,
 * "description_head" fills descPrimary.
 */
data class CustomerHappySubPage(
    @Expose
    @SerializedName(value = "title")
    val title: String? = null,

    @Expose
    @SerializedName(value = "description_head")
    val descPrimary: SubPageSubText? = null,

    @Expose
    @SerializedName(value = "description_tail")
    val descSecondary: SubPageSubText? = null,

    @Expose
    @SerializedName(value = "option_positive_text")
    val optionPositive: String? = null,

    @Expose
    @SerializedName(value = "option_negative_text")
    val optionNegative: String? = null,

    @Expose
    @SerializedName(value = "banner")
    val customerHappyBanner: String? = null
)
