package com.application.services.partner.data.repos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Switches the restaurant's delivery mode (self delivery or not), with the reason for the change.
 */
data class ToggleSelfDeliveryRequest(
    @Expose @SerializedName("restaurant_id") val restaurantId: Int,
    @Expose @SerializedName("mode") val mode: String,
    @Expose @SerializedName("revoke_reason") val revokeReason: String,
)
