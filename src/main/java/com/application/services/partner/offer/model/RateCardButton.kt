/*
 * Describes one rate card button as parsed: its type, label, action type, status value, deeplink
 * and enabled flag.
 */
package com.application.services.partner.offer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing "is_enabled" leaves isEnabled null rather than false, so callers must pick their own
 * default.
 */
data class RateCardButton(
    @Expose
    @SerializedName("type")
    val type: String?,

    @Expose
    @SerializedName("text")
    val text: String?,

    @Expose
    @SerializedName("action_type")
    val actionType: String?,

    @Expose
    @SerializedName("button_status_value")
    val buttonStatusValue: String?,

    @Expose
    @SerializedName("deeplink")
    val deeplink: String?,

    @Expose
    @SerializedName("is_enabled")
    val isEnabled: Boolean?
) {
    companion object
}
