package com.application.services.partner.order.models.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Search bar hint and id; both are nullable and default to null.
 */
data class SearchBarData(

    @SerializedName("hint")
    @Expose
    val hint: String?=null,

    @SerializedName("id")
    @Expose
    val id: String?=null
) {
    /** The search bar's title, when the server sends one. */
    @SerializedName("title")
    @Expose
    val title: String? = null
}
