/*
 * Holds a piece of text with its color, style and text type, which Gson fills from the matching
 * JSON fields.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only textType has no default, so Kotlin code that builds one must pass it, even if only as null.
 */
data class StylisedValue(
    @SerializedName("text")
    @Expose
    val text: String? = null,

    @SerializedName("color")
    @Expose
    val color: String? = null,

    @SerializedName("style")
    @Expose
    val style: String? = null,

    @SerializedName("text_type")
    @Expose
    val textType: String?,
) {
    companion object
}
