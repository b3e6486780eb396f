/*
 * Gson model for an alert, with JSON keys mapped through SerializedName onto nullable properties
 * that default to null, so absent keys stay null. The id, type and blocking flag are private,
 * while the icon, three text slots and three action buttons are readable from outside.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MxAlertData(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("type") private var type: String? = null,
    @Expose @SerializedName("is_blocking") private var isBlocking: Boolean? = null,
    @Expose @SerializedName("icon") val icon: IconConfig? = null,
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: ZMTextConfig? = null,
    @Expose @SerializedName("positive_action") val positiveAction: ZMButtonConfig? = null,
    @Expose @SerializedName("negative_action") val negativeAction: ZMButtonConfig? = null,
    @Expose @SerializedName("neutral_action") val neutralAction: ZMButtonConfig? = null,
)
