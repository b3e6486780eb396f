/*
 * Gson model for one filter option, holding display text, a shortcut flag, and type and value
 * strings. All are nullable and default to null.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * These JSON keys are camelCase, unlike the snake_case keys of most models in this package.
 */
data class Filter(
    @Expose
    @SerializedName("displayText")
    val displayText: String? = null,
    @Expose
    @SerializedName("showShortCut")
    val showShortCut: Boolean? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null
)
