/*
 * Holds a type-5 text snippet parsed by Gson: a title, up to three subtitles, an optional top
 * separator and left image, a click action and a horizontal margin. The background comes as a flat
 * bg_color or a bg_gradient, exposed through BackgroundColorProvider and GradientColorHolder. Both
 * are var, so they can be replaced after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.lib.data.GradientColorHolder

data class TextSnippetType5Data(
        @Expose
        @SerializedName("title")
        val titleData: TextData2?,
        @Expose
        @SerializedName("top_separator")
        val topSeparator: SnippetConfigSeparator?,
        @Expose
        @SerializedName("subtitle1")
        val subtitle1Data: TextData2?,
        @Expose
        @SerializedName("subtitle2")
        val subtitle2Data: TextData2?,
        @Expose
        @SerializedName("subtitle3")
        val subtitle3Data: TextData2? = null,
        @Expose
        @SerializedName("bg_color")
        override var bgColor: ColorData? = null,
        @Expose
        @SerializedName("left_image")
        val leftImageData: ImageData2? = null,
        @Expose
        @SerializedName("bg_gradient")
        override var gradientColorData: GradientColorData? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("horizontal_margin")
        val horizontalMargin: Float? = null,
        val spacingConfiguration: Spacing? = null) :
         BaseSnippetData(),
         SpacingWrapper, BackgroundColorProvider, GradientColorHolder {
    /**
     * JvmName keeps this private getter from clashing on the JVM with getSpacingData below.
     */
    @get:JvmName("spacingDataValue")
    private val spacingData: Spacing?
        get() = spacingConfiguration
    /**
     * Returns spacingConfiguration unchanged for SpacingWrapper.
     */
    override fun getSpacingData(): Spacing? = spacingData
}
