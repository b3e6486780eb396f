/*
 * Holds a line graph's line colour and its list of fill-gradient colours, read from the line_color
 * and fill_gradient keys; fillGradient re-exposes fillGradientConfig.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class LineGraphSnippetType3GraphConfigData(
    @SerializedName("line_color")
    @Expose
    val lineColor: ColorConfig?,

    @SerializedName("fill_gradient")
    @Expose
    val fillGradientConfig: List<ColorConfig>?,
) : Parcelable {
    /** The fill gradient colours (fillGradientConfig). */
    val fillGradient: List<ColorConfig>? get() = fillGradientConfig
}
