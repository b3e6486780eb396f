/*
 * Groups a reason's id, names and tip items, read by Gson from JSON.
 */
package com.application.services.partner.data.model.customerissues

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The items list is read from the JSON key "cards"; each field defaults to null.
 */
data class ComplaintsTips(
    @Expose @SerializedName("reason_id")
    val reasonId: String? = null,
    @Expose @SerializedName("reason_name")
    val reasonName: String? = null,
    @Expose @SerializedName("reason_display_name")
    val reasonDisplayName: String?=null,
    @Expose @SerializedName("cards")
    val items: List<TipItem>?=null
)
