/*
 * Gson model of a dining mode: a mode value and its display text. Each is nullable and stays null
 * when missing from the JSON.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DiningMode(
    @Expose
    @SerializedName("displayString") val displayString: String? = null,
    @Expose
    @SerializedName("mode") val mode: String? = null
)
