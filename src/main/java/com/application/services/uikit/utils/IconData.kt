package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class IconData(
    val iconChar: String? = null,
    val iconSize: Int,
    val iconColor: Int,
    val parsedIconChar: String? = null,
    override val clickAction: ClickAction? = null,
    val url: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData()
) : Parcelable, ClickActionProvider, LayoutConfigurable, BackgroundConfigurable, ListItem {

    /** An icon-font glyph ([iconFontRes], the glyph text) of the given size (px) and colour. */
    constructor(iconTextSize: Int, iconTextColor: Int, iconFontRes: String?) :
        this(iconChar = iconFontRes, iconSize = iconTextSize, iconColor = iconTextColor)

    /** The icon's tap action ([clickAction]), under the name the contacts page reads. */
    val action: ClickAction?
        get() = clickAction

    /** An icon sized by a dimension in px ([iconSize], a float as resources give it). */
    constructor(iconChar: String?, iconSize: Float, iconColor: Int) :
        this(iconChar = iconChar, iconSize = iconSize.toInt(), iconColor = iconColor)

    /** The snippet builders' named form: the glyph [iconChar] of [iconSize] px in [iconColor], with its tap action. */
    constructor(clickAction: ClickAction?, iconChar: String?, iconSize: Int, iconColor: Int) :
        this(iconChar = iconChar, iconSize = iconSize, iconColor = iconColor, parsedIconChar = null, clickAction = clickAction)

    /** The menu item page's form: the glyph [icon] of [iconSize] px in [iconColor]. */
    constructor(icon: String?, iconSize: Int, iconColor: Int) :
        this(iconChar = icon, iconSize = iconSize, iconColor = iconColor, parsedIconChar = null)

    /**
     * The glyph [glyph] (or [iconCode]) in [color], [size] px (the body text size when not
     * given), with [iconPadding] px between it and its text: the menu banner's and the restaurant
     * selection's forms.
     */
    constructor(
        color: Int,
        glyph: String? = null,
        iconCode: String? = glyph,
        size: Int = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_textsize_300),
        iconPadding: Int = 0,
    ) : this(
        iconChar = iconCode,
        iconSize = size,
        iconColor = color,
        parsedIconChar = null,
    ) {
        this.iconPadding = iconPadding
    }

    /** The growth snippets' form: the glyph [icon] of [sizeInPx] in [colorInt], with its tap action. */
    constructor(colorInt: Int, sizeInPx: Int, icon: String?, clickAction: ClickAction? = null) :
        this(iconChar = icon, iconSize = sizeInPx, iconColor = colorInt, parsedIconChar = null, clickAction = clickAction)

    /** Space (px) between this icon and the text it sits beside; 0 leaves it to the text. */
    var iconPadding: Int = 0

    /**
     * The two holder objects are created and then dropped, so this block only exists for whatever
     * their constructors do.
     */
    init {
        ConfigHolder()
        BgConfigHolder()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconChar)
        parcel.writeInt(iconSize)
        parcel.writeInt(iconColor)
        parcel.writeString(parsedIconChar)
        parcel.writeParcelable(clickAction, flags)
        parcel.writeString(url)
        parcel.writeSerializable(layoutConfigData)
        parcel.writeSerializable(bgConfigData)
        parcel.writeInt(iconPadding)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are read back in exactly the order writeToParcel writes them, so adding or reordering
     * a property means changing both sides together.
     */
    companion object CREATOR : Parcelable.Creator<IconData> {
        override fun createFromParcel(parcel: Parcel): IconData {
            return IconData(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(IconData::class.java.classLoader),
                parcel.readString(),
                parcel.readSerializable() as LayoutConfigData,
                parcel.readSerializable() as BgConfigData
            ).apply { iconPadding = parcel.readInt() }
        }

        override fun newArray(size: Int): Array<IconData?> {
            return arrayOfNulls(size)
        }
    }

    override fun getStableKey(): String {
            // The key comes from the data-class hashCode, so it changes whenever any property
            // changes, including the mutable config fields, and two equal icons share a key.
            return this.hashCode().toString()
        }

    /** The layout config under the name the list builders use. */
    var layoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }
}
