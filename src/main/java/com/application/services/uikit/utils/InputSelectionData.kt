/*
 * Holds a titled list of selectable items, a button label and a type string, and carries them
 * through a Parcel. The item count is written before the items so the reader knows how many to
 * read back. Equality and hashing use all four fields.
 */
package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable

class InputSelectionData(title: String?, items: List<InputSelectionItem>, buttonText: String?, type: String?) :
    Parcelable {
    val title: String? = title
    val items: List<InputSelectionItem> = items
    val buttonText: String?= buttonText
    val type: String?= type

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // An empty list writes 0 and reads back as an empty list.
        parcel.writeInt(items.size)
        items.forEach {
            // writeParcelable stores each item's class name, so readParcelable can find its
            // creator through the class loader given on read.
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(buttonText)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputSelectionData) return false

        if (title != other.title) return false
        // List equality compares the items in order using each item's own equals, so the same
        // items in a different order are not equal.
        if (items != other.items) return false
        if (buttonText != other.buttonText) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, and each step multiplies by 31, matching the fields that equals
        // compares.
        var result = title?.hashCode() ?: 0
        result = 31 * result + items.hashCode()
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputSelectionData(title=$title, items=$items, buttonText=$buttonText, type=$type)"
    }


    companion object CREATOR : Parcelable.Creator<InputSelectionData> {
        override fun createFromParcel(parcel: Parcel): InputSelectionData {
            // Positional and named arguments mix here, but they are evaluated left to right:
            // title, items, button text, type, which is the order they were written.
            return InputSelectionData(
                parcel.readString(),
                items = mutableListOf<InputSelectionItem>().apply {
                    repeat(parcel.readInt()) {
                        // The !! throws if an item reads back as null.
                        add(parcel.readParcelable(InputSelectionData::class.java.classLoader)!!)
                    }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InputSelectionData?> {
            return arrayOfNulls(size)
        }
    }
}
