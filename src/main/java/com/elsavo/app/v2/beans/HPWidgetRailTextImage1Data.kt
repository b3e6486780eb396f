/*
 * Holds a header text and a list of filter options that Gson fills from the "HeaderText" and
 * "FilterOptions" keys, and copies them through an Android Parcel by hand. writeToParcel and
 * createFromParcel must handle the fields in the same order: the header as a Serializable, then an
 * int presence flag, then the list size and each item.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class HPWidgetRailTextImage1Data(
    @SerializedName("HeaderText")
    val headerText: TextData? = null,
    @SerializedName("FilterOptions")
    val filterOptions: List<HPWidgetTextImageType1Data>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(headerText)
        // Presence flag, then the size and each item
        if (filterOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the items so the reader knows how many items to read
            // back.
            parcel.writeInt(filterOptions.size)
            for (item in filterOptions) {
                // Items are written with their own writeToParcel, not writeParcelable, so no class
                // name goes into the parcel and the reader must call the item CREATOR directly.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetRailTextImage1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetRailTextImage1Data {
            val headerText = parcel.readSerializable() as TextData?
            val filterOptions: ArrayList<HPWidgetTextImageType1Data>?
            if (parcel.readInt() == 0) {
                filterOptions = null
            } else {
                // For example, a two-item list is written as 1, 2, item, item and read back by
                // calling the creator twice; an empty list is written as 1, 0 and comes back as an
                // empty list, not null.
                val size = parcel.readInt()
                filterOptions = ArrayList(size)
                repeat(size) {
                    filterOptions.add(HPWidgetTextImageType1Data.CREATOR.createFromParcel(parcel))
                }
            }
            return HPWidgetRailTextImage1Data(headerText, filterOptions)
        }

        override fun newArray(size: Int): Array<HPWidgetRailTextImage1Data?> {
            return arrayOfNulls(size)
        }
    }
}
