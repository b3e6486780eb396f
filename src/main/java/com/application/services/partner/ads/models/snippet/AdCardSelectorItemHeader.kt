/*
 * Holds a card's header: an image string, a title and an offerValue string, all nullable and read
 * from image, title and offer_value.
 */
package com.application.services.partner.ads.models.snippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdCardSelectorItemHeader(
    @SerializedName("image")
    @Expose
    val image: String?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("offer_value")
    @Expose
    val offerValue: String?
)
