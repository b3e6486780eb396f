/*
 * Holds the JSON fields for an FSSAI aerobar: an id, title and subtitle text, an action label, a
 * deeplink and an icon URL.
 */
package com.application.services.partner.data.model.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property names do not follow the JSON keys: "fssai_expiry_message" fills title,
 * "fssai_take_action" fills subtitle, and "fssai_update_text" fills rightActionText.
 */
data class FSSAIAerobarData(
    @Expose @SerializedName("fssai_aerobar_id") val fssaiAerobarId: Int?,
    @Expose @SerializedName("fssai_update_text") val rightActionText: String?,
    @Expose @SerializedName("fssai_take_action") val subtitle: String?,
    @Expose @SerializedName("fssai_expiry_message") val title: String?,
    @Expose @SerializedName("fssai_deeplink") val deeplink: String?,
    @Expose @SerializedName("fssai_invalid_icon") val leftImage: String?,
)
