package com.application.services.uikit.utils

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.application.services.partner.R
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanConfig
import com.application.services.uikit.utils.recyclerview.helper.SpanConfigDefaults

/**
 * Parcelable list item for a button. Several defaults read resources from
 * AppContextHolder.mContext, so building one without arguments needs that context set first.
 */
data class ButtonData(
    val text: CharSequence,
    val textSize: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
    val buttonColor: Int = AppContextHolder.mContext.resources.getColor(
        R.color.sushi_blue_500,
        AppContextHolder.mContext.theme
    ),
    val buttonTextColor: Int? = null,
    val buttonDimension: Int = 1,
    val buttonType: Int = 0,
    val cornerRadius: Int = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
    val textFontWeight: Int = 400,
    val applyPaddingFromConfig: Boolean = false,
    var applyMarginFromConfig: Boolean = false,
    override val deeplink: String? = null,
    val actionType: String? = null,
    val extraData: Any? = null,
    val startDrawable: Drawable? = null,
    val endDrawable: Drawable? = null,
    val startIconData: IconData? = null,
    val endIconData: IconData? = null,
    val absoluteWidth: Int? = null,
    val isEnabled: Boolean = true,
    val strokeColor: Int = buttonColor,
    val id: String? = null,
    var isSelected: Boolean = false,
    var layoutSectionCount: Int? = 1,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val clickAction: ClickAction? = null,
    override var bgConfigData: BgConfigData = BgConfigData.createDefault(),
    val rootLayoutConfigData: LayoutConfigData = LayoutConfigData(),
) : Parcelable, ListItem, LayoutConfigurable, DeeplinkProvider, SpanConfig, ClickActionProvider,
    BackgroundConfigurable {

    // Falls back to the text when id is null, so two id-less buttons with equal text share a
    // stable id.
    override fun getStableId(): String = id ?: text.toString()

    override fun getSpanCount(): Int? = layoutSectionCount

    fun updateLayoutSectionCount(count: Int?) {
        this.layoutSectionCount = count
    }

    fun enableMarginFromConfig() {
        applyMarginFromConfig = true
    }

    // The span size comes from layoutSectionCount through SpanConfig.divideBySpanCount, so
    // updateLayoutSectionCount changes the width a grid gives this item.
    override fun getSpanSize(totalSpanCount: Int): Int {
        return SpanConfigDefaults.divideBySpanCount(this, totalSpanCount)
    }

    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here must match createFromParcel field for field. Adding, removing or
        // reordering a write shifts every later read.
        TextUtils.writeToParcel(text, out, flags)
        out.writeFloat(textSize)
        out.writeInt(buttonColor)
        // A 0 or 1 flag comes before each nullable Int, so null and a real 0 stay distinct. The
        // reader takes the value only when the flag is non-zero.
        if (buttonTextColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(buttonTextColor)
        }
        out.writeInt(buttonDimension)
        out.writeInt(buttonType)
        out.writeInt(cornerRadius)
        out.writeInt(textFontWeight)
        out.writeInt(if (applyPaddingFromConfig) 1 else 0)
        out.writeInt(if (applyMarginFromConfig) 1 else 0)
        out.writeString(deeplink)
        out.writeString(actionType)
        // writeValue only handles types Parcel knows. extraData must be of such a type or this
        // call throws. Drawables cannot be parcelled, so they are written as null.
        out.writeValue(extraData)
        out.writeValue(null)
        out.writeValue(null)
        if (startIconData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            startIconData.writeToParcel(out, flags)
        }
        if (endIconData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            endIconData.writeToParcel(out, flags)
        }
        if (absoluteWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(absoluteWidth)
        }
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeInt(strokeColor)
        out.writeString(id)
        out.writeInt(if (isSelected) 1 else 0)
        if (layoutSectionCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because layoutSectionCount is a var and Kotlin cannot smart-cast it
            // after the null check.
            out.writeInt(layoutSectionCount!!)
        }
        // These three configs go through Java serialization, so their classes must stay
        // Serializable.
        out.writeSerializable(layoutConfigData)
        out.writeParcelable(clickAction, flags)
        out.writeSerializable(bgConfigData)
        out.writeSerializable(rootLayoutConfigData)
    }

    companion object CREATOR : Parcelable.Creator<ButtonData> {
        override fun createFromParcel(parcel: Parcel): ButtonData {
            return kotlin.run {
                ButtonData(
                    text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    textSize = parcel.readFloat(),
                    buttonColor = parcel.readInt(),
                    buttonTextColor = when {
                        // The flag read comes first and the value is read only when the flag is
                        // set. The written order is flag then value.
                        parcel.readInt() == 0 -> null
                        else -> parcel.readInt()
                    },
                    buttonDimension = parcel.readInt(),
                    buttonType = parcel.readInt(),
                    cornerRadius = parcel.readInt(),
                    textFontWeight = parcel.readInt(),
                    applyPaddingFromConfig = parcel.readInt() != 0,
                    applyMarginFromConfig = parcel.readInt() != 0,
                    deeplink = parcel.readString(),
                    actionType = parcel.readString(),
                    extraData = parcel.readValue(ButtonData::class.java.classLoader),
                    startDrawable = parcel.readValue(ButtonData::class.java.classLoader) as Drawable?,
                    endDrawable = parcel.readValue(ButtonData::class.java.classLoader) as Drawable?,
                    startIconData = when {
                        parcel.readInt() == 0 -> null
                        else -> IconData.CREATOR.createFromParcel(parcel)
                    },
                    endIconData = when {
                        parcel.readInt() == 0 -> null
                        else -> IconData.CREATOR.createFromParcel(parcel)
                    },
                    absoluteWidth = when {
                        parcel.readInt() == 0 -> null
                        else -> parcel.readInt()
                    },
                    isEnabled = parcel.readInt() != 0,
                    strokeColor = parcel.readInt(),
                    id = parcel.readString(),
                    isSelected = parcel.readInt() != 0,
                    layoutSectionCount = when {
                        parcel.readInt() == 0 -> null
                        else -> parcel.readInt()
                    },
                    layoutConfigData = parcel.readSerializable() as LayoutConfigData,
                    clickAction = parcel.readParcelable<ClickAction>(ButtonData::class.java.classLoader),
                    bgConfigData = parcel.readSerializable() as BgConfigData,
                    rootLayoutConfigData = parcel.readSerializable() as LayoutConfigData,
                )
            }
        }

        override fun newArray(size: Int): Array<ButtonData?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    /**
     * The pill form the share screen builds: a fill colour, a width (absoluteWidth) and, when
     * rounded, the huge corner radius in place of the default one.
     */
    constructor(
        text: CharSequence,
        bgColor: Int,
        maxWidth: Int,
        rounded: Boolean,
        layoutConfigData: LayoutConfigData,
    ) : this(
        text = text,
        buttonColor = bgColor,
        absoluteWidth = maxWidth,
        cornerRadius = AppContextHolder.mContext.resources.getDimensionPixelOffset(
            if (rounded) R.dimen.sushi_corner_radius_huge else R.dimen.sushi_spacing_macro
        ),
        layoutConfigData = layoutConfigData,
    )

    /**
     * The action button of a menu score card: its text and size, a style (buttonDimension), a
     * corner radius, the deeplink it opens, its action type and the data it carries
     * ([knowMoreInfo], read back as extraData). Shrunk and tinted are the card's look.
     */
    constructor(
        buttonText: CharSequence,
        buttonTextSize: Float,
        buttonStyle: Int,
        cornerRadius: Int,
        isShrunk: Boolean,
        tintBackground: Boolean,
        deepLinkLink: String?,
        buttonType: String?,
        knowMoreInfo: Any?,
    ) : this(
        text = buttonText,
        textSize = buttonTextSize,
        buttonDimension = buttonStyle,
        cornerRadius = cornerRadius,
        deeplink = deepLinkLink,
        actionType = buttonType,
        extraData = knowMoreInfo,
    )

    /**
     * A list button: [buttonSize] is the button dimension, [fontWeight] the text weight, the text
     * upper-cased when [isAllCaps], and [actionType] the action the screen runs on a tap (extraData).
     */
    constructor(
        text: CharSequence,
        textSize: Float,
        buttonType: Int,
        buttonSize: Int,
        fontWeight: Int,
        isAllCaps: Boolean,
        isEnabled: Boolean,
        actionType: Int,
    ) : this(
        text = if (isAllCaps) text.toString().uppercase() else text,
        textSize = textSize,
        buttonDimension = buttonSize,
        buttonType = buttonType,
        textFontWeight = fontWeight,
        isEnabled = isEnabled,
        extraData = actionType,
    )

    /**
     * A tab button as the menu's tab rows build it: [buttonBgColor] fill, [buttonTextColor] text,
     * [buttonCornerRadius] px corners and [fontWeight] text weight; a [buttonStrokeWidth] above 0
     * outlines the button in its text colour (0 leaves the outline in the fill colour, unseen).
     * [isButtonClickable] is accepted for the callers' form (the tab rows' buttons always take taps).
     */
    constructor(
        buttonText: CharSequence,
        buttonTextColor: Int,
        buttonBgColor: Int,
        buttonType: Int,
        buttonStrokeWidth: Int,
        buttonCornerRadius: Float,
        fontWeight: Int,
        isEnabled: Boolean,
        isButtonClickable: Boolean,
    ) : this(
        text = buttonText,
        buttonColor = buttonBgColor,
        buttonTextColor = buttonTextColor,
        buttonType = buttonType,
        cornerRadius = buttonCornerRadius.toInt(),
        textFontWeight = fontWeight,
        isEnabled = isEnabled,
        strokeColor = if (buttonStrokeWidth > 0) buttonTextColor else buttonBgColor,
    )

    /** The layout config under the name the list builders use. */
    var layoutConfig: LayoutConfigData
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
}
