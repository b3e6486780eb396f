/*
 * Holds an offer type's label text and color, both as raw strings.
 */
package com.application.services.partner.offer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RateCardOfferType(
    @Expose
    @SerializedName("text")
    val text: String?,

    @Expose
    @SerializedName("color")
    val color: String?
)
