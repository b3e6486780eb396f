package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One preview entry; the JSON key "header_text" maps to displayText, so renaming the property
 * keeps the key.
 */
data class AdsPreviews(

    @Expose
    @SerializedName("header_text") val displayText: String? = null,
    @Expose
    @SerializedName("footer_text") val footerText: String? = null,
    @Expose
    @SerializedName("url") val url: String? = null,
    @Expose
    @SerializedName("preview_type") val previewType: Int? = null

) {
    /** The text above the preview ("header_text") under the name the preview loader reads. */
    val headerText: String?
        get() = displayText
}
