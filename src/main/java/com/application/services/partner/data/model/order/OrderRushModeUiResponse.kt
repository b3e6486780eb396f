/*
 * Holds the parsed rush-mode response: the UI for switching rush mode on and off, plus a status
 * and message. Every field is nullable.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The deactivate UI is parsed into the same RushModeActivateUI type as the activate UI.
 */
data class OrderRushModeUiResponse(
    @Expose @SerializedName("rush_mode_activate_ui")
    val rushMActivateUI: RushModeActivateUI?,
    @Expose @SerializedName("rush_mode_deactivate_ui")
    val rushMDeActivateUI: RushModeActivateUI?,
    @Expose @SerializedName("status")
    val status: String?,
    @Expose @SerializedName("message")
    val message: String?
)
