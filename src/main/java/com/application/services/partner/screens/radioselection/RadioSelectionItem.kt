/*
 * One selectable row, with the text shown, the value returned as the result and whether it starts
 * checked, written to a Parcel in a fixed order.
 */
package com.application.services.partner.screens.radioselection

import android.os.Parcel
import android.os.Parcelable

data class RadioSelectionItem(
    val displayText: String?,
    val value: Any?,
    val isSelected: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayText)
        // writeValue stores a type tag with the value, so value must be a type Parcel supports;
        // isSelected is stored as 1 or 0 and read back as true when nonzero.
        parcel.writeValue(value)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RadioSelectionItem> {
        override fun createFromParcel(parcel: Parcel): RadioSelectionItem {
            return RadioSelectionItem(
                parcel.readString(),
                parcel.readValue(RadioSelectionItem::class.java.classLoader),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<RadioSelectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
