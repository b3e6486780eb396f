/*
 * Gson model of one dispute reason: a numeric id paired with its display text.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DisputeReasons(
    @Expose @SerializedName("id") var id: Int,
    @Expose @SerializedName("text") val text: String,
)
