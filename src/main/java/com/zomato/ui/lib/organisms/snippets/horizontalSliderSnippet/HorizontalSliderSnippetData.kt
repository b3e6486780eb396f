package com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * Gson model for the horizontal slider snippet: a range slider between minLimit and maxLimit with
 * titles at both ends and a tooltip over the indicator. currentValue follows the slider.
 */
class HorizontalSliderSnippetData(
    @Expose @SerializedName("left_title") val leftTitle: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
    @Expose @SerializedName("tooltip") val tooltipData: TooltipData? = null,
    @Expose @SerializedName("min_limit") val minLimit: Int? = null,
    @Expose @SerializedName("max_limit") val maxLimit: Int? = null,
    @Expose @SerializedName("current_value") var currentValue: Int? = null,
    @Expose @SerializedName("direction") val direction: String? = null,
    @Expose @SerializedName("track_color") val trackColor: ColorData? = null,
    @Expose @SerializedName("track_height") val trackHeight: Float? = null,
    @Expose @SerializedName("indicator_color") val indicatorColor: ColorData? = null,
    @Expose @SerializedName("indicator_radius") val indicatorRadius: Int? = null,
    @Expose @SerializedName("spacing_config") val spacingConfig: SpacingConfig? = null,
) : BaseSnippetData(), SnippetItem {

    /**
     * The tooltip shown over the indicator; its texts may hold the ${total_value} and
     * ${unit_value} placeholders that the slider fills in.
     */
    class TooltipData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
        @Expose @SerializedName("border") val border: Border? = null,
        @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    ) : Serializable

    /**
     * Horizontal padding (dp) of the slider.
     */
    class SpacingConfig(
        @Expose @SerializedName("padding_left") val paddingLeft: Int? = null,
        @Expose @SerializedName("padding_right") val paddingRight: Int? = null,
    ) : Serializable
}
