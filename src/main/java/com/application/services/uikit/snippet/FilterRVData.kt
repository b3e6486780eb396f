/*
 * Describes one filter chip as a list item that Android can parcel, built from named fields or
 * from a chip-style constructor that fixes openPriority at 0 and leaves hint, id, itemCount and
 * buttonType at their defaults. The item key combines value, selection state and title. The
 * payload is one-shot: takePayload hands it out and clears it. The parcel constructor and
 * writeToParcel must read and write the fields in the same order, so a field added to one has to
 * be added to the other at the same position.
 */
package com.application.services.uikit.snippet

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * selected, itemCount, isEnabled, layoutConfigData, payload and bgConfigData are mutable, so the
 * same instance can change after it is placed in a list.
 */
data class FilterRVData(
    val title: CharSequence? = null,
    var selected: Boolean,
    val value: String?,
    val hint: String? = null,
    val openPriority: Int,
    var itemCount: Int = 0,
    var isEnabled: Boolean = true,
    val extraData: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var payload: Any? = null,
    private val id: String? = null,
    val showCrossButton: Boolean = true,
    override val clickAction: ClickAction? = null,
    override var bgConfigData: BgConfigData = BgConfigData(),
    val shouldUseBgConfigData:Boolean = false,
    val textColor: Int? = null,
    val buttonType: Int? = null
) : ListItem,
    Parcelable,
    LayoutConfigurable,
    ClickActionProvider,
    BackgroundConfigurable,
    HasPairs {

    /**
     * The key changes whenever selection changes: value "veg", selected true, title "Veg" gives
     * "vegtrueVeg", and after deselecting it gives "vegfalseVeg". A null value or title appears in
     * the key as the text "null".
     */
    override fun getItemKey(): String
        = "$value$selected$title"

    // The argument is ignored; the payload is always cleared.
    override fun clearPayload (newPayload:Any?)
    {
        payload = null
    }

    /**
     * A second call right after the first returns null, because the first call has already cleared
     * the payload.
     */
    override fun takePayload ():Any?
    {
        val result = payload
        clearPayload(null)
        return result
    }

    /**
     * A rail filter chip: [text] with [key] as its value, [isApplied] as its selection,
     * [filterData] (the filter's config) in extraData; [isFilterChip] draws it on [bgConfig].
     * The chip has no start or end icon here ([startIconRes], [endIconRes] are accepted for the
     * callers' form).
     */
    constructor(
        text: CharSequence?,
        isApplied: Boolean,
        key: String?,
        startIconRes: Int,
        layoutConfigData: LayoutConfigData,
        filterData: Any?,
        clickAction: ClickAction?,
        showCross: Boolean,
        textColor: Int?,
        bgConfig: BgConfigData,
        isFilterChip: Boolean,
        endIconRes: Int
    ) : this(
        title = text,
        selected = isApplied,
        value = key,
        openPriority = 0,
        extraData = filterData,
        layoutConfigData = layoutConfigData,
        showCrossButton = showCross,
        clickAction = clickAction,
        bgConfigData = bgConfig,
        shouldUseBgConfigData = isFilterChip,
        textColor = textColor
    )

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch shifts every later
     * read.
     */
    constructor(parcel: Parcel) : this(
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        selected = parcel.readInt() != 0,
        value = parcel.readString(),
        hint = parcel.readString(),
        openPriority = parcel.readInt(),
        itemCount = parcel.readInt(),
        isEnabled = parcel.readInt() != 0,
        extraData = parcel.readValue(FilterRVData::class.java.classLoader),
        layoutConfigData = parcel.readSerializable() as LayoutConfigData,
        payload = parcel.readValue(FilterRVData::class.java.classLoader),
        id = parcel.readString(),
        showCrossButton = parcel.readInt() != 0,
        clickAction = parcel.readParcelable(FilterRVData::class.java.classLoader),
        bgConfigData = parcel.readSerializable() as BgConfigData,
        shouldUseBgConfigData = parcel.readInt() != 0,
        textColor = if (parcel.readInt() != 0) parcel.readInt() else null,
        buttonType = if (parcel.readInt()!= 0) parcel.readInt() else null,
    )

    /**
     * Writes booleans as 1 or 0. For example, textColor null writes a single 0, while textColor 5
     * writes 1 and then 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(title, parcel, flags)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(value)
        parcel.writeString(hint)
        parcel.writeInt(openPriority)
        parcel.writeInt(itemCount)
        parcel.writeInt(if (isEnabled) 1 else 0)
        // writeValue is used for extraData and payload because their type is Any?, and the reader
        // passes this class's loader back to readValue.
        parcel.writeValue(extraData)
        parcel.writeSerializable(layoutConfigData)
        parcel.writeValue(payload)
        parcel.writeString(id)
        parcel.writeInt(if (showCrossButton) 1 else 0)
        parcel.writeParcelable(clickAction, flags)
        parcel.writeSerializable(bgConfigData)
        parcel.writeInt(if (shouldUseBgConfigData) 1 else 0)
        if (textColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textColor)
        }
        if (buttonType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttonType)
        }
    }

    /**
     * Returns 0, which marks no special objects such as file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR yields the static CREATOR field that Android looks up to
     * rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<FilterRVData> {
        override fun createFromParcel(parcel: Parcel): FilterRVData {
            return FilterRVData(parcel)
        }

        /**
         * Returns an array of nulls sized for the framework to fill.
         */
        override fun newArray(size: Int): Array<FilterRVData?> {
            return arrayOfNulls(size)
        }
    }
}
