package com.zomato.ui.atomiclib.data.filters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

/**
 * Colours and borders of a filter item in its default and selected states; a view falls back to
 * its theme for whatever is absent.
 */
data class FilterItemColorConfig(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
    @Expose @SerializedName("default_color") val defaultColor: ColorData? = null,
    @Expose @SerializedName("selected_color") val selectedColor: ColorData? = null,
    @Expose @SerializedName("border") val border: Border? = null,
    @Expose @SerializedName("default_border") val defaultBorder: Border? = null,
    @Expose @SerializedName("selected_border") val selectedBorder: Border? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("bd_color") val bdColor: ColorData? = null,
    @Expose @SerializedName("selected_bd_color") val selectedBdColor: ColorData? = null
) : Serializable {
    /**
     * The colours of a filter item whose borders come as gradients: each border takes the
     * gradient's colours.
     */
    constructor(
        bgColor: ColorData?,
        selectedBgColor: ColorData?,
        border: GradientColorData?,
        selectedBorder: GradientColorData?
    ) : this(
        bgColor = bgColor,
        selectedBgColor = selectedBgColor,
        border = border?.let { Border(colors = it.colors) },
        selectedBorder = selectedBorder?.let { Border(colors = it.colors) }
    )
}
