/*
 * Gson model of a rush mode toggle: a required action string and an optional integer expiry time.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RushModeToggleData(
    @SerializedName("action")
    @Expose
    val action: String,
    @SerializedName("expiry_time")
    @Expose
    val expiryTime: Int?
) {
    /**
     * The two action strings defined for this model.
     */
    companion object {
        const val ACTION_ACTIVATE = "activate"
        const val ACTION_DEACTIVATE = "deactivate"
    }
}
