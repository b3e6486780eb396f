package com.application.services.partner.data.repos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Switches the restaurant's delivery mode (self delivery or not), with the reason for the change.
 * SettingsManager.fetchRestaurantInfo hands on the mode (1 on, 0 off) first and the outlet's id second.
 */
data class ToggleSelfDeliveryRequest(
    @Expose @SerializedName("mode") val restaurantId: Int,
    @Expose @SerializedName("restaurant_id") val mode: String,
    @Expose @SerializedName("revoke_reason") val revokeReason: String,
)
