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
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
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
     * Animations of the text's container (a "shimmer" over a list title, for example).
     */
    @SerializedName("animations") @Expose var animations: List<ContainerAnimationData>? = null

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

    /**
     * The icon shown with the text (its prefix icon).
     */
    val iconData: IconData?
        get() = prefixIcon

    /** Sets the icon shown with the text ([iconData], the prefix icon). */
    fun setIconData(icon: IconData?) {
        prefixIcon = icon
    }

    /**
     * The image shown with the text (its prefix image).
     */
    val imageData: ImageData2?
        get() = prefixImage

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

    // The text as a plain string, the name the chat screens read it under.
    val plainText: String?
        get() = text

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

    /** Paint flags the text is drawn with (android.graphics.Paint flags, e.g. STRIKE_THRU_TEXT_FLAG); null for the default. */
    @SerializedName("paint_flag") @Expose var paintFlag: Int? = null

    /** The name of a drawable resource shown before the text; null for none. */
    @SerializedName("icon_name") @Expose var iconName: String? = null

    /** The layout config (margins, paddings, size) of the text's view; null leaves the view's own. */
    @SerializedName("layout_config") @Expose var layoutConfig: com.zomato.ui.atomiclib.data.config.LayoutConfigData? = null

    /** Whether the text is cut with an ellipsis at its line limit instead of shrinking to fit. */
    @SerializedName("is_ellipsized") @Expose var isEllipsized: Boolean? = null

    /** A second text shown with this one. */
    @SerializedName("second_text") @Expose var secondText: String? = null

    /** The text type (size and weight style) the text asks for; null leaves the view's. */
    @SerializedName("text_appearance") @Expose var textAppearance: Int? = null

    /**
     * The text's kind as the vertical subtitle rows read it (1 shows it after the prefix icon); set
     * by code, not read from JSON, where a "type" key may hold other values.
     */
    @Transient
    var type: Int? = null

    /** The space in px between the text and its image; null for the view's default. */
    @SerializedName("image_padding") @Expose var imagePadding: Int? = null

    /** Where a text cut at its line limit gets its ellipsis; null for the view's default. */
    @Transient
    var ellipsize: TextUtils.TruncateAt? = null

    /** The markdown mode the text is parsed in ([markdownVersion]). */
    val markdownConfig: Int?
        get() = markdownVersion

    /** The font size and weight ([font]), under the name the tag views read it by. */
    val size: TextSizeData?
        get() = font

    /** The text as shown ([text]). */
    val displayText: String?
        get() = text

    /** Sets the text's highlight, its background colour ([bgColor]); null removes it. */
    fun setHighlight(highlight: ColorData?) {
        bgColor = highlight
    }

    /** The [button] as the expandable text's tail ("read more") reads it: its text and colour. */
    val tailButton: ButtonData? get() = button

    /** The [button] as the clickable suffix of a subtitle reads it. */
    val buttonData: ButtonData? get() = button

    /** The text's colour in [context]; sushi_black when it gives none. */
    fun getTextColor(context: android.content.Context): Int =
        com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColor(context, color)
            ?: androidx.core.content.ContextCompat.getColor(context, com.application.services.partner.R.color.sushi_black)

    /** The image before the text ([prefixImage]), under the name the radio snippet reads it by. */
    val precedingImage: ImageData2? get() = prefixImage

    /** The text's own colour in [context], null when it gives none (TextData3's getBaseSize for the model). */
    fun getBaseSize(context: android.content.Context): Int? =
        com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColor(context, color)

    /** The prefix icon's colour in [context], null when it gives none. */
    fun getPrefixIconColor(context: android.content.Context): Int? =
        com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColor(context, prefixIcon?.color)

    /** The suffix icon's colour in [context], null when it gives none. */
    fun getSuffixIconColor(context: android.content.Context): Int? =
        com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColor(context, suffixIcon?.color)

    /**
     * Builds the text a view shows from a model; the same factory as TextData3's, reached here by
     * callers that name the model type.
     */
    companion object TextDataFactory {
        @JvmStatic
        val factory: TextData3.TextDataFactory
            get() = TextData3.TextDataFactory

        /**
         * TextData3's factory, for callers that name it as the companion.
         */
        @JvmStatic
        val Companion: TextData3.TextDataFactory
            get() = TextData3.TextDataFactory

        /**
         * TextData3's factory, for callers that reach it by name through the TextData alias.
         */
        val TextDataFactory: TextData3.TextDataFactory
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

        /**
         * The named form of [TextData3]'s factory (see TextData3.createNamed).
         */
        @JvmStatic
        @JvmName("createNamed")
        fun create(
            type: Int? = null,
            data: TextData2? = null,
            textString: String? = null,
            secondText: String? = null,
            thirdText: String? = null,
            textColor: Int? = null,
            text: CharSequence? = null,
            textColorAttr: Int? = null,
            textColorRes: Int? = null,
            textType: Int = Int.MIN_VALUE,
            fontType: Int? = null,
            fontSize: Int? = null,
            textSize: Int? = null,
            sizeOverride: Int? = null,
            defaultType: Int? = null,
            textData3Type: Int? = null,
            typeIndex: Int? = null,
            defaultTextViewType: Int? = null,
            sizeType: Int? = null,
            viewType: Int? = null,
            typeId: Int? = null,
            genericTextType: Int? = null,
            designType: Int? = null,
            textSnippetType: Int? = null,
            defaultTextType: Int? = null,
            presetType: Int? = null,
            textSizeType: Int? = null,
            fontValue: Int? = null,
            typeFlags: Int? = null,
            textModel: TextData2? = null,
            textData: TextData2? = null,
            model: TextData2? = null,
            titleData: TextData2? = null,
            dataObject: TextData2? = null,
            titleTextModel: TextData2? = null,
            textDataType2: TextData2? = null,
            textContent: CharSequence? = null,
            textToRender: CharSequence? = null,
            rawText: CharSequence? = null,
            formattedText: CharSequence? = null,
            processedText: CharSequence? = null,
            stringText: CharSequence? = null,
            textStr: CharSequence? = null,
            primaryText: CharSequence? = null,
            color: Int? = null,
            colorRes: Int? = null,
            colorResId: Int? = null,
            colorId: Int? = null,
            textColorId: Int? = null,
            textColorResId: Int? = null,
            colorResource: Int? = null,
            defaultTextColor: Int? = null,
            defaultColor: Int? = null,
            fontColorId: Int? = null,
            defaultColorId: Int? = null,
            defaultColorRes: Int? = null,
            defaultTextViewColor: Int? = null,
            overrideColorId: Int? = null,
            fontColor: Int? = null,
            colorInt: Int? = null,
            defaultColorResId: Int? = null,
            fallbackColorResId: Int? = null,
            defaultTextColorRes: Int? = null,
            textColorResInt: Int? = null,
            baseTextColorId: Int? = null,
            colorNormal: Int? = null,
            defColor: Int? = null,
            fallbackTextColor: Int? = null,
            colorAttr: Int? = null,
            defaultColorAttr: Int? = null,
            defaultTextColorAttr: Int? = null,
            fontColorAttr: Int? = null,
            textAttrColor: Int? = null,
            defaultAttrColor: Int? = null,
            fallbackTextColorAttr: Int? = null,
            textColorAtrRes: Int? = null,
            colorAttrResId: Int? = null,
            maxLines: Int? = null,
            numberOfLines: Int? = null,
            lines: Int? = null,
            lineCount: Int? = null,
            titleLines: Int? = null,
            ellipsize: TextUtils.TruncateAt? = null,
            truncateAt: TextUtils.TruncateAt? = null,
            ellipsis: TextUtils.TruncateAt? = null,
            fontFamily: String? = null,
            font: String? = null,
            alignment: String? = null,
            gravity: Int? = null,
            isBold: Boolean? = null,
            maxWidth: Int? = null
        ): TextData3 = TextData3.create(
            type, data, textString, secondText, thirdText, textColor, text, textColorAttr, textColorRes, textType, fontType, fontSize, textSize, sizeOverride, defaultType, textData3Type, typeIndex, defaultTextViewType, sizeType, viewType, typeId, genericTextType, designType, textSnippetType, defaultTextType, presetType, textSizeType, fontValue, typeFlags, textModel, textData, model, titleData, dataObject, titleTextModel, textDataType2, textContent, textToRender, rawText, formattedText, processedText, stringText, textStr, primaryText, color, colorRes, colorResId, colorId, textColorId, textColorResId, colorResource, defaultTextColor, defaultColor, fontColorId, defaultColorId, defaultColorRes, defaultTextViewColor, overrideColorId, fontColor, colorInt, defaultColorResId, fallbackColorResId, defaultTextColorRes, textColorResInt, baseTextColorId, colorNormal, defColor, fallbackTextColor, colorAttr, defaultColorAttr, defaultTextColorAttr, fontColorAttr, textAttrColor, defaultAttrColor, fallbackTextColorAttr, textColorAtrRes, colorAttrResId, maxLines, numberOfLines, lines, lineCount, titleLines, ellipsize, truncateAt, ellipsis, fontFamily, font, alignment, gravity, isBold, maxWidth
        )

        /** The model [textModel] at text type [type] in the colour resource [fontColor], ending in the icon [dropDown]. */
        fun fromTextModel(type: Int, textModel: TextData2?, fontColor: Int, dropDown: String): TextData3 =
            TextData3.fromTextModel(fontSize = type, textData = textModel, textStyleInt = fontColor, iconEnd = dropDown)

        /** The model [textData] at text type [type] after the icon [prefixCode] sized [textSize] px. */
        fun fromTextModel(type: Int, textData: TextData2?, prefixCode: String, textSize: Int): TextData3 =
            TextData3.fromTextModel(fontSize = type, textData = textData, iconStart = prefixCode, iconStartSize = textSize)

        @JvmStatic
        @JvmName("fromTextModelNamed")
        fun fromTextModel(
            type: Int? = null,
            data: TextData2? = null,
            textString: String? = null,
            secondText: String? = null,
            thirdText: String? = null,
            textColor: Int? = null,
            text: CharSequence? = null,
            textColorAttr: Int? = null,
            textColorRes: Int? = null,
            textType: Int = Int.MIN_VALUE,
            fontType: Int? = null,
            fontSize: Int? = null,
            textSize: Int? = null,
            sizeOverride: Int? = null,
            defaultType: Int? = null,
            textData3Type: Int? = null,
            typeIndex: Int? = null,
            defaultTextViewType: Int? = null,
            sizeType: Int? = null,
            viewType: Int? = null,
            typeId: Int? = null,
            genericTextType: Int? = null,
            designType: Int? = null,
            textSnippetType: Int? = null,
            defaultTextType: Int? = null,
            presetType: Int? = null,
            textSizeType: Int? = null,
            fontValue: Int? = null,
            typeFlags: Int? = null,
            textModel: TextData2? = null,
            textData: TextData2? = null,
            model: TextData2? = null,
            titleData: TextData2? = null,
            dataObject: TextData2? = null,
            titleTextModel: TextData2? = null,
            textDataType2: TextData2? = null,
            textContent: CharSequence? = null,
            textToRender: CharSequence? = null,
            rawText: CharSequence? = null,
            formattedText: CharSequence? = null,
            processedText: CharSequence? = null,
            stringText: CharSequence? = null,
            textStr: CharSequence? = null,
            primaryText: CharSequence? = null,
            color: Int? = null,
            colorRes: Int? = null,
            colorResId: Int? = null,
            colorId: Int? = null,
            textColorId: Int? = null,
            textColorResId: Int? = null,
            colorResource: Int? = null,
            defaultTextColor: Int? = null,
            defaultColor: Int? = null,
            fontColorId: Int? = null,
            defaultColorId: Int? = null,
            defaultColorRes: Int? = null,
            defaultTextViewColor: Int? = null,
            overrideColorId: Int? = null,
            fontColor: Int? = null,
            colorInt: Int? = null,
            defaultColorResId: Int? = null,
            fallbackColorResId: Int? = null,
            defaultTextColorRes: Int? = null,
            textColorResInt: Int? = null,
            baseTextColorId: Int? = null,
            colorNormal: Int? = null,
            defColor: Int? = null,
            fallbackTextColor: Int? = null,
            colorAttr: Int? = null,
            defaultColorAttr: Int? = null,
            defaultTextColorAttr: Int? = null,
            fontColorAttr: Int? = null,
            textAttrColor: Int? = null,
            defaultAttrColor: Int? = null,
            fallbackTextColorAttr: Int? = null,
            textColorAtrRes: Int? = null,
            colorAttrResId: Int? = null,
            maxLines: Int? = null,
            numberOfLines: Int? = null,
            lines: Int? = null,
            lineCount: Int? = null,
            titleLines: Int? = null,
            ellipsize: TextUtils.TruncateAt? = null,
            truncateAt: TextUtils.TruncateAt? = null,
            ellipsis: TextUtils.TruncateAt? = null,
            fontFamily: String? = null,
            font: String? = null,
            alignment: String? = null,
            gravity: Int? = null,
            isBold: Boolean? = null,
            maxWidth: Int? = null
        ): TextData3 = TextData3.create(
            type, data, textString, secondText, thirdText, textColor, text, textColorAttr, textColorRes, textType, fontType, fontSize, textSize, sizeOverride, defaultType, textData3Type, typeIndex, defaultTextViewType, sizeType, viewType, typeId, genericTextType, designType, textSnippetType, defaultTextType, presetType, textSizeType, fontValue, typeFlags, textModel, textData, model, titleData, dataObject, titleTextModel, textDataType2, textContent, textToRender, rawText, formattedText, processedText, stringText, textStr, primaryText, color, colorRes, colorResId, colorId, textColorId, textColorResId, colorResource, defaultTextColor, defaultColor, fontColorId, defaultColorId, defaultColorRes, defaultTextViewColor, overrideColorId, fontColor, colorInt, defaultColorResId, fallbackColorResId, defaultTextColorRes, textColorResInt, baseTextColorId, colorNormal, defColor, fallbackTextColor, colorAttr, defaultColorAttr, defaultTextColorAttr, fontColorAttr, textAttrColor, defaultAttrColor, fallbackTextColorAttr, textColorAtrRes, colorAttrResId, maxLines, numberOfLines, lines, lineCount, titleLines, ellipsize, truncateAt, ellipsis, fontFamily, font, alignment, gravity, isBold, maxWidth
        )
    }
}
