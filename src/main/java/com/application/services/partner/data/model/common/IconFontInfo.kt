/*
 * Holds an icon font and its colour, read from the "font" and "font_color" keys.
 */
package com.application.services.partner.data.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IconFontInfo(
    @Expose @SerializedName("font")
    val iconFont: String? = null,
    @Expose @SerializedName("font_color")
    val iconFontColor: String? = null
)
