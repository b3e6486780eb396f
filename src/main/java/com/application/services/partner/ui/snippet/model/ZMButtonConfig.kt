/*
 * Holds a button description read from JSON by Gson, accepting alternate key spellings, and turns
 * it into the UI kit's ButtonData. toButtonData builds the label with optional icon-font glyphs
 * before and after the text and maps the size and style strings to integer codes. It resolves
 * colours through resolveTextColor and the base config's background and border colours, then
 * attaches a combined margin and padding layout config whose gravity comes from alignment.
 * buildSnippetItems reuses that conversion and forces wrap-content width, so the button becomes a
 * single list item.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.ResourceResolver
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so JSON missing any key still parses; toButtonData supplies the
 * fallbacks.
 */
@Parcelize
data class ZMButtonConfig(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("color") val color: ColorConfig? = null,
    @Expose @SerializedName("dimension", alternate = ["size"]) val dimension: String? = null,
    @Expose @SerializedName("button_type", alternate = ["type"]) val buttonType: String? = null,
    @Expose @SerializedName("text_size") val textSize: Int? = null,
    @Expose @SerializedName("text_weight") val textWeight: String? = null,
    @Expose @SerializedName("font") val font: FontConfig? = null,
    @Expose @SerializedName("action_type", alternate = ["actionType"]) val actionType: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
    @Expose @SerializedName("isEnabled", alternate = ["is_enabled"]) val isEnabled: Boolean? = true,
    @Expose @SerializedName("text_color") val textColor: ColorConfig? = null,
    @Expose @SerializedName("click_action", alternate = ["clickAction"]) override val clickAction: ClickActionData? = null,
    @Expose @SerializedName("prefix_icon") val prefixIcon: IconConfig? = null,
    @Expose @SerializedName("suffix_icon") val suffixIcon: IconConfig? = null,
    @Expose @SerializedName("start_icon") val startIcon: IconConfig? = null,
    @Expose @SerializedName("end_icon") val endIcon: IconConfig? = null,
    @Expose @SerializedName("alignment") val alignment: String? = null,
) : BaseSnippetConfig(), Parcelable, ClickActionProvider, SnippetListBuilder {

    /** The button as the kit's ButtonData (toButtonData), for the screens that read it as a property. */
    val buttonData: ButtonData
        get() = toButtonData()

    /**
     * Builds a new ButtonData on each call, and the buttonData property calls it too, so every
     * read rebuilds the spannable and the layout config.
     */
    fun toButtonData(): ButtonData {
        // Null text becomes an empty label, so icon glyphs can still be placed on their own.
        val rawText = text ?: ""
        val builder = com.google.android.play.core.splitinstall.l0.spannableOf(rawText)

        // Handle prefix icon
        prefixIcon?.code?.let { code ->
            val glyph = com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.iconFontGlyph(code).takeIf { it.isNotBlank() }
            // A blank glyph lookup skips the icon entirely, so an unknown icon code leaves the
            // label unchanged.
            if (glyph != null) {
                // The space separates the glyph from the text; the glyph itself is then passed
                // index 0, ahead of that space.
                builder.insert(0, " ")
                // Icon size falls back to the button's textSize, then to font.size if numeric. For
                // example, size null, textSize null and font.size "14" give 14, while font.size
                // "abc" passes null to getDimensionSize.
                val size = prefixIcon?.size ?: textSize ?: font?.size?.toIntOrNull()
                ColorUtils.appendIconFont(builder, glyph, 0, ResourceResolver.getDimensionSize(size).toInt())
            }
        }

        // Handle suffix icon
        suffixIcon?.code?.let { code ->
            val glyph = com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.iconFontGlyph(code).takeIf { it.isNotBlank() }
            if (glyph != null) {
                // A separating space goes at the end, and the glyph is passed the new length as
                // its index, so it lands after the text.
                builder.insert(builder.length, " ")
                val applyColor = builder.length
                val size = suffixIcon?.size ?: textSize ?: font?.size?.toIntOrNull()
                ColorUtils.appendIconFont(builder, glyph, applyColor, ResourceResolver.getDimensionSize(size).toInt())
            }
        }

        // Trimming drops the separator spaces when there is no text; for example, an empty label
        // with only a prefix icon keeps the glyph and loses the trailing space.
        val trimmedText = builder.trim()

        val start = startIcon?.toIconData()
        val end = endIcon?.toIconData()

        // Uses the same size fallback as the icons, minus the icon's own size.
        val textSizeDim = TextConfig.textSizeDimen(textSize ?: font?.size?.toIntOrNull())
        val textColorInt = resolveTextColor()

        // A missing or unknown dimension gets 1, the same code as "medium".
        val btnTypeInt = when (dimension) {
            "large" -> 0
            "medium" -> 1
            "small" -> 2
            else -> 1
        }

        // Anything other than "outline" or "text", including null, gets style 0.
        val stylingTypeInt = when (buttonType) {
            "outline" -> 1
            "text" -> 2
            else -> 0
        }

        val fontWeightInt = TextConfig.fontWeight(textWeight ?: font?.weight)
        // Null when no textColor is configured, and is passed as buttonTextColor.
        val curatedTextColor = textColor?.resolveColor()

        // Top-level deeplink and actionType win over the click action's; the stroke falls back to
        // the resolved colour when no border colour resolves.
        val buttonData = ButtonData(
            text = trimmedText,
            textSize = textSizeDim,
            buttonColor = textColorInt,
            buttonTextColor = curatedTextColor,
            buttonDimension = btnTypeInt,
            buttonType = stylingTypeInt,
            textFontWeight = fontWeightInt,
            applyPaddingFromConfig = padding != null,
            applyMarginFromConfig = margin != null,
            isEnabled = isEnabled ?: true,
            startIconData = start,
            endIconData = end,
            deeplink = deeplink ?: clickAction?.deeplink?.deeplinkUrl,
            actionType = actionType ?: clickAction?.label,
            clickAction = clickAction,
            strokeColor = borderColor?.resolveColor() ?: resolveTextColor(),
        )
        val layoutConfig = ZMInsetConfig.combineLayoutConfigs(margin, padding)
        buttonData.layoutConfigData = layoutConfig
        // Unknown or null alignment gives START, and "right" maps to END.
        layoutConfig.gravity = alignment.toGravityInt()
        return buttonData
    }

    override suspend fun buildSnippetItems(
        helper: SnippetCuratorHelper,
        parser: MarkdownParser,
        data: SnippetLayoutConfigData,
        parser2: SnippetCurator
    ): List<ListItem> {
        val buttonData = toButtonData().apply {
            // -2 keeps the button at wrap-content size
            layoutConfigData = layoutConfigData.copy(gravity = alignment.toGravityInt(), width = -2)
        }
        // Always returns exactly one item.
        return buildList { add(buttonData) }
    }

    /**
     * Starts from the theme's blue, keeps it for "accent", parses colorHex for "custom" with the
     * blue as fallback, and otherwise takes the base config's background colour if it resolves.
     */
    fun resolveTextColor(): Int {
        val context = AppContextHolder.mContext
        var color = context.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)

        when (this.color?.tint) {
            "accent" -> { /* already sushi_blue_500 */ }
            "custom" -> color = ColorUtils.parseColorOr(color, this.color?.colorHex)
            else -> {
                // Null or unrecognised tint keeps the blue when bgColor is missing or does not
                // resolve.
                bgColor?.resolveColor()?.let { color = it }
            }
        }
        return color
    }
}

// Maps the alignment value to an Android gravity.
private fun String?.toGravityInt(): Int = when (this) {
    "bottom" -> Gravity.BOTTOM
    "center" -> Gravity.CENTER
    "top" -> Gravity.TOP
    "right" -> Gravity.END
    else -> Gravity.START
}
