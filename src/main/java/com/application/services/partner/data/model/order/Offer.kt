package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One offer applied under an order's discount: its name and the amount it takes off, as text.
 */
data class Offer(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("displayCost") val displayCost: String? = null,
)
