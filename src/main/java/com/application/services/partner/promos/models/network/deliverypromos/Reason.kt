/*
 * Gson model for a reason entry with an action, reason text, a recommendation and hint text. The
 * hint is read from the hint_input key.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Reason(
    @Expose
    @SerializedName("action")
    val action: String? = null,
    @Expose
    @SerializedName("reason")
    val reason: String? = null,
    @Expose
    @SerializedName("recommendation")
    val recommendation: String? = null,
    @Expose
    @SerializedName("hint_input")
    val hintInputText: String? = null
) {
    /**
     * The companion is empty, so Reason.Companion exists only as a receiver for extension members.
     */
    companion object
}
