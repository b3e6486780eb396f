package com.zomato.ui.atomiclib.data.text

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import java.io.Serializable

/**
 * A text as the API sends it: the string and how to show it. Every field may be absent, and a
 * view falls back to its own style for whatever is null.
 */
open class TextData2 @JvmOverloads constructor(
    @SerializedName("text") @Expose var text: String? = null,
    @SerializedName("color") @Expose var color: ColorData? = null,
    @SerializedName("font") @Expose var font: TextSizeData? = null,
    @SerializedName("prefix_icon") @Expose var prefixIcon: IconData? = null,
    @SerializedName("suffix_icon") @Expose var suffixIcon: IconData? = null,
    @SerializedName("markdown") @Expose var isMarkdown: Int? = null,
    @SerializedName("alignment") @Expose var alignment: String? = null,
    @SerializedName("max_lines") @Expose var maxLines: Int? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("border") @Expose var border: Border? = null,
    @SerializedName("prefix_image") @Expose var prefixImage: ImageData2? = null,
    @SerializedName("suffix_image") @Expose var suffixImage: ImageData2? = null,
    @SerializedName("gradient") @Expose var gradient: GradientColorData? = null,
    @SerializedName("animation") @Expose var animation: AnimationData? = null,
    @SerializedName("min_lines") @Expose var minLines: Int? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("accessibility_text") @Expose var accessibilityData: AccessibilityVoiceOverData? = null,
    @SerializedName("letter_spacing") @Expose var letterSpacing: Float? = null,
    @SerializedName("line_height") @Expose var lineHeight: Int? = null,
    @SerializedName("markdown_version") @Expose var markdownVersion: Int? = null,
    @SerializedName("style") @Expose var styleData: TextStyleData? = null,
    @SerializedName("button") @Expose var button: ButtonData? = null,
) : Serializable {

    /**
     * Size and weight of the font, the same value as [font].
     */
    val textSize: TextSizeData?
        get() = font

    val textSizeData: TextSizeData?
        get() = font

    val colorData: ColorData?
        get() = color

    val iconStart: IconData?
        get() = prefixIcon

    val iconEnd: IconData?
        get() = suffixIcon

    val lineCount: Int?
        get() = maxLines

    /**
     * The view's text alignment for [alignment]: 0 when none is given.
     */
    val textAlignment: Int
        get() = when (alignment) {
            Alignment.left.name -> android.view.View.TEXT_ALIGNMENT_VIEW_START
            Alignment.center.name -> android.view.View.TEXT_ALIGNMENT_CENTER
            Alignment.right.name -> android.view.View.TEXT_ALIGNMENT_VIEW_END
            else -> 0
        }

    @Transient
    var textStyle: Int? = null

    @Transient
    var fontFamily: String? = null

    @Transient
    var textSizeMultiplier: Float? = null

    @Transient
    var isBold: Boolean? = null

    @Transient
    var maxWidth: Int? = null

    /**
     * Strike-through and underline flags of the text.
     */
    data class TextStyleData(
        @SerializedName("strikethrough") @Expose val strikethrough: Boolean? = null,
        @SerializedName("underline") @Expose val underline: Boolean? = null,
    ) : Serializable

    /**
     * What a tap on the text does.
     */
    data class TextInteraction(
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    ) : Serializable

    @Suppress("EnumEntryName")
    enum class Alignment {
        left, center, right
    }

    /**
     * Builds the text a view shows from a model; the same factory as TextData3's, reached here by
     * callers that name the model type.
     */
    companion object TextDataFactory {
        @JvmStatic
        val factory: TextData3.TextDataFactory
            get() = TextData3.TextDataFactory

        @JvmStatic
        @JvmOverloads
        fun create(
            type: Int,
            textData: TextData2?,
            textColorRes: Int = Int.MIN_VALUE,
            textColorAttr: Int = Int.MIN_VALUE,
            ellipsize: TextUtils.TruncateAt? = null,
            maxLines: Int? = null
        ): TextData3 = TextData3.create(type, textData, textColorRes, textColorAttr, ellipsize, maxLines)

        fun fromTextModel(
            fontSize: Int,
            textData: TextData2? = null,
            textString: String? = null,
            secondText: String? = null,
            thirdText: String? = null,
            textColor: Int? = 0,
            text: CharSequence? = null,
            fontWeightInt: Int = Int.MIN_VALUE,
            textStyleInt: Int = Int.MIN_VALUE,
            iconStart: String = "",
            iconStartColorInt: Int = Int.MIN_VALUE,
            iconStartSize: Int = Int.MIN_VALUE,
            iconStartTintResId: Int? = null,
            iconEnd: String = "",
            iconEndColor: Int = Int.MIN_VALUE,
            iconEndSize: Int = Int.MIN_VALUE,
            gravity: Int = 0,
            textLevel: Int = 1,
            textStyle: Int = Int.MIN_VALUE,
            font: String? = null,
            ellipsize: TextUtils.TruncateAt? = null,
            isBold: Boolean? = false,
            maxWidth: Int? = null,
            maxLines: Int? = null
        ): TextData3 = TextData3.fromTextModel(
            fontSize, textData, textString, secondText, thirdText, textColor, text, fontWeightInt, textStyleInt,
            iconStart, iconStartColorInt, iconStartSize, iconStartTintResId, iconEnd, iconEndColor, iconEndSize,
            gravity, textLevel, textStyle, font, ellipsize, isBold, maxWidth, maxLines
        )
    }
}
