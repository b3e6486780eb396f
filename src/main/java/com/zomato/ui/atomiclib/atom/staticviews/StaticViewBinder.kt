/*
 * Binds style data onto StaticTextView and StaticIconView instances. Each setter first reads flags
 * to replace selected arguments with fixed values. It then either applies a fallback visibility
 * when the data is missing, or sets text, colour, size and typeface and makes the view VISIBLE as
 * its last step. For text, setTextData is the core path: it applies the style through
 * applyTextStyle, which resolves the typeface via getTypefaceForWeight, then sets max lines,
 * ellipsizing, alignment, tab formatting, a gradient shader and start or end icons. The bindText,
 * bindIcon and setData overloads only forward fixed argument sets to these setters.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Layout
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.glyphwarmer.GlyphWarmerImpl
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * Binds text, icon and style data to the static text and icon views.
 */
object StaticViewBinder {

    @JvmField
    val glyphWarmer = GlyphWarmerImpl()

    /**
     * Converts value from the given TypedValue unit to pixels, using the system display metrics
     * when the context or its resources are null; with COMPLEX_UNIT_PX the value comes back
     * unchanged, so 24f stays 24f.
     */
    fun dimensionToPixels(context: Context?, type: Int, value: Float): Float {
        val metrics = context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(type, value, metrics)
    }

    // Each set bit in flags makes the matching argument fall back to its default value.
    fun setIconData(
        staticIconView: StaticIconView?,
        iconData: IconData?,
        defaultColor: Int?,
        defaultSize: Int?,
        flags: Int
    ) {
        // Bit 2 makes a missing icon GONE instead of VISIBLE, bit 4 drops defaultColor and bit 8
        // drops defaultSize; for flags 6 the view is GONE, the colour is null and the size is
        // kept.
        val state = if (flags and 2 != 0) View.GONE else View.VISIBLE
        val mergedColor = if (flags and 4 != 0) null else defaultColor
        val mergedSize = if (flags and 8 != 0) null else defaultSize

        staticIconView?.run {
            when {
                iconData == null -> visibility = state
                else -> {
                    text = iconData.trimmedCode
                    // Colour precedence is the icon's own colour, then the default colour, then
                    // the ViewUtils default.
                    textColor = ViewUtils.getColorFromData(context, iconData.color) ?: mergedColor ?: ViewUtils.getDefaultColor(context)
                    if (iconData.fontSize != null) {
                        val sizeRes = ZTextView.TextStyleHelper.textSizeResFor(ViewUtils.getIconTextSize(iconData))
                        // The icon's font size picks a dimension resource through the text-style
                        // helper; the PX conversion keeps that pixel value, which is then
                        // truncated to Int.
                        setTextSize(dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, resources.getDimension(sizeRes)).toInt())
                    } else {
                        // Without a font size, the size falls back to the default size in pixels,
                        // or else the static_icon_default_size dimension.
                        setTextSize(mergedSize ?: context.resources.getDimensionPixelOffset(R.dimen.static_icon_default_size))
                    }
                    // The glyph code is only shown as an icon because the wasabicons font is set
                    // on every bind.
                    setTypeFace(ResourcesCompat.getFont(context, R.font.wasabicons))
                    visibility = View.VISIBLE
                }
            }
        }
    }

    fun setIconTextData(
        staticIconView: StaticIconView?,
        iconTextData: IconTextData?,
        sizeUnit: Int?,
        flags: Int
    ) {
        // Bit 2 hides a missing icon with GONE, and bit 4 drops sizeUnit, so iconSize is then read
        // as pixels.
        val state = if (flags and 2 != 0) View.GONE else View.VISIBLE
        val mergedUnit = if (flags and 4 != 0) null else sizeUnit

        staticIconView?.run {
            when {
                // Empty icon text is treated the same as no data.
                iconTextData == null || iconTextData.text.isEmpty() -> visibility = state
                else -> {
                    text = iconTextData.text
                    textColor = iconTextData.color.resolveColor(context)
                    // iconSize is read in the given unit, defaulting to PX; for example, 16 with
                    // COMPLEX_UNIT_DIP at density 2 gives 32 px. Because also returns its non-null
                    // receiver, the fallback after ?: runs only when iconSize is null.
                    iconTextData.iconSize?.also {
                        setTextSize(dimensionToPixels(context, mergedUnit ?: TypedValue.COMPLEX_UNIT_PX, it.toFloat()).toInt())
                    } ?: setTextSize(context.resources.getDimensionPixelOffset(R.dimen.static_icon_default_size))
                    setTypeFace(ResourcesCompat.getFont(context, R.font.wasabicons))
                    visibility = View.VISIBLE
                }
            }
        }
    }

    fun setTextData(
        staticTextView: StaticTextView?,
        textData: StyledTextData?,
        minLines: Int,
        defaultVisibility: Int,
        optimized: Boolean,
        interpolateIcon: Boolean,
        autoUnescape: Boolean,
        flags: Int
    ) {
        // Bit 2 sets Int.MIN_VALUE minimum lines, bit 4 hides empty text with GONE and bit 8
        // disables inline icons. Bit 0x20 disables unescaping. Unlike the others, bit 0x10 forces
        // the glyph warmer on.
        val minimumLines = if (flags and 2 != 0) Int.MIN_VALUE else minLines
        val defaultState = if (flags and 4 != 0) View.GONE else defaultVisibility
        val addIcons = if (flags and 8 != 0) false else interpolateIcon
        val useGlyphWarmer = if (flags and 0x10 != 0) true else optimized
        val shouldUnescape = if (flags and 0x20 != 0) false else autoUnescape

        staticTextView?.run {
            when {
                // Empty text is hidden only when no minimum lines are asked for, so with minLines
                // 2 an empty text is still bound and keeps two lines of height.
                textData == null || (textData.text.isNullOrEmpty() && minimumLines <= 0) -> visibility = defaultState
                else -> {
                    text = textData.text
                    textColor = textData.getTextColor(context)
                    // fontSize is a style code, not a size, and defaults to style 12.
                    applyTextStyle(this, textData.fontSize ?: 12)

                    // A maxLines of zero or less from the data is ignored in favour of the view's
                    // attribute value.
                    val maxLinesData = textData.maxLines?.takeIf { it > 0 }
                    val maxLines = maxLinesData ?: maxLinesFromAttr
                    setMaxLines(maxLines)

                    // Unlimited lines get no ellipsis. Otherwise the data's value wins, then the
                    // attribute's, and END applies only when maxLines came from the data. With
                    // data maxLines 2 and no ellipsize set, the result is END; with the
                    // attribute's 3 and none set, it is null.
                    val ellipsize = if (maxLines == Int.MAX_VALUE) null else {
                        val default = if (maxLinesData != null) TextUtils.TruncateAt.END else null
                        textData.ellipsize ?: ellipsizeFromAttr ?: default
                    }
                    setEllipsize(ellipsize)
                    // Letter spacing from the data is scaled down tenfold, so 0.5 becomes 0.05.
                    setLetterSpacing((textData.letterSpacing ?: 0f).div(10f))
                    setIncludeFontPadding(false)
                    textData.lineSpacingMultiplier?.also { setTextSpacingMultiplier(it) }

                    // Any alignment string other than "center" or "opposite" gives normal
                    // alignment.
                    textData.alignment?.also { alignmentGravity ->
                        val align = when (alignmentGravity) {
                            "center" -> Layout.Alignment.ALIGN_CENTER
                            "opposite" -> Layout.Alignment.ALIGN_OPPOSITE
                            else -> Layout.Alignment.ALIGN_NORMAL
                        }
                        setAlignment(align)
                    }

                    // Format type 1 rebuilds the text as tabbed text from the raw data text, with
                    // the tab size defaulting to 1, before any icons are added.
                    if (textData.formatType == 1) {
                        val tabSize = textData.tabSize ?: 1
                        text = ViewUtils.formatTabbedText(
                            context,
                            textData.text.toString(),
                            textData.leadingMargin,
                            tabSize
                        )
                    }

                    // The gradient is sized with the text size set by applyTextStyle, and null is
                    // passed when the data has no gradient.
                    setShader(textData.gradientColorData?.createTextGradient(context, textData.text.toString(), textSize, textData))

                    // The pair's first element goes to end, so end is iconEnd and start is
                    // iconStart.
                    val (end, start) = textData.iconEnd to textData.iconStart
                    if (addIcons && (start.text.isNotEmpty() || end.text.isNotEmpty())) {
                        val colors = mutableListOf<Int>()
                        val sizes = mutableListOf<Float>()
                        val defaultColor = textColor
                        val defaultIconSize = textSize

                        // Colours and sizes are only collected for non-blank icons, start before
                        // end, so each array holds zero to two entries in that order.
                        if (start.text.isNotBlank()) {
                            colors.add(start.color.resolveColorOr(context, defaultColor))
                            // A given icon size is resolved through ViewUtils and kept in pixels;
                            // otherwise the current text size is used.
                            sizes.add(start.iconSize?.let { dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, ViewUtils.resolveIconSize(it)) } ?: defaultIconSize)
                        }
                        if (end.text.isNotBlank()) {
                            colors.add(end.color.resolveColorOr(context, defaultColor))
                            sizes.add(end.iconSize?.let { dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, ViewUtils.resolveIconSize(it)) } ?: defaultIconSize)
                        }

                        // The current text, which may already be tab-formatted, is wrapped with
                        // the icon glyphs together with the collected colours and sizes.
                        text = ViewUtils.createTextWithIcons(context, text, textColor, end.text, start.text, textSize, useGlyphWarmer, colors.toIntArray(), sizes.toFloatArray(), shouldUnescape)
                    }

                    // The minimum lines are applied after all content changes, whether the text is
                    // empty or not.
                    setMinimumLines(minimumLines)

                    // When icons are not placed inline, they become start and end drawables tinted
                    // like the text; a side without icon text gets null.
                    if (!addIcons) {
                        val startDrawable = if (start.text.isNotEmpty()) IconDrawableHelper.createIconDrawable(this, start.text, start.iconSize, start.color.resolveColorOr(context, textColor)) else null
                        val endDrawable = if (end.text.isNotEmpty()) IconDrawableHelper.createIconDrawable(this, end.text, end.iconSize, end.color.resolveColorOr(context, textColor)) else null
                        setTextDrawableStart(startDrawable)
                        setTextDrawableEnd(endDrawable)
                    }
                    // The view becomes visible only after every property has been set.
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A single style code picks both the text size resource and the font weight.
     */
    fun applyTextStyle(view: StaticTextView, style: Int) = with(view) {
        setTextSize(context.resources.getDimensionPixelOffset(ZTextView.TextStyleHelper.textSizeResFor(style)))

        val weight = ZTextView.TextStyleHelper.fontWeightFor(style)
        setTypeFace(getTypefaceForWeight(weight, context))
    }

    /**
     * A theme attribute chosen per weight is tried first. If the theme does not resolve it, the
     * font configured by the providers for that weight is used, or else okra_regular. Unlisted
     * weights such as 400 or 900 use the regular attribute. Any exception is logged and
     * okra_regular is returned.
     */
    fun getTypefaceForWeight(weight: Int, context: Context): Typeface? {
        return try {
            val fontRes = AtomicLibUtils.providers?.getConfigValue(weight) ?: R.font.okra_regular

            val id = when (weight) {
                100 -> R.attr.fontFamilyThin
                200 -> R.attr.fontFamilyExtraLight
                300 -> R.attr.fontFamilyLight
                500 -> R.attr.fontFamilyMedium
                600 -> R.attr.fontFamilySemiBold
                700 -> R.attr.fontFamilyBold
                800 -> R.attr.fontFamilyExtraBold
                else -> R.attr.fontFamilyRegular
            }

            val value = TypedValue()
            val resolved = context.theme.resolveAttribute(id, value, true)
            // The resolved resource id is kept only when resolveAttribute succeeded; for example,
            // weight 600 in a theme without fontFamilySemiBold falls back to fontRes.
            ResourcesCompat.getFont(context, value.resourceId.takeUnless { !resolved } ?: fontRes)
        } catch (e: Exception) {
            AtomicLibUtils.logException(e)
            ResourcesCompat.getFont(context, R.font.okra_regular)
        }
    }

    /**
     * The typeface of [weight] (100 to 900); the default typeface when none can be loaded.
     */
    fun resolveTypeface(weight: Int, context: Context): Typeface =
        getTypefaceForWeight(weight, context) ?: Typeface.DEFAULT

    /**
     * Shows [textData] in [view], or hides the view when there is no text.
     */
    fun bindText(view: StaticTextView?, textData: StyledTextData?) =
        setTextData(view, textData, 0, View.GONE, false, true, false, 0)

    /**
     * [setTextData] under the name most screens call it by, with every option spelled out.
     */
    fun bindText(
        view: StaticTextView?,
        textData: StyledTextData?,
        minLines: Int,
        defaultVisibility: Int,
        optimized: Boolean,
        interpolateIcon: Boolean,
        autoUnescape: Boolean,
        flags: Int = 0
    ) = setTextData(view, textData, minLines, defaultVisibility, optimized, interpolateIcon, autoUnescape, flags)

    /** [bindText] with the text named first, as the filter snippets call it. */
    fun bindText(data: StyledTextData?, textSnippet: StaticTextView?) = bindText(textSnippet, data)

    /**
     * [bindText] where [shouldShowIcon] puts the text's icons in and [shouldDecorateContent]
     * unescapes its content; the view is hidden when there is no text.
     */
    fun bindText(view: StaticTextView?, textData: StyledTextData?, shouldDecorateContent: Boolean, shouldShowIcon: Boolean) =
        setTextData(view, textData, 0, View.GONE, false, shouldShowIcon, shouldDecorateContent, 0)

    /**
     * Shows [textData] in [view] with the default options, or hides the view when there is no
     * text (as [bindText]).
     */
    fun setTextData(view: StaticTextView?, textData: StyledTextData?) = bindText(view, textData)

    /**
     * [bindText] with the minimum lines and the visibility when empty given; the other options
     * keep their defaults.
     */
    fun bindText(view: StaticTextView?, textData: StyledTextData?, minLines: Int, defaultVisibility: Int) =
        setTextData(view, textData, minLines, defaultVisibility, false, true, false, 0)

    /**
     * Shows [textData] in [view]; with [minLines] above 0 an empty text still keeps that many
     * lines of height, otherwise the view is hidden when there is no text.
     */
    @JvmOverloads
    fun setData(view: StaticTextView?, textData: StyledTextData?, minLines: Int = 0) =
        setTextData(view, textData, minLines, View.GONE, false, true, false, 0)

    /**
     * Shows the icon of [data] in [view], or hides the view when there is none.
     */
    fun bindIconText(view: StaticIconView?, data: IconTextData?) = setIconTextData(view, data, null, 2)

    /**
     * Shows [iconData] in [iconView] in its own colour, else [defaultColor] (a colour value),
     * at its own size, else [size] pixels; hides the view when there is no icon.
     */
    @JvmOverloads
    fun bindIcon(iconView: StaticIconView?, iconData: IconData?, defaultColor: Int? = null, size: Int? = null) =
        setIconData(iconView, iconData, defaultColor, size, 2)

    /**
     * [bindIcon] with the icon named first.
     */
    fun bindIcon(data: IconData?, iconView: StaticIconView?) = bindIcon(iconView, data)

}
