/*
 * Turns server colour strings, scale-type names and format strings into values, falling back to a
 * given default when they fail, and builds spanned text: icon-font glyphs, drawable icons before
 * or after text, bullet lists and badge labels. It also has a tooltip helper and a smooth-scroll
 * helper. Most public functions are aliases that pass straight to parseColorOr, appendIcon,
 * iconBeforeText, createLabel or buildIconText, so a change to one of those changes every alias.
 * Fonts, dimensions and colours come from AppContextHolder.mContext, so it must be set before any
 * call. Default arguments that read resources also need it.
 */
package com.application.services.uikit.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.spans.BadgeSpan
import com.application.services.uikit.utils.spans.CenteredImageSpan
import com.application.services.uikit.utils.spans.IconFontCenterVerticalSpan
import com.application.services.uikit.utils.spans.TypefaceSpan
import com.application.services.partner.utils.SnapPreferenceScroller
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

object ColorUtils {

    /** The 700 shade of a sushi colour set (the review reply icon's tint). */
    const val SUSHI_COLOR_700 = 700

    /**
     * Every "%hex;" becomes "#", so "%hex;FF0000" is parsed as "#FF0000". A null input is tried as
     * an empty string. Any exception thrown while parsing yields null rather than propagating.
     */
    fun parseColorOrNull(colorStr: String?): Int? {
        return try {
            val normalizedColor = colorStr?.replace("%hex;", "#") ?: ""
            Color.parseColor(normalizedColor)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The shared target of the colour aliases below. The default comes first, and it is returned
     * whenever parseColorOrNull gives null.
     */
    fun parseColorOr(default: Int, colorStr: String?): Int {
        return parseColorOrNull(colorStr) ?: default
    }

    /** The colour [colorStr] names, or [defaultColor] where it is null or malformed. */
    fun parseColorOrDefault(defaultColor: Int, colorStr: String?): Int = parseColorOr(defaultColor, colorStr)

    /** [colorStr] as a colour, or [defaultColor] when it does not parse. */
    fun resolveColor(defaultColor: Int, colorStr: String?): Int = parseColorOr(defaultColor, colorStr)

    /** The colour [colorHex] names, or [fallbackColor] where it is null or malformed. */
    fun getColorOrDefault(fallbackColor: Int, colorHex: String?): Int = parseColorOr(fallbackColor, colorHex)

    /*
     * [parseColorOr] under the names the growth and ads screens call it by: the server colour
     * string, or the given default where it is null or malformed.
     */
    fun resolveColorHex(defaultColor: Int, colorHex: String?): Int = parseColorOr(defaultColor, colorHex)

    /**
     * This alias and the three below it behave the same way. Each returns the parsed colorStr, or
     * its first argument when colorStr does not parse.
     */
    fun parseOrDefault(defaultColor: Int, colorStr: String?): Int = parseColorOr(defaultColor, colorStr)

    fun parseColor(defaultColor: Int, colorStr: String?): Int = parseColorOr(defaultColor, colorStr)

    fun applyColor(baseColor: Int, colorStr: String?): Int = parseColorOr(baseColor, colorStr)

    fun applyAlpha(baseColor: Int, colorStr: String?): Int = parseColorOr(baseColor, colorStr)

    /**
     * The match is exact and case-sensitive. Any other value, including null or "CENTER", gives
     * FIT_CENTER.
     */
    fun parseScaleType(scaleTypeStr: String?): ImageView.ScaleType {
        return when (scaleTypeStr) {
            "center" -> ImageView.ScaleType.CENTER
            "fit_xy" -> ImageView.ScaleType.FIT_XY
            "center_crop" -> ImageView.ScaleType.CENTER_CROP
            else -> ImageView.ScaleType.FIT_CENTER
        }
    }

    /**
     * Formats fallback with args. If formatting throws, fallback is returned unformatted. For
     * example, "%d items" with the argument "x" throws a conversion error, so "%d items" comes
     * back as is.
     */
    fun formatOrDefault(fallback: String, vararg args: Any?): String {
        return try {
            fallback.format(*args)
        } catch (t: Throwable) {
            fallback
        }
    }

    /** The icon glyph in place of the placeholder char at iconPos, with the icon-font spans. */
    fun applyIconSpan(builder: SpannableStringBuilder, icon: String?, iconPos: Int) {
        // When the icon is blank, the builder is left untouched, and the placeholder char stays in
        // place.
        if (icon.isNullOrBlank()) return
        // Removes the single placeholder char at iconPos. Then the glyph is inserted at the same
        // index, so the icon takes the placeholder's place. iconPos must be inside the builder.
        builder.delete(iconPos, iconPos + 1)
        appendIconFont(builder, icon, iconPos, null)
    }

    /**
     * Inserts the glyph at iconPos, which need not be the end. Each span covers only [iconPos,
     * iconPos + 1), so only the first inserted char is styled.
     */
    fun appendIconFont(builder: SpannableStringBuilder, icon: String?, iconPos: Int, iconTextSize: Int?) {
        if (icon.isNullOrBlank()) return
        val cleanedIcon = OrderingStateAndCurlRecorder.iconFontGlyph(icon)
        // The raw icon string is inserted when OrderingStateAndCurlRecorder.iconFontGlyph gives null or blank.
        builder.insert(iconPos, cleanedIcon?.takeUnless { it.isBlank() } ?: icon)
        // The icon font is loaded from the held context on every call.
        builder.setSpan(
            TypefaceSpan(ResourcesCompat.getFont(AppContextHolder.mContext, R.font.wasabicons)),
            iconPos, iconPos + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // Adds the vertical-centring span over the same single char as the typeface span.
        builder.setSpan(
            IconFontCenterVerticalSpan(),
            iconPos,
            iconPos + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // With no size given, the glyph keeps the surrounding text size. AbsoluteSizeSpan(Int)
        // takes the size in pixels.
        if (iconTextSize != null) {
            builder.setSpan(
                AbsoluteSizeSpan(iconTextSize),
                iconPos,
                iconPos + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    /**
     * Inserts three spaces at index 0. The image span replaces the first space, so two spaces
     * separate the icon from the text. ALIGN_CENTER uses CenteredImageSpan, and any other
     * alignment is passed to ImageSpan. A null icon returns text unchanged.
     */
    @JvmStatic
    fun prependIcon(text: CharSequence, icon: IconDrawable?, alignment: Int): CharSequence {
        return if (icon != null) {
            val iconSpacing = "   "
            val prependText = SpannableStringBuilder(text)
                .insert(0, iconSpacing)
            prependText.setSpan(
                if (alignment == DynamicDrawableSpan.ALIGN_CENTER) CenteredImageSpan(icon) else ImageSpan(
                    icon, alignment),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            prependText
        } else {
            text
        }
    }

    /** [text] with [icon] after it ([appendIcon]), as the contact list builds its rows' titles. */
    @JvmStatic
    fun buildText(text: CharSequence, icon: IconDrawable?, alignment: Int): CharSequence =
        appendIcon(text, icon, alignment)

    /**
     * Appends three spaces and puts the icon on the middle one, which leaves one space on each
     * side. For example, "Hi" becomes "Hi   " of length 5, and the span covers [3, 4). A null icon
     * returns text unchanged.
     */
    @JvmStatic
    fun appendIcon(text: CharSequence, icon: IconDrawable?, alignment: Int): CharSequence {
        return if (icon != null) {
            val iconSpacing = "   "
            val appendText = SpannableStringBuilder(text)
                .append(iconSpacing)
            appendText.setSpan(
                if (alignment == DynamicDrawableSpan.ALIGN_CENTER) CenteredImageSpan(icon) else ImageSpan(
                    icon, alignment),
                appendText.length - 2,
                appendText.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            appendText
        } else {
            text
        }
    }

    /** [text] with [icon] after it, centred on the text ([appendIcon]). */
    @JvmStatic
    fun buildSpannable(text: CharSequence, icon: IconDrawable?): CharSequence =
        appendIcon(text, icon, DynamicDrawableSpan.ALIGN_CENTER)

    /** [text] with [icon] after it ([appendIcon]), the category timings label's form. */
    @JvmStatic
    fun applyIconSpan(text: CharSequence, icon: IconDrawable?, alignment: Int): CharSequence =
        appendIcon(text, icon, alignment)

    /** [appendIcon] under the name the menu's category label uses. */
    @JvmStatic
    fun appendDrawable(text: CharSequence, icon: IconDrawable?, alignment: Int): CharSequence =
        appendIcon(text, icon, alignment)

    /** [text] with the icon-font glyph [iconText] in [iconColor] before it (buildIconText's left icon). */
    @JvmStatic
    fun styledText(context: Context?, text: CharSequence?, iconText: String? = null, iconColor: Int? = null): SpannableString =
        buildIconText(context, text, leftIcon = iconText, leftIconColor = iconColor)

    /**
     * With a null context, no icon is added and only the text, or "" for null text, comes back.
     * The left icon is prepended before the right icon is appended, so they end up at index 0 and
     * at the end. The icon size defaults to sushi_textsize_400 and the colour defaults to
     * textColorPrimary.
     */
    @JvmStatic
    fun buildIconText(
        context: Context?,
        text: CharSequence?,
        leftIconTextSize: Int? = null,
        leftIcon: String? = null,
        leftIconColor: Int? = null,
        rightIcon: String? = null,
        spanAlignment: Int = DynamicDrawableSpan.ALIGN_BASELINE,
    ): SpannableString {
        // Shadows the nullable parameter with a non-null var, which later steps reassign.
        var text = text ?: ""
        context?.let {
            if (!leftIcon.isNullOrBlank()) {
                val iconBuilder = IconDrawable.IconDrawableBuilder(it).apply {
                    // The raw leftIcon is used when OrderingStateAndCurlRecorder.iconFontGlyph gives null or blank.
                    setText(OrderingStateAndCurlRecorder.iconFontGlyph(leftIcon).takeUnless { it.isBlank() } ?: leftIcon)
                    setTextSize(leftIconTextSize
                        ?: AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_textsize_400))
                    drawable.setColor(
                        leftIconColor
                            ?: AppContextHolder.mContext.resources.getColor(
                                R.color.textColorPrimary,
                                AppContextHolder.mContext.theme))
                }
                text = prependIcon(text, iconBuilder.drawable, spanAlignment)
            }
            if (!rightIcon.isNullOrBlank()) {
                val iconBuilder = IconDrawable.IconDrawableBuilder(it).apply {
                    setText(OrderingStateAndCurlRecorder.iconFontGlyph(rightIcon).takeUnless { it.isBlank() } ?: rightIcon)
                    // The right icon also takes leftIconTextSize and leftIconColor. There is no
                    // separate size or colour for it.
                    setTextSize(leftIconTextSize
                        ?: AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_textsize_400))
                    drawable.setColor(
                        leftIconColor
                            ?: AppContextHolder.mContext.resources.getColor(
                                R.color.textColorPrimary,
                                AppContextHolder.mContext.theme))
                }
                text = appendIcon(text, iconBuilder.drawable, spanAlignment)
            }
        }

        // Keeps the spans added above. SpannableString.valueOf copies them when text is not
        // already a SpannableString.
        return SpannableString.valueOf(text)
    }

    /**
     * Each item gets a BulletSpan over its own text. Every item but the last also carries a "\n"
     * inside its span. Then a second "\n" follows outside the span, unless the item is last and
     * appendEndNewLine is false. For example, ["A", "B"] with the defaults gives "A\n\nB\n". An
     * empty list gives an empty builder.
     */
    @JvmStatic
    fun bulletList(items: List<CharSequence>,
                   gapWidth: Int = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                   appendEndNewLine: Boolean = true): SpannableStringBuilder {
        val bulletList = SpannableStringBuilder()
        for ((index, bpText) in items.withIndex()) {
            val appendText = bpText
            val spanText = SpannableStringBuilder(appendText)
                .append(if (index < items.size - 1) "\n" else "")
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the item stays inside its
            // bullet span.
            spanText.setSpan(
                BulletSpan(gapWidth),
                0,
                spanText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            bulletList.append(spanText)

            if ((index == items.lastIndex).not() || appendEndNewLine) {
                bulletList.append("\n")
            }
        }
        return bulletList
    }

    /**
     * Builds a SushiTextView with a textColorPrimary solid background and a filled-cross icon at
     * the end. The text and icon are in colorPrimary. This view becomes the content of a tooltip
     * anchored on hostView, which is then shown.
     */
    @JvmStatic
    fun showTooltip(hostView: View, message: CharSequence) {
        val textView =
            SushiTextView(hostView.context).apply {
                setSolidColor(
                    AppContextHolder.getColor(R.color.textColorPrimary),
                    R.dimen.sushi_spacing_macro,
                    0,
                    R.dimen.sushi_spacing_femto)
                setMargins(
                    start = R.dimen.sushi_spacing_base,
                    end = R.dimen.sushi_spacing_base)
                val colorPrimary = AppContextHolder.getColor(R.color.colorPrimary)
                val iconDrawable =
                    IconDrawable.IconDrawableBuilder(hostView.context).apply {
                        setText(hostView.context.getString(R.string.iconfont_filled_cross))
                        setTextSize(hostView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base))
                        drawable.setColor(colorPrimary)
                    }
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, iconDrawable.drawable, null)
                setTextColor(colorPrimary)
                compoundDrawableTintList = ColorStateList.valueOf(colorPrimary)
                compoundDrawablePadding = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                text = message
            }

        // The builder is configured inside apply and built once, before the text is assigned again
        // and the tooltip is shown.
        val tooltip =
            SimpleTooltip.Builder(hostView.context).apply {
                h = hostView
                x = 50f
                w = 25f
                d = true
                j = Gravity.TOP
                n = true
                y = true
                v = AppContextHolder.getColor(R.color.textColorPrimary)
                c = true
                e = textView
                f = 0
            }
                .build()

        textView.text = message
        tooltip.show()
    }

    /** [text] as a label on [bgColor] in [textColor] (createLabel). */
    @JvmStatic
    fun createStyledText(text: String, bgColor: Int, textColor: Int): SpannableStringBuilder =
        createLabel(text, bgColor, textColor)

    /** A completed step's label: [imageDrawable] (its tick), [spacing] spaces, then [text]. */
    @JvmStatic
    fun createCompletedText(text: CharSequence, imageDrawable: IconDrawable?, spacing: Int): CharSequence =
        iconBeforeText(text, imageDrawable, spacing)

    /** A pending step's label: [imageDrawable], [spacing] spaces, then [text]. */
    @JvmStatic
    fun createPendingText(text: CharSequence, imageDrawable: IconDrawable?, spacing: Int): CharSequence =
        iconBeforeText(text, imageDrawable, spacing)

    /**
     * A null icon returns text as is. Otherwise the result is one space that the icon replaces,
     * then spacing spaces, then the text. A negative spacing counts as zero. For example, "Done"
     * with spacing 2 gives "   Done", with the icon at index 0.
     */
    private fun iconBeforeText(text: CharSequence, icon: IconDrawable?, spacing: Int): CharSequence {
        icon ?: return text
        val builder = SpannableStringBuilder(" ").append(" ".repeat(spacing.coerceAtLeast(0))).append(text)
        builder.setSpan(CenteredImageSpan(icon), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * The label is padded with one space on each side. The BadgeSpan runs from startIndex to the
     * end. For " Sale " (length 6) with startIndex 1, the leading space stays outside the badge. A
     * null label gives an empty builder. The default colours are read when the function is called,
     * and an explicit null falls back to the same resources.
     */
    @JvmStatic
    fun createLabel(
        label: String?,
        backgroundColor: Int? = AppContextHolder.getColor(R.color.colorPrimary),
        textColor: Int? = AppContextHolder.getColor(R.color.textColorPrimary),
        strokeColor: Int? = null,
        startIndex: Int = 0,
        spanTextSize: Int? = null,
    ): SpannableStringBuilder {
        val badgeLabel = SpannableStringBuilder()
        if (label != null) {
            val spanText = " $label "
            badgeLabel.append(spanText)
            badgeLabel.setSpan(
                BadgeSpan(
                    backgroundColor
                        ?: AppContextHolder.mContext.resources.getColor(
                            R.color.colorPrimary,
                            AppContextHolder.mContext.theme),
                    textColor
                        ?: AppContextHolder.mContext.resources.getColor(
                            R.color.textColorPrimary,
                            AppContextHolder.mContext.theme),
                    cornerRadius = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_micro),
                    strokeColor = strokeColor),
                startIndex,
                badgeLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // spanTextSize is a dimension resource id, resolved to whole pixels here, and not a
            // raw size.
            spanTextSize?.let {
                badgeLabel.setSpan(
                    AbsoluteSizeSpan(AppContextHolder.mContext.resources.getDimensionPixelSize(it)),
                    startIndex,
                    badgeLabel.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return badgeLabel
    }

    /**
     * The target position must be set before the scroller starts. With no layout manager, nothing
     * scrolls.
     */
    @JvmStatic
    fun smoothScrollToPosition(view: RecyclerView, position: Int) {
        val smoothScroller = SnapPreferenceScroller(-1, view.context)
        smoothScroller.targetPosition = position
        view.layoutManager?.startSmoothScroll(smoothScroller)
    }
}
