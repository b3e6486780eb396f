/*
 * Describes one tip card with a title, a subtitle and an image URL, each of which may be null.
 */
package com.application.services.partner.data.model.customerissues

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * imgUrl is read from the JSON key image_url.
 */
data class TipItem(
    @Expose @SerializedName("title")
    val title: String? = null,
    @Expose @SerializedName("subtitle")
    val subtitle: String? = null,
    @Expose @SerializedName("image_url")
    val imgUrl: String? = null
)
