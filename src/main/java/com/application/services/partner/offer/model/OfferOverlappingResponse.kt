/*
 * Holds a parsed overlap check: a flag, the rate card ids involved and an optional dialog.
 */
package com.application.services.partner.offer.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The flag is read from "is_overlapping" or "is_blocking", and if both keys appear Gson keeps the
 * later one.
 */
data class OfferOverlappingResponse(
    @Expose
    @SerializedName("is_overlapping", alternate = ["is_blocking"])
    val isOverlapping: Boolean?,

    @Expose
    @SerializedName("overlapping_ratecard_ids")
    val overlappingRateCardIds: List<String>?,

    @Expose
    @SerializedName("dialog")
    val dialog: DialogData?
)
