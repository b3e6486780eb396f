/*
 * Gson model of a preview's discard button, read as three optional strings for alignment, color
 * and text, each null when absent.
 */
package com.application.services.partner.promos.models.network.preview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DiscardButton(
    @Expose @SerializedName("alignment")
    val alignment: String? = null,
    @Expose @SerializedName("color")
    val color: String? = null,
    @Expose @SerializedName("text")
    val text: String? = null
)
