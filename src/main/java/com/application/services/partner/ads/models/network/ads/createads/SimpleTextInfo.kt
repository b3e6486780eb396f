/*
 * Gson model for a piece of text with background and text colours kept as strings. The key
 * txt_color maps to textColor, and all three may be null.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SimpleTextInfo(
    @Expose
    @SerializedName("text")
    val text: String? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: String? = null,
    @Expose
    @SerializedName("txt_color")
    val textColor: String? = null
)
