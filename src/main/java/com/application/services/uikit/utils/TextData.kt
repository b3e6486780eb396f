package com.application.services.uikit.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.os.Parcel
import android.os.Parcelable
import android.text.method.MovementMethod
import com.application.services.partner.R
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Everything bindTextView applies to a text view. Sizes are pixels, colours are colour ints. The
 * size and colour defaults read resources from AppContextHolder.mContext, so building one without
 * them needs that context set first. Every field is written with writeValue, so drawables, the
 * movement method and the tag travel in a parcel only when Parcel knows their type.
 */
data class TextData(
    val text: CharSequence = "",
    var textSize: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
    val textColor: Int = AppContextHolder.getColor(R.color.textColorPrimary),
    val backgroundColor: Int = Color.TRANSPARENT,
    val fontWeight: Int = 400,
    val hint: String? = null,
    val gravity: Int? = null,
    val maxLines: Int? = null,
    val lines: Int? = null,
    val minEms: Int = 0,
    val minWidth: Int = 0,
    val letterSpacing: Float = 0f,
    val allCaps: Boolean = false,
    val readMoreLimit: Int = 0,
    val startIconData: IconData? = null,
    val endIconData: IconData? = null,
    val startDrawable: Drawable? = null,
    val endDrawable: Drawable? = null,
    val drawablePadding: Int = 0,
    val drawableTintColor: Int = textColor,
    val movementMethod: MovementMethod? = null,
    val isTextSelectable: Boolean = false,
    val linkTextColor: Int = textColor,
    val lineSpacing: Pair<Float, Float> = Pair(0f, 1f),
    val isAlphaTouch: Boolean = false,
    val hasBackground: Boolean = false,
    val tag: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    /** Action for a tap on this text alone; renderers report the text instead of its row when set. */
    val clickAction: ClickAction? = null,
) : Parcelable, ListItem, LayoutConfigurable, BackgroundConfigurable {

    /**
     * The list builders' form: [baseFont] is the font weight, [iconData] an icon after the text and
     * [textAlignment] a View.TEXT_ALIGNMENT_* value (start, centre or end become the gravity).
     */
    constructor(
        text: CharSequence,
        textSize: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
        textColor: Int = AppContextHolder.getColor(R.color.textColorPrimary),
        baseFont: Int,
        iconData: IconData? = null,
        textAlignment: Int? = null,
    ) : this(
        text = text,
        textSize = textSize,
        textColor = textColor,
        fontWeight = baseFont,
        endIconData = iconData,
        gravity = when (textAlignment) {
            View.TEXT_ALIGNMENT_TEXT_START, View.TEXT_ALIGNMENT_VIEW_START -> Gravity.START
            View.TEXT_ALIGNMENT_CENTER -> Gravity.CENTER
            View.TEXT_ALIGNMENT_TEXT_END, View.TEXT_ALIGNMENT_VIEW_END -> Gravity.END
            else -> null
        },
    )

    /**
     * An editable title's form: the weight ([typefaceType]), the icon before the text and what its
     * tap reports ([clickListener], kept as the view's tag, as the sub-category editor reads it).
     * The start padding, the clickable flag and the hint ([clickHandlerId]) are not kept here.
     */
    constructor(
        text: CharSequence,
        textSize: Float,
        textColor: Int,
        typefaceType: Int,
        iconDataStart: IconData?,
        paddingStart: Int,
        isClickable: Boolean,
        clickHandlerId: String?,
        clickListener: Any?,
    ) : this(
        text = text,
        textSize = textSize,
        textColor = textColor,
        fontWeight = typefaceType,
        startIconData = iconDataStart,
        tag = clickListener,
    )

    /** A text with an icon before it, [iconMargin] px apart. */
    constructor(
        text: CharSequence,
        textSize: Float,
        textColor: Int,
        startIconData: IconData?,
        iconMargin: Int,
    ) : this(
        text = text,
        textSize = textSize,
        textColor = textColor,
        startIconData = startIconData,
        drawablePadding = iconMargin,
    )

    /**
     * A row text with an icon before it: [type] is the font weight. The top padding (px) belongs
     * to the view; its callers set the text's layout config after.
     */
    constructor(
        text: CharSequence,
        textSize: Float,
        textColor: Int,
        type: Int,
        startIconData: IconData?,
        topPadding: Int,
    ) : this(
        text = text,
        textSize = textSize,
        textColor = textColor,
        fontWeight = type,
        startIconData = startIconData,
    )

    /**
     * A list row's text: [textStyle] is the font weight, [leftIcon] the icon before the text and
     * [clickAction] the row's action.
     */
    constructor(
        text: CharSequence,
        textSize: Float,
        textColor: Int,
        textStyle: Int,
        leftIcon: IconData?,
        clickAction: ClickAction?,
    ) : this(
        text = text,
        textSize = textSize,
        textColor = textColor,
        fontWeight = textStyle,
        startIconData = leftIcon,
        clickAction = clickAction,
    )

    /**
     * A contact row's title: [withArrowIconData] the icon after it, [leadingIcon] the drawable before
     * it, tinted [subTextIconTint]. [checked] is accepted for the callers' form.
     */
    constructor(
        text: CharSequence,
        textColor: Int,
        withArrowIconData: IconData?,
        leadingIcon: Drawable?,
        subTextIconTint: Int,
        checked: Boolean,
    ) : this(
        text = text,
        textColor = textColor,
        endIconData = withArrowIconData,
        startDrawable = leadingIcon,
        drawableTintColor = subTextIconTint,
    )

    /** A section title: [styleId] is the font weight and [paddingConfig] its layout config. */
    constructor(
        title: CharSequence,
        textSize: Float,
        styleId: Int,
        paddingConfig: LayoutConfigData,
    ) : this(
        text = title,
        textSize = textSize,
        fontWeight = styleId,
        layoutConfigData = paddingConfig,
    )

    /**
     * A text in [textColorRes] (a colour value) on [backgroundColor], the contact details rows'
     * form; [textSizeDimen] is the size in pixels.
     */
    constructor(
        text: CharSequence,
        textColorRes: Int,
        textSizeDimen: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
        backgroundColor: Int = Color.TRANSPARENT,
        fontWeight: Int = 400,
    ) : this(
        text = text,
        textSize = textSizeDimen,
        textColor = textColorRes,
        backgroundColor = backgroundColor,
        fontWeight = fontWeight,
    )

    /** A text after [drawableStart], [drawablePadding] px apart, the drawable tinted [drawableTint] when [tintDrawable]. */
    constructor(
        text: CharSequence,
        drawableStart: Drawable?,
        drawablePadding: Int,
        drawableTint: Int,
        tintDrawable: Boolean,
    ) : this(
        text = text,
        startDrawable = drawableStart,
        drawablePadding = drawablePadding,
        drawableTintColor = if (tintDrawable) drawableTint else AppContextHolder.getColor(R.color.textColorPrimary),
    )

    /**
     * The item lists' form: [colorRes] is the colour value, [fontRes] the size in px, [typefaceRes]
     * the font weight and [row1LayoutData] its layout config.
     */
    constructor(
        text: CharSequence,
        row1LayoutData: LayoutConfigData,
        colorRes: Int = AppContextHolder.getColor(R.color.textColorPrimary),
        fontRes: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
        typefaceRes: Int = 400,
    ) : this(
        text = text,
        textSize = fontRes,
        textColor = colorRes,
        fontWeight = typefaceRes,
        layoutConfigData = row1LayoutData,
    )

    /**
     * The item lists' title form: [colorRes] the colour value, [fontRes] the size in px,
     * [typefaceRes] the font weight and [letterSpaceRes] the letter spacing, in capitals when
     * [allCaps].
     */
    constructor(
        text: CharSequence,
        colorRes: Int,
        fontRes: Float,
        typefaceRes: Int,
        letterSpaceRes: Float,
        allCaps: Boolean,
    ) : this(
        text = text,
        textSize = fontRes,
        textColor = colorRes,
        fontWeight = typefaceRes,
        letterSpacing = letterSpaceRes,
        allCaps = allCaps,
    )

    /** The timing sheets' form: [fontId] is the font weight. */
    constructor(text: CharSequence, textSize: Float, textColor: Int, fontId: Int) :
        this(text = text, textSize = textSize, textColor = textColor, fontWeight = fontId)

    /** A text in [textColor] whose line spacing is [typeFamilyRatio] (extra px, multiplier). */
    constructor(text: CharSequence, textColor: Int, typeFamilyRatio: Pair<Float, Float>) :
        this(text = text, textColor = textColor, lineSpacing = typeFamilyRatio)

    /** A text in [fontWeight], or bold (700) when [isBold]. */
    constructor(text: CharSequence, textSize: Float, textColor: Int, fontWeight: Int, isBold: Boolean) :
        this(text = text, textSize = textSize, textColor = textColor, fontWeight = if (isBold) 700 else fontWeight)

    /** A text in [colorRes] (a colour value), the rest at the defaults. */
    constructor(text: CharSequence, colorRes: Int) : this(text = text, textColor = colorRes)

    /** The item lists' form without a layout config: [colorRes] the colour value, [typefaceRes] the font weight. */
    constructor(text: CharSequence, colorRes: Int, typefaceRes: Int) :
        this(text = text, textColor = colorRes, fontWeight = typefaceRes)

    /** A banner text; [isMarginDirectionForIcon] asks for the icon spacing as margin, and it has no icon. */
    constructor(
        text: CharSequence,
        textColor: Int,
        textSize: Float,
        fontWeight: Int,
        isMarginDirectionForIcon: Boolean,
    ) : this(text = text, textSize = textSize, textColor = textColor, fontWeight = fontWeight)

    /** A badge: [startIconData] before the text, [padding] px between them, in capitals when [allCaps]. */
    constructor(
        text: CharSequence,
        textColor: Int,
        textSize: Float,
        startIconData: IconData?,
        padding: Int,
        allCaps: Boolean,
    ) : this(
        text = text,
        textSize = textSize,
        textColor = textColor,
        startIconData = startIconData,
        drawablePadding = padding,
        allCaps = allCaps,
    )

    /**
     * The menu item page's form: [color] is the text colour, [icon] the icon before the text with
     * [drawablePadding] px after it ([padding] px when no drawablePadding is given), [actionId]
     * the row's action (kept as the tag, as clickHandlerId is).
     */
    constructor(
        color: Int,
        text: CharSequence = "",
        textSize: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
        fontWeight: Int = 400,
        padding: Int = 0,
        icon: IconData? = null,
        drawablePadding: Int = padding,
        actionId: String? = null,
        layoutConfigData: LayoutConfigData = LayoutConfigData(),
    ) : this(
        text = text,
        textSize = textSize,
        textColor = color,
        fontWeight = fontWeight,
        startIconData = icon,
        drawablePadding = drawablePadding,
        tag = actionId,
        layoutConfigData = layoutConfigData,
    )

    /** The ads curators' form: [textWeight] is the font weight. */
    constructor(
        text: CharSequence,
        textSize: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
        textColor: Int = AppContextHolder.getColor(R.color.textColorPrimary),
        backgroundColor: Int = Color.TRANSPARENT,
        textWeight: Int,
    ) : this(
        text = text,
        textSize = textSize,
        textColor = textColor,
        backgroundColor = backgroundColor,
        fontWeight = textWeight,
    )

    /**
     * The order and support lists' form: [weight] is the font weight. ([layoutConfigData] comes
     * after it so that this form never takes a positional (text, size, colour, font) call.)
     */
    constructor(
        text: CharSequence,
        textSize: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
        textColor: Int = AppContextHolder.getColor(R.color.textColorPrimary),
        weight: Int,
        layoutConfigData: LayoutConfigData = LayoutConfigData(),
    ) : this(
        text = text,
        textSize = textSize,
        textColor = textColor,
        fontWeight = weight,
        layoutConfigData = layoutConfigData,
    )

    /**
     * The menu banner's form: [fontSize] px in [fontColor], icons before and after the text with
     * the first icon's [IconData.iconPadding] between them ([padding] px when it has none).
     * [isMarkdown] tells that [text] was parsed from markdown already; [autoAlign] lets the view's
     * layout config set the alignment (otherwise the text starts at the start edge).
     */
    constructor(
        fontColor: Int,
        text: CharSequence = "",
        fontSize: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
        startIconConfig: IconData? = null,
        endIconConfig: IconData? = null,
        padding: Int = 0,
        isMarkdown: Boolean = false,
        autoAlign: Boolean = true,
    ) : this(
        text = text,
        textSize = fontSize,
        textColor = fontColor,
        startIconData = startIconConfig,
        endIconData = endIconConfig,
        drawablePadding = (startIconConfig ?: endIconConfig)?.iconPadding?.takeIf { it > 0 } ?: padding,
        gravity = if (autoAlign) null else Gravity.START,
    ) {
        this.isMarkdown = isMarkdown
    }

    /**
     * The restaurant selection's warning form: [fontPreference] is the font weight, [suffixIcon]
     * the icon after the text.
     */
    constructor(
        fontPreference: Int,
        text: CharSequence = "",
        textSize: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
        textColor: Int = AppContextHolder.getColor(R.color.textColorPrimary),
        suffixIcon: IconData? = null,
        layoutConfigData: LayoutConfigData = LayoutConfigData(),
    ) : this(
        text = text,
        textSize = textSize,
        textColor = textColor,
        fontWeight = fontPreference,
        endIconData = suffixIcon,
        layoutConfigData = layoutConfigData,
    )

    /** The video ads billing rows' form: [textBGColor] behind the text. */
    constructor(
        textBGColor: Int,
        text: CharSequence = "",
        textSize: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
        textColor: Int = AppContextHolder.getColor(R.color.textColorPrimary),
        fontWeight: Int = 400,
        layoutConfigData: LayoutConfigData = LayoutConfigData(),
    ) : this(
        text = text,
        textSize = textSize,
        textColor = textColor,
        backgroundColor = textBGColor,
        fontWeight = fontWeight,
        layoutConfigData = layoutConfigData,
    )

    /** The growth offer details title's form: in capitals when [isAllCaps]. */
    constructor(
        isAllCaps: Boolean,
        text: CharSequence = "",
        textSize: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
        textColor: Int = AppContextHolder.getColor(R.color.textColorPrimary),
        fontWeight: Int = 400,
        letterSpacing: Float = 0f,
    ) : this(
        text = text,
        textSize = textSize,
        textColor = textColor,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        allCaps = isAllCaps,
    )

    /**
     * The growth snippets' form: [fontSizeInSp] is the text size as the resources give it (px),
     * [infoIconData] the icon after the text with [infoIconMarginPx] before it; [bgColorInt] is the
     * fill, drawn with a [strokeColorInt] border when one is given.
     */
    constructor(
        fontSizeInSp: Float,
        text: CharSequence = "",
        textColor: Int = AppContextHolder.getColor(R.color.textColorPrimary),
        fontWeight: Int = 400,
        bgColorInt: Int = Color.TRANSPARENT,
        strokeColorInt: Int? = null,
        infoIconData: IconData? = null,
        infoIconMarginPx: Int = 0,
        layoutConfigData: LayoutConfigData = LayoutConfigData(),
    ) : this(
        text = text,
        textSize = fontSizeInSp,
        textColor = textColor,
        backgroundColor = bgColorInt,
        fontWeight = fontWeight,
        endIconData = infoIconData,
        drawablePadding = infoIconMarginPx,
        hasBackground = strokeColorInt != null,
        layoutConfigData = layoutConfigData,
        bgConfigData = strokeColorInt?.let { BgConfigData(strokeColor = it, bckColor = bgColorInt) } ?: BgConfigData(),
    )

    /** Whether [text] came from markdown (the menu banner's form sets it). */
    var isMarkdown: Boolean = false

    /**
     * This text showing [modifiedText], keeping the text before the value was filled in ([value])
     * in tag for the next fill.
     */
    fun modify(modifiedText: CharSequence, value: String): TextData = copy(text = modifiedText, tag = value)

    /** The background config under the name the drawer header sets. */
    var backgroundConfig: BgConfigData
        get() = bgConfigData
        set(value) {
            bgConfigData = value
        }

    // The weight handed to setTextFontWeight, 400 being regular.
    val textFontWeight: Int
        get() = fontWeight

    /** The layout config under the name the printer device list sets (its row title's paddings). */
    var spDimensionData: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }

    /** The text's payload (its tag: the option a refund row stands for) under the name the refund sheet reads. */
    val payload: Any?
        get() = tag

    /** The text's content (its tag: the text config it was built from) under the name the review detail page reads. */
    val content: Any?
        get() = tag

    private fun values(): List<Any?> = listOf(
        text, textSize, textColor, backgroundColor, fontWeight, hint, gravity, maxLines, lines, minEms,
        minWidth, letterSpacing, allCaps, readMoreLimit, startIconData, endIconData, startDrawable,
        endDrawable, drawablePadding, drawableTintColor, movementMethod, isTextSelectable,
        linkTextColor, lineSpacing, isAlphaTouch, hasBackground, tag, layoutConfigData, bgConfigData
    )

    // Every field goes through writeValue in constructor order; createFromParcel reads them back in
    // the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        values().forEach { parcel.writeValue(it) }
        // clickAction travels after the 29 values, read back last in createFromParcel.
        parcel.writeParcelable(clickAction, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TextData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TextData {
            val loader = TextData::class.java.classLoader
            val v = List(29) { parcel.readValue(loader) }
            val clickAction = parcel.readParcelable<ClickAction>(loader)
            return TextData(
                text = v[0] as CharSequence,
                textSize = v[1] as Float,
                textColor = v[2] as Int,
                backgroundColor = v[3] as Int,
                fontWeight = v[4] as Int,
                hint = v[5] as String?,
                gravity = v[6] as Int?,
                maxLines = v[7] as Int?,
                lines = v[8] as Int?,
                minEms = v[9] as Int,
                minWidth = v[10] as Int,
                letterSpacing = v[11] as Float,
                allCaps = v[12] as Boolean,
                readMoreLimit = v[13] as Int,
                startIconData = v[14] as IconData?,
                endIconData = v[15] as IconData?,
                startDrawable = v[16] as Drawable?,
                endDrawable = v[17] as Drawable?,
                drawablePadding = v[18] as Int,
                drawableTintColor = v[19] as Int,
                movementMethod = v[20] as MovementMethod?,
                isTextSelectable = v[21] as Boolean,
                linkTextColor = v[22] as Int,
                lineSpacing = v[23] as Pair<Float, Float>,
                isAlphaTouch = v[24] as Boolean,
                hasBackground = v[25] as Boolean,
                tag = v[26],
                layoutConfigData = v[27] as LayoutConfigData,
                bgConfigData = v[28] as BgConfigData,
                clickAction = clickAction,
            )
        }

        override fun newArray(size: Int): Array<TextData?> = arrayOfNulls(size)
    }

    /** The icon after the text ([endIconData], the list builders' iconData), under the names the rows read it by. */
    val iconData: IconData?
        get() = endIconData

    val iconPayload: IconData?
        get() = endIconData

    val icon: IconData?
        get() = endIconData

    /** The layout config under the name the list builders use. */
    var layoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }

    /** The layout config under the name the reviews sticky header sets it by. */
    var spacingConfigurers: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }

    /** The background config under the name the list builders use. */
    var bgConfig: BgConfigData
        get() = bgConfigData
        set(value) {
            bgConfigData = value
        }

    /** How this text shows as a tooltip (AppUtils2.showTooltip): no width limit of its own. */
    val tooltipConfig: TooltipConfig
        get() = TooltipConfig()

    /** How a text is shown as a tooltip: [maxWidth] is the widest it may grow, in pixels; 0 sets no limit. */
    data class TooltipConfig(
        val maxWidth: Int = 0
    )

    /** The text style under the name the contact rows set it by; its textSize is in sp and sets [textSize] (px). */
    val style: TextStyle
        get() = TextStyle(this)

    /** [owner]'s text size in sp. */
    class TextStyle(private val owner: TextData) {
        var textSize: Int
            get() = (owner.textSize / AppContextHolder.mContext.resources.displayMetrics.scaledDensity).toInt()
            set(value) {
                owner.textSize = android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_SP,
                    value.toFloat(),
                    AppContextHolder.mContext.resources.displayMetrics
                )
            }
    }
}
