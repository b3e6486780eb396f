/*
 * Carries a titled list of editable items between screens through a Parcel. It writes the title,
 * the item count and then each item, and reads them back in that same order.
 */
package com.application.services.partner.screens.editcontactdetails.model

import android.os.Parcel
import android.os.Parcelable

data class EditList(
    val titleText: String?,
    val list: List<EditableItem>,
) : Parcelable
{
    /** The editable items, under the name the edit screen reads them by. */
    val items: List<EditableItem>
        get() = list

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.titleText)
        // The count comes first so the reader knows how many items to read back.
        dest.writeInt(list.size)
        for (item in list) {
            dest.writeParcelable(item, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EditList> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EditList {
            val titleText = parcel.readString()
            val count = parcel.readInt()
            val list = ArrayList<EditableItem?>(count)
            repeat(count) {
                // Each item is restored through the class loader of EditList, which has to be able
                // to load every EditableItem subtype.
                list.add(parcel.readParcelable(EditList::class.java.classLoader))
            }
            return EditList(titleText, list as List<EditableItem>)
        }

        override fun newArray(size: Int): Array<EditList?> {
            return arrayOfNulls(size)
        }
    }

}
