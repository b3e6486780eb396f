package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsButtonInfoHeader(
    @Expose @SerializedName("text")
    val text: String? = null,
    @Expose @SerializedName("bg_color")
    val bgColor: String? = null,
    var parsedText: CharSequence? = null,
    var parsedBgColor: Int = 0,
) {
    /** The header's text and colour, and their parsed forms, under the video ads billing page's names. */
    val title: String?
        get() = text

    val titleColor: String?
        get() = bgColor

    var formattedTitle: CharSequence?
        get() = parsedText
        set(value) {
            parsedText = value
        }

    var titleColorInt: Int
        get() = parsedBgColor
        set(value) {
            parsedBgColor = value
        }
}
