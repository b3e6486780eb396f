package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Extra text the server attaches to an ordered dish.
 */
data class Metadata(
    @Expose @SerializedName("text") val text: String? = null
)
