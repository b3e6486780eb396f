package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.spans.LetterSpacingSpan
import com.application.services.uikit.utils.spans.TypefaceSpan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextConfig(
    @SerializedName(value = "value", alternate = ["text"])
    @Expose
    val value: String? = null,
    @SerializedName("color")
    @Expose
    val color: String? = null,
    @SerializedName(value = "color_hex", alternate = ["colorHex"])
    @Expose
    val colorHex: String? = null,
    @SerializedName(value = "bg_color", alternate = ["bgColor"])
    @Expose
    val bgColor: String? = null,
    @SerializedName(value = "bg_color_hex", alternate = ["bgColorHex"])
    @Expose
    val bgColorHex: String? = null,
    @SerializedName("size")
    @Expose
    val size: Int? = null,
    @SerializedName("weight")
    @Expose
    val weight: String? = null,
    @SerializedName("line_spacing")
    @Expose
    val lineSpacing: Float? = null,
    @SerializedName("letter_spacing")
    @Expose
    val letterSpacing: Float? = null,
    @SerializedName("selected_form_key")
    @Expose
    val selectedFormKey: String? = null,
    @SerializedName("replace_text")
    @Expose
    val replaceText: String? = null,
    @SerializedName(value = "line_count", alternate = ["numberOfLines"])
    @Expose
    val lineCount: Int? = null,
    @SerializedName(value = "rightIcon", alternate = ["right_icon"])
    @Expose
    val rightIcon: IconConfig? = null,
    @SerializedName(value = "leftIcon", alternate = ["left_icon"])
    @Expose
    val leftIcon: IconConfig? = null,
    @SerializedName("clickAction")
    @Expose
    val clickAction: ClickActionData? = null,
    @SerializedName("markdown_version")
    @Expose
    val markdownParserVersion: Int = 1,
    /** The text colour as a theme colour config; wins over color and colorHex when set. */
    val textColorConfig: ColorConfig? = null,
    /** How the text is aligned ("center", "right", "top", "bottom"; else start); readers map it to a gravity. */
    @SerializedName("alignment")
    @Expose
    val alignment: String? = null,
    /** The top margin as a spacing index (see SpacingConfig.getDimenForIndex). */
    @SerializedName("margin_top")
    @Expose
    val marginTopIndex: Int? = null,
    /** The text's own layout and spacing configs; a tooltip applies its default spacing when both are missing. */
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: SnippetLayoutConfigData? = null,
    @SerializedName("spacing_config")
    @Expose
    val spacingConfig: SpacingConfigData? = null,
    /** The text's own insets and margin (as a snippet's "insets" and "margin"); null when it has none. */
    @SerializedName("insets")
    @Expose
    val padding: ZMInsetConfig? = null,
    @SerializedName("margin")
    @Expose
    val margin: ZMInsetConfig? = null,
    /** The text's background (colour, stroke, corner radius), as a tag's "bg_config". */
    @SerializedName("bg_config")
    @Expose
    val bgConfig: ZMBgConfig? = null,
) : Parcelable {

    /** The top margin's dimension resource, for a LayoutConfigData's marginTop. */
    val marginTop: Int
        get() = SpacingConfig.getDimenForIndex(marginTopIndex)

    /** The text as the kit's TextData (toTextData), for the screens that read it as a property. */
    val textData: TextData
        get() = toTextData()

    /** The background colour of the text, used while [bgEnabled] is set. */
    @IgnoredOnParcel
    var bgColorConfig: ColorConfig? = null
        private set

    @IgnoredOnParcel
    var bgEnabled: Boolean = false
        private set

    fun setBgColorConfig(config: ColorConfig?) {
        bgColorConfig = config
    }

    fun setBgEnabled(enabled: Boolean) {
        bgEnabled = enabled
    }

    // Builds a styled span string from this config; lineSpacing, lineCount and both icons are not
    // applied here, unlike in toTextData.
    fun buildStyledText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        // Every span is always created and applied, even when its field is null, so each style
        // falls back to a default: the size and weight defaults, primary text colour, zero letter
        // spacing, and a background colour of 0.
        val spans = listOf(
            AbsoluteSizeSpan(textSizeDimen(size).toInt()),
            ForegroundColorSpan(resolveDefaultColor(color, colorHex)),
            TypefaceSpan(ResourcesCompat.getFont(AppContextHolder.mContext, fontResource(weight))),
            LetterSpacingSpan(letterSpacing ?: 0f),
            BackgroundColorSpan(
                when (bgColor) {
                    "custom" -> ColorUtils.parseColorOr(0, bgColorHex)
                    "alert" -> AppContextHolder.mContext.resources.getColor(R.color.sushi_red_500, AppContextHolder.mContext.theme)
                    "info" -> AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
                    else -> 0
                }
            )
        )

        val start = builder.length
        // A null value appends nothing, so the spans cover an empty range starting at zero.
        builder.append(ListUtils2.nullToEmpty(value))

        // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start pick up these styles, while
        // text appended after the end stays unstyled.
        spans.forEach { span ->
            builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return builder
    }

    // Null fields map to defaults: an empty string, a line spacing multiplier of 1, zero letter
    // spacing, and no line limit (Int.MAX_VALUE).
    fun toTextData(): TextData {
        return TextData(
            text = ListUtils2.nullToEmpty(value),
            textSize = textSizeDimen(size),
            textColor = textColorConfig?.resolveColor() ?: resolveDefaultColor(color, colorHex),
            backgroundColor = bgColorConfig?.takeIf { bgEnabled }?.resolveColor() ?: android.graphics.Color.TRANSPARENT,
            fontWeight = fontWeight(weight),
            lineSpacing = Pair(1f, lineSpacing ?: 1f),
            letterSpacing = letterSpacing ?: 0f,
            endIconData = rightIcon?.toIconData(),
            startIconData = leftIcon?.toIconData(),
            maxLines = lineCount ?: Int.MAX_VALUE,
        )
    }

    /** The size and weight as the font object of other text configs (size as its text). */
    val font: FontConfig get() = FontConfig(weight, size?.toString())

    /** The icon before the text (leftIcon). */
    val prefixIcon: IconConfig? get() = leftIcon

    /** The icon after the text (rightIcon). */
    val suffixIcon: IconConfig? get() = rightIcon

    /** The text under the name the review context menu reads (empty when there is none). */
    val text: String
        get() = value.orEmpty()

    /** The leading icon under the name the review context menu reads. */
    val iconConfig: IconConfig?
        get() = leftIcon

    /** This config with [text] as its value. */
    fun modify(text: String?): TextConfig = copy(value = text)

    /** The text colour config, for the configs that ask it as a call. */
    fun getTextColor(): ColorConfig? = textColorConfig

    /** The text colour config, as the generic page's toolbar title reads it. */
    fun toColorConfig(): ColorConfig? = textColorConfig

    /** The styled text (buildStyledText), for the configs that ask it as a call. */
    fun getSpannedText(): CharSequence = buildStyledText()

    /** The text with the value run through [parser] (the text of toTextData(parser)). */
    suspend fun toMarkdownText(parser: MarkdownParser?): CharSequence = toTextData(parser).text

    /** The text data with the value run through [parser] (toTextData), under the fab config's name. */
    suspend fun getTextDataWithParser(parser: MarkdownParser?): TextData = toTextData(parser)

    /** The text data with the value run through [parser] (toTextData). */
    suspend fun getRichTextData(parser: MarkdownParser?): TextData = toTextData(parser)

    /** The text with the value run through [parser] (toMarkdownText), under the filter chips' name. */
    suspend fun resolveText(parser: MarkdownParser?): CharSequence = toMarkdownText(parser)

    /** The text data with the value run through [parser] (toTextData), under the item configs' name. */
    suspend fun buildItemTextRV(parser: MarkdownParser?): TextData = toTextData(parser)

    /**
     * Like toTextData, with the value run through the markdown parser (in this config's markdown
     * version) when one is given.
     */
    suspend fun toTextData(markdownParser: MarkdownParser?): TextData {
        val textData = toTextData()
        return markdownParser?.let { textData.copy(text = it.parse(value, markdownParserVersion)) } ?: textData
    }

    companion object {

        /**
         * Both "extrabold" and "bold" use the same font, and an unknown or null weight gives the
         * regular face; fontWeight must keep the same keys so the two stay in step.
         */
        fun fontResource(weight: String?): Int {
            return when (weight) {
                "extrabold", "bold" -> R.font.okra_bold
                "semibold" -> R.font.okra_semibold
                "medium" -> R.font.okra_medium
                "light" -> R.font.okra_light
                "extralight" -> R.font.okra_extralight
                "thin" -> R.font.okra_thin
                else -> R.font.okra_regular
            }
        }

        /**
         * Uses the same keys as fontResource, for example "semibold" gives 600 and an unknown or
         * null weight gives 400.
         */
        fun fontWeight(weight: String?): Int {
            return when (weight) {
                "extrabold", "bold" -> 700
                "semibold" -> 600
                "medium" -> 500
                "light" -> 300
                "extralight" -> 200
                "thin" -> 100
                else -> 400
            }
        }

        /**
         * colorHex is only read when color is "custom"; a null or unknown color name returns
         * defaultColor as it is.
         */
        fun resolveColor(defaultColor: Int, color: String?, customHex: String?): Int =
            when (color) {
                "primary" -> AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme)
                "secondary" -> AppContextHolder.mContext.resources.getColor(R.color.textColorSecondary, AppContextHolder.mContext.theme)
                "secondary_variant" -> AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme)
                "tertiary" -> AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme)
                "tertiary_variant" -> AppContextHolder.mContext.resources.getColor(R.color.textColorTertiaryVariant, AppContextHolder.mContext.theme)
                "disabled" -> AppContextHolder.mContext.resources.getColor(R.color.textColorDisabled, AppContextHolder.mContext.theme)
                "custom" -> ColorUtils.parseColorOr(defaultColor, customHex)
                else -> defaultColor
            }

        /**
         * The fallback is always textColorPrimary, so a null color or an unmatched name shows
         * primary text colour.
         */
        fun resolveDefaultColor(color: String?, customHex: String?): Int =
            resolveColor(
                defaultColor = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme),
                color = color,
                customHex = customHex
            )

        /**
         * Only these exact sizes have a dimension; any other value, such as 14 or null, falls back
         * to the same dimension as 13.
         */
        fun textSizeDimen(sizeInt: Int?): Float = AppContextHolder.mContext.resources.getDimension(
            when (sizeInt) {
                9 -> R.dimen.sushi_textsize_050
                11 -> R.dimen.sushi_textsize_100
                12 -> R.dimen.sushi_textsize_200
                13 -> R.dimen.sushi_textsize_300
                15 -> R.dimen.sushi_textsize_400
                17 -> R.dimen.sushi_textsize_500
                19 -> R.dimen.sushi_textsize_600
                21 -> R.dimen.sushi_textsize_700
                24 -> R.dimen.sushi_textsize_800
                27 -> R.dimen.sushi_textsize_900
                else -> R.dimen.sushi_textsize_300
            }
        )
    }
}
