/*
 * Describes an icon from JSON (font code, image url, colour, size, click action and background)
 * and converts it into the UI kit's IconData, or into a styled glyph for text views. Several
 * read-only aliases expose the same code and colour under different names, so one config serves
 * many readers. toIconData resolves colour and size with fallbacks, then attaches either the
 * explicit background or one assembled from the inherited border, colour and corner fields, plus
 * the inherited margin and padding. buildSpannableCode is a separate path with its own default
 * colour and size resolver.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.utils.ResourceResolver
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.splitinstall.l0
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IconConfig(
    @Expose
    @SerializedName("code")
    val code: String? = null,
    @Expose
    @SerializedName("url")
    val url: String? = null,
    @Expose
    @SerializedName("color")
    val color: ColorConfig? = null,
    @Expose
    @SerializedName("size")
    val size: Int? = null,
    @Expose
    @SerializedName(value = "clickAction", alternate = ["click_action"])
    val clickAction: ClickActionData? = null,
    val parsedIconChar: String? = null,
    @Expose
    @SerializedName("background")
    private val background: ZMBgConfig? = null
) : BaseSnippetConfig(), Parcelable {

    /** The icon's font code (code). */
    val iconCode: String?
        get() = code

    /** The icon's font code under the name the accordion headers read. */
    val name: String?
        get() = code

    /** The icon's font code under the name the past order card checks. */
    val iconName: String?
        get() = code

    /** The icon's font code and colour under the names the contact list builder reads. */
    val iconChar: String?
        get() = code

    /**
     * Returns the raw ColorConfig, unresolved; resolution happens in toIconData and
     * buildSpannableCode.
     */
    val iconColor: ColorConfig?
        get() = color

    /** The icon as the kit's IconData (see [toIconData]). */
    val iconData: IconData
        get() = toIconData()

    /** The icon as the kit's IconData (the place search's name for [toIconData]). */
    fun createIconData(): IconData = toIconData()

    /**
     * Constructs a new IconData on every call, so each read of the iconData property yields a
     * fresh object.
     */
    fun toIconData(): IconData {
        // An icon with no colour, or whose colour resolves to null, takes the theme's primary text
        // colour.
        val iconColor =
            color?.resolveColor() ?: run {
                AppContextHolder.mContext.resources.getColor(
                    R.color.textColorPrimary,
                    AppContextHolder.mContext.theme
                )
            }

        // Both branches call the same resolver; when size is absent it receives null and picks its
        // own default.
        val iconSize = if (size != null) {
            ResourceResolver.getScaledTextSize(size).toInt()
        } else {
            ResourceResolver.getScaledTextSize(null).toInt()
        }

        val iconData =
            IconData(code, iconSize, iconColor, parsedIconChar, clickAction, url = url)
        // An explicit background wins outright; the inherited border, colour and corner fields are
        // consulted only when it is absent.
        val bgConfigData = if (background != null) {
            ZMBgConfig.toBgConfigData(background)
        } else {
            // Width precedence is borderConfig.borderWidth, then the flat borderWidth, then
            // sushi_spacing_pico. The number is truncated and used as an index into SpacingConfig,
            // so a width of 2.7 is looked up as index 2.
            val borderWidthRes =
                borderConfig?.borderWidth?.toInt()?.let { it ->
                    SpacingConfig.getDimenForIndex(it)
                } ?: run {
                    if (borderWidth != null) {
                        SpacingConfig.getDimenForIndex(
                            borderWidth.toInt()
                        )
                    } else {
                        R.dimen.sushi_spacing_pico
                    }
                }

            // Stroke and background colours with no source fall back to 0, which as an ARGB int is
            // fully transparent.
            val borderColorRes =
                borderConfig?.borderColor?.resolveColor() ?: run {
                    borderColor?.resolveColor() ?: 0
                }
            val bgColor = bgColor?.resolveColor() ?: 0

            // Corner radius uses the same precedence and index lookup as the width, but defaults
            // to sushi_spacing_macro.
            val cornerRadiiiRes =
                borderConfig?.cornerRadius?.toInt()?.let { it ->
                    SpacingConfig.getDimenForIndex(it)
                } ?: run {
                    if (cornerRadius != null) {
                        SpacingConfig.getDimenForIndex(
                            cornerRadius.toInt()
                        )
                    } else {
                        R.dimen.sushi_spacing_macro
                    }
                }
            BgConfigData(
                strokeColor = borderColorRes,
                bckColor = bgColor,
                strokeWidth = borderWidthRes,
                cornerRadius = cornerRadiiiRes,
                isCircular = isCircular
            )
        }

        // Background and insets are set on the IconData after construction rather than passed to
        // its constructor.
        iconData.bgConfigData = bgConfigData
        iconData.layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding)

        return iconData
    }

    /**
     * Unlike toIconData, the default colour here is sushi_blue_500.
     */
    fun buildSpannableCode(): SpannableStringBuilder {
        // Glyph text built from the hex icon code
        val builder = l0.spannableOf(OrderingStateAndCurlRecorder.iconFontGlyph(code))
        val colorCode = color?.resolveColor() ?: run {
            AppContextHolder.mContext.resources.getColor(
                R.color.sushi_blue_500, AppContextHolder.mContext.theme
            )
        }
        l0.setColor(builder, colorCode)

        // Size goes through getDimensionSize here, not getScaledTextSize as in toIconData, and
        // receives null when size is absent.
        val finalSize = ResourceResolver.getDimensionSize(size).toInt()
        l0.setAppFont(builder, 0, finalSize, 1)
        l0.setIconFont(builder, 0, builder.length)
        return builder
    }

    /** The icon glyph (see [buildSpannableCode]) as a text, for icons shown in a text view. */
    fun toTextData(): TextData = TextData(text = buildSpannableCode())
}
