/*
 * Holds a days-of-week selector configuration with its selectable items, loaded from JSON and
 * parcelled field by field. The item list is encoded as a presence flag, then a count, then each
 * item inline, so the reader and writer must agree on that layout.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DaysOfWeekData(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("selection_method")
    @Expose
    val selectionMethod: String?,
    @SerializedName("key")
    @Expose
    val key: String?,
    @SerializedName("selection_type")
    @Expose
    val selectionType: String?,
    @SerializedName("values")
    @Expose
    val values: List<OfferSelectableItem>?
) : Parcelable {
    /**
     * Example: two items are read as flag 1, count 2, then two OfferSelectableItem records. Flag 0
     * gives a null list, while an empty list comes back as an empty ArrayList, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else arrayListOf<OfferSelectableItem>()
            .apply { parcel.readInt().apply { for (i in 0 until this) add(OfferSelectableItem.CREATOR.createFromParcel(parcel)) } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            writeString(selectionMethod)
            writeString(key)
            writeString(selectionType)
            values.let {
                if (it == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    // Items are written without class names, so each must be readable by
                    // OfferSelectableItem's own creator.
                    for (i in it)
                        i.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DaysOfWeekData> {
        override fun createFromParcel(parcel: Parcel): DaysOfWeekData {
            return DaysOfWeekData(parcel)
        }

        override fun newArray(size: Int): Array<DaysOfWeekData?> {
            return arrayOfNulls(size)
        }
    }
}
