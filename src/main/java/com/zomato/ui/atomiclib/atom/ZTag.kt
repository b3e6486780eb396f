/*
 * Binds tag data onto a SushiTag-based chip: title text, fill, border and text colours, icons,
 * size, alpha and an optional text gradient. It accepts two data shapes, TagSnippetData and
 * TextLayoutData. Each colour comes from a fallback chain that ends in a colour resource or a
 * theme colour. The companion binders first decide visibility from the title, then set size and
 * text, and only then call applyTagStyle, which reads the current text and text size for its
 * gradient shader and resets compound-drawable padding. Wherever a border falls back to tagColor,
 * setTagColor has already run, so the border matches the new fill.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.molecules.tags.SushiTag
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.sushilib.utils.widgets.DrawableWidgets
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A SushiTag whose default constructor arguments, through JvmOverloads, also give Java callers and
 * XML inflation the tagStyle attribute and the Widget_Sushi_Tag style.
 */
class ZTag @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tagStyle,
    defStyleRes: Int = R.style.Widget_Sushi_Tag
) : SushiTag(ctx, attrs, defStyleAttr, defStyleRes) {

    /** The glyph [iconCode] at the start of [textView], [sizePx] pixels in its text colour. */
    fun setStartIcon(textView: android.widget.TextView, iconCode: String?, sizePx: Int) =
        com.zomato.sushilib.utils.widgets.IconDrawableHelper.setStartIcon(textView, iconCode, sizePx, textView.currentTextColor)

    /**
     * Draws the background from a gradient when the data has one, else a rounded rect with a
     * border, but only when the data gives a corner radius; with neither, the current background
     * is left as it is. Data radii are in dp and are turned into pixels here.
     */
    fun setBackgroundColorOrGradient(data: TagSnippetData?) {

        val gradientColor = data?.gradientColorData
        if (gradientColor != null) {

            if (gradientColor.cornerRadius == 0F) {
                // Writes the converted radius back into the data's gradient object, so a later
                // call on the same data sees a non-zero radius and skips this step; a null data
                // radius leaves 0.
                gradientColor.cornerRadius = data?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0F
            }
            ViewUtils2.setGradientBackground(
                this,
                gradientColor
            )
        } else {
            if (data?.cornerRadius != null) {
                val backgroundColor =
                    ViewUtils2.resolveColorData(context, data.bgColor)
                        ?: context.resources.getColor(R.color.color_transparent)
                val backgroundCornerRadius = data.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0F

                val strokeColor =
                    ViewUtils2.resolveColorData(context, data.borderColor)
                        ?: context.resources.getColor(R.color.color_transparent)
                // Without a border colour the stroke is transparent but still takes the
                // sushi_spacing_femto width; with one it takes sushi_spacing_pico.
                val strokeWidth = if (data.borderColor == null) {
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                } else {
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                }

                ViewUtils2.setBackgroundWithBorder(
                    this,
                    backgroundColor,
                    backgroundCornerRadius,
                    strokeColor,
                    strokeWidth
                )
            }
        }
    }

    /**
     * Changes the radius in place only when the background is a GradientDrawable; any other or
     * missing background is left untouched. The value is used as pixels, with no dp conversion.
     */
    fun setCornerRadius(radius: Int) {
        val mBackground: Drawable? = background
        if (mBackground != null && mBackground is GradientDrawable) {
            mBackground.cornerRadius = radius.toFloat()
        }
    }


    /**
     * Fills the tag from TagSnippetData with fixed fallbacks; a null tagData shows "-" on a
     * sushi_grey_500 fill with a matching border.
     */
    fun setTagData(tagData: TagSnippetData?) {
        val text = tagData?.title?.text ?: "-"
        setText(text)

        // Fill chain: the resolved bgColor; if that is missing or does not resolve, the label
        // parsed as a colour with Color.TRANSPARENT as the default; else sushi_grey_500.
        val bgColor = tagData?.bgColor?.let {
            ViewUtils2.resolveColorData(context, it)
        } ?: if (tagData?.label != null) {
            ViewUtils2.parseColorOrDefault(Color.TRANSPARENT, tagData.label)
        } else {
            ContextCompat.getColor(context, R.color.sushi_grey_500)
        }
        setTagColor(bgColor)

        // The border falls back to tagColor, which already holds the fill set above.
        val borderColor =
            tagData?.borderColor?.let {
                ViewUtils2.resolveColorData(context, it)
            } ?: tagColor
        setBorderColor(borderColor)

        val textColor =
            ViewUtils2.resolveColorData(context, tagData?.title?.color)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
        setTextColor(textColor)
    }

    /**
     * [setTagData] with colour-resource fallbacks: [defaultBgColor] fills (and borders) a tag whose
     * data has no bg colour, border or label; [defaultTextColor], else [textColor], colours a title
     * that has no colour of its own.
     */
    fun setTagData(tagData: TagSnippetData?, defaultTextColor: Int? = null, defaultBgColor: Int? = null, textColor: Int? = null) {
        // Runs the plain binding first, then overrides only the colours the data leaves unset.
        setTagData(tagData)
        // Checks presence, not resolvability: a bgColor that is present but fails to resolve keeps
        // the grey_500 from the plain binding. The test also passes when tagData is null.
        if (defaultBgColor != null && tagData?.bgColor == null && tagData?.label == null) {
            setTagColor(ContextCompat.getColor(context, defaultBgColor))
            // The border follows the new fill only when the data names no border colour.
            if (tagData?.borderColor == null) setBorderColor(tagColor)
        }
        // defaultTextColor wins over textColor when both are given.
        val textColorRes = defaultTextColor ?: textColor
        // Overrides only when the title colour does not resolve, so an explicit title colour
        // always wins.
        if (textColorRes != null && ViewUtils2.resolveColorData(context, tagData?.title?.color) == null) {
            setTextColor(ContextCompat.getColor(context, textColorRes))
        }
    }

    /**
     * An empty icon code is passed on as null, the same as a missing one.
     */
    fun setTextDrawableEnd(iconEnd: String?) {
        DrawableWidgets.setEndDrawable(this, this, iconEnd.takeIf {  !it.isNullOrEmpty() })
    }

    /**
     * As with the end icon, an empty code is passed on as null.
     */
    fun setTextDrawableStart(iconStart: String?) {
        DrawableWidgets.setStartDrawable(this, this, iconStart.takeIf {  !it.isNullOrEmpty() })
    }

    /**
     * Maps a text type to the pixel size and font weight that ZTextView uses for it; a null type
     * leaves both unchanged.
     */
    fun setTextSize(type: Int?) {

        if (type == null) return

        // The dimension is already in pixels, hence COMPLEX_UNIT_PX rather than sp scaling.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            AtomicLibUtils.getDimensionOffset(ZTextView.textSizeResFor(type)).toFloat()
        )
        setTextFontWeight(ZTextView.fontWeightFor(type))
    }

    /**
     * Binds TextLayoutData without touching visibility; null data returns with the tag unchanged.
     * The fill comes from the data's textColor field, falling back to the theme's colorAccent. The
     * border comes from borderColor or the new fill, and the text colour from text.dimensions,
     * with white as the default.
     */
    fun setZTagData(tagData: TextLayoutData?) {
        tagData ?: return
        setTagType(tagData.maxLines)
        setText(tagData.text.text)
        val bgColor = tagData.textColor.resolveColorOr(
            context,
            ThemeUtils.getThemeColor(R.attr.colorAccent, context)
        )
        setTagColor(bgColor)
        val borderColor = tagData.borderColor?.resolveColorOr(
            context,
            tagColor
        ) ?: tagColor
        setBorderColor(borderColor)
        setTextColor(
            tagData.text.dimensions.resolveColorOr(
                context,
                ContextCompat.getColor(context, R.color.sushi_white)
            )
        )
        // The gradient background is applied last, after the fill colours, with whatever
        // gradientColor the data carries.
        ViewUtils2.setGradientBackground(
            this,
            tagData.gradientColor
        )
    }

    /**
     * Like setZTagData, but hides the tag when the data or its text is null or empty, and also
     * sets start and end icons and their tint. Text made only of spaces is not empty, so it is
     * still shown.
     */
    fun setZTagDataWithVisibility(tagData: TextLayoutData?) {
        if (tagData == null || tagData.text.text.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setTagType(tagData.maxLines)
        setText(tagData.text.text)
        val bgColor = tagData.textColor.resolveColorOr(
            context,
            ThemeUtils.getThemeColor(R.attr.colorAccent, context)
        )
        setTagColor(bgColor)
        val borderColor = tagData.borderColor?.resolveColorOr(
            context,
            tagColor
        ) ?: tagColor
        setBorderColor(borderColor)
        // Here the text colour comes from text.resolveDimension, with white as the default.
        setTextColor(
            tagData.text.resolveDimension(
                ContextCompat.getColor(context, R.color.sushi_white),
                context
            )
        )
        // Null or empty icon codes go through as null.
        setTextDrawableStart(tagData.text.iconStart.text)
        setTextDrawableEnd(tagData.text.iconEnd.text)

        // The icon tint comes from text.resolveWidth and is set after both icons are in place.
        setCompoundDrawableColor(tagData.text.resolveWidth(context))
    }

    /**
     * Shows [tagData] in this tag with the given fallback colours, or hides the tag when it has
     * no text (see the companion's bindTagIfTextPresent).
     */
    @JvmOverloads
    fun bindTagIfTextPresent(
        tagData: TagSnippetData?,
        bgColor: Int = R.color.sushi_grey_500,
        textColor: Int = R.color.sushi_white,
        borderColor: Int? = null
    ) = bindTagIfTextPresent(this, tagData, bgColor, null, textColor, borderColor)

    /**
     * Shows [tagData] in this tag with the default fallback colours and size (see the companion's
     * bindTagWithStyle).
     */
    fun bindTagWithStyle(tagData: TagSnippetData?) = bindTagWithStyle(this, tagData)

    /**
     * Static binders, callable from Java as ZTag.bindTag(...) and so on; each takes the tag as an
     * argument and, directly or through bindTagWithStyle, reaches its applyTagStyle.
     */
    companion object {
        // Hides the tag for a null or blank title. Otherwise it shows the tag and puts any icons
        // inside the text itself through createTextWithIcons, tinted with the title colour or
        // white, instead of as compound drawables. Size defaults to index 2 here, not the 3 used
        // by bindTagWithStyle.
        @JvmStatic
        fun bindTag(tag: ZTag, tagData: TagSnippetData?) {
            // Same test as isNullOrBlank on the title text.
            if (tagData?.title?.text?.isBlank() == true || tagData?.title?.text == null ) {
                tag.visibility = View.GONE
                return
            }

            tag.visibility = View.VISIBLE

            // Example: a null size gives setTagSize(2); a given size is mapped through
            // getTagSizeIndex.
            tag.setTagSize(if (tagData?.size != null) ViewUtils2.getTagSizeIndex(tagData?.size) else 2)

            val titleData = tagData?.title
            // Only isMarkdown equal to 1 is parsed; null or any other value takes the plain branch
            // below.
            if (titleData?.isMarkdown == 1) {
                // Type 1 titles are formatted first, then the icons are added
                val formattedText = ViewUtils2.parseMarkdownText(
                    tag.context,
                    titleData?.text,
                    tag.isClickable,
                    titleData?.maxLines ?: 1,
                    null
                )
                // The parsed text, with maxLines defaulting to 1, is passed on so the icons wrap
                // the formatted result.
                tag.text = ViewUtils2.createTextWithIcons(
                    tag.context,
                    formattedText,
                    ViewUtils2.resolveColorData(tag.context, titleData?.color)
                        ?: ContextCompat.getColor(tag.context, R.color.sushi_white),
                    titleData?.iconEnd?.trimmedCode,
                    titleData?.iconStart?.trimmedCode,
                    tag.textSize,
                    true, null, null, false
                )
            } else {
                // Handle regular text with icons
                tag.text = ViewUtils2.createTextWithIcons(
                    tag.context,
                    titleData?.text,
                    ViewUtils2.resolveColorData(tag.context, titleData?.color)
                        ?: ContextCompat.getColor(tag.context, R.color.sushi_white),
                    titleData?.iconEnd?.trimmedCode,
                    titleData?.iconStart?.trimmedCode,
                    tag.textSize,
                    true, null, null, false
                )
            }

            // Text is set before styling because applyTagStyle builds its gradient shader from the
            // current text and size.
            tag.applyTagStyle(
                tagData = tagData,
                bgColorFallback = R.color.sushi_grey_500,
                bgColorThemeAttr = null,
                textColorFallback = R.color.sushi_white,
                borderColorFallback = null
            )
        }

        // Binds without touching visibility, so a missing plain title still shows "-". Icons here
        // are compound drawables rather than spans, and applyTagStyle then tints them.
        @JvmStatic
        fun bindTagWithStyle(
            tag: ZTag,
            tagData: TagSnippetData?,
            bgColorFallback: Int = R.color.sushi_grey_500,
            bgColorThemeAttr: Int? = null,
            textColorFallback: Int = R.color.sushi_white,
            borderColorFallback: Int? = null,
            defaultTagSize: Int = 3
        ) {
            // Example: a null size with the default gives setTagSize(3); bindTag uses 2 in the
            // same case.
            if (tagData?.size != null) {
                tag.setTagSize(ViewUtils2.getTagSizeIndex(tagData?.size))
            } else {
                tag.setTagSize(defaultTagSize)
            }

            val titleData = tagData?.title
            if (titleData?.isMarkdown == 1) {
                // Type 1 titles are formatted before being shown
                tag.text = ViewUtils2.parseMarkdownText(
                    tag.context,
                    titleData?.text,
                    tag.isClickable,
                    titleData?.maxLines ?: 1,
                    null
                )
            } else {
                // Plain title text, "-" when missing
                tag.text = titleData?.text ?: "-"
            }
            // The end icon is set before the start icon; both use the trimmed icon codes.
            DrawableWidgets.setEndDrawable(tag, tag, titleData?.iconEnd?.trimmedCode)
            DrawableWidgets.setStartDrawable(tag, tag, titleData?.iconStart?.trimmedCode)


            tag.applyTagStyle(
                tagData = tagData,
                bgColorFallback = bgColorFallback,
                bgColorThemeAttr = bgColorThemeAttr,
                textColorFallback = textColorFallback,
                borderColorFallback = borderColorFallback
            )
        }

        // Same as bindTagWithStyle, but hides the tag for a null, empty or blank title. Otherwise
        // it sets VISIBLE, so a tag hidden by an earlier call shows again.
        @JvmStatic
        fun bindTagIfTextPresent(
            tag: ZTag,
            tagData: TagSnippetData?,
            bgColorFallback: Int = R.color.sushi_grey_500,
            bgColorThemeAttr: Int? = null,
            textColorFallback: Int = R.color.sushi_white,
            borderColorFallback: Int? = null
        ) {
            if (tagData?.title?.text.isNullOrBlank()) {
                tag.visibility = View.GONE
                return
            }
            tag.visibility = View.VISIBLE
            bindTagWithStyle(
                tag = tag,
                tagData = tagData,
                bgColorFallback = bgColorFallback,
                bgColorThemeAttr = bgColorThemeAttr,
                textColorFallback = textColorFallback,
                borderColorFallback = borderColorFallback
            )
        }

        /**
         * [bindTagWithStyle] with [bgColor] and [textColor] (colour resources) as the fallbacks;
         * [startIconPadding] (dp) is the gap after the start icon. [topStartEndRadius] is taken
         * for the callers' signature only.
         */
        @JvmStatic
        fun bindTagWithStyle(
            tag: ZTag,
            tagData: TagSnippetData?,
            bgColor: Int,
            textColor: Int,
            topStartEndRadius: Int? = null,
            startIconPadding: Int? = null
        ) {
            // Named arguments keep the other defaults: no theme attribute, no border fallback and
            // size 3.
            bindTagWithStyle(tag, tagData, bgColorFallback = bgColor, textColorFallback = textColor)
            // Must follow the call above, because applyTagStyle resets compoundDrawablePadding to
            // sushi_spacing_micro; the dp value is converted to pixels.
            startIconPadding?.let { tag.compoundDrawablePadding = ViewUtils2.dpToPx(it) }
        }
    }

    /**
     * Applies colours, alpha, text gradient and icon padding to text and icons already set. Fill
     * chain: a resolvable bgColor, then the label parsed as a colour with Color.TRANSPARENT as the
     * default, then the theme attribute when given, then the bgColorFallback resource.
     */
    fun applyTagStyle(
        tagData: TagSnippetData?,
        @ColorRes bgColorFallback: Int,
        @AttrRes bgColorThemeAttr: Int?,
        @ColorRes textColorFallback: Int,
        @ColorRes borderColorFallback: Int?
    ) {
        // Tag color
        val bgColor =
            tagData?.bgColor?.let {
                ViewUtils2.resolveColorData(context, it)
            } ?: if (tagData?.label != null) {
                ViewUtils2.parseColorOrDefault(Color.TRANSPARENT, tagData.label)
            } else {
                bgColorThemeAttr?.let { theme -> ThemeUtils.getThemeColor(theme, context) } ?:
                ContextCompat.getColor(context, bgColorFallback)
            }

        setTagColor(bgColor)
        // transparency is the share taken off full opacity: 0.25 gives alpha 0.75, and a missing
        // value gives 1.0.
        alpha = (1.0 - (tagData?.transparency?:0.0)).toFloat()

        // Border color
        val borderColor =
            tagData?.borderColor?.let {
                // Border chain: the data colour, then the borderColorFallback resource, then
                // tagColor, which already holds the new fill.
                ViewUtils2.resolveColorData(context, it)
            } ?: borderColorFallback?.let {
                ContextCompat.getColor(context, it)
            } ?: tagColor
        setBorderColor(borderColor)

        // Text color
        val textColor =
            ViewUtils2.resolveColorData(context, tagData?.title?.color)
                ?: ContextCompat.getColor(context, textColorFallback)
        setTextColor(textColor)

        // Compound drawable color: start icon, else end icon, else the text color
        val icon = tagData?.title?.iconStart ?: tagData?.title?.iconEnd
        // An icon whose colour is null takes the title colour. One whose colour is given but does
        // not resolve goes straight to textColorFallback, not to the title colour.
        val compoundColor =
            ViewUtils2.resolveColorData(context, icon?.color ?: tagData?.title?.color)
                ?: ContextCompat.getColor(context, textColorFallback)
        setCompoundDrawableColor(compoundColor)

        // A title with no gradient sets the shader to null, clearing any shader left from an
        // earlier bind. The shader is built from the current text and textSize, so both must be
        // set first.
        paint.shader = tagData?.title?.gradient?.createTextGradient(
            context, text.toString(),
            textSize,
            ZTextData.create(11, tagData?.title)
        )

        // Always set, which overrides any padding set before this call.
        compoundDrawablePadding = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_micro, context)
    }
}
