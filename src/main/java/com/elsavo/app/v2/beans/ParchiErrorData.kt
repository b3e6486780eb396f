/*
 * Carries the WidgetSection list of an error response under the JSON key "Sections" and parcels it
 * as a presence flag followed by a count and the items.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParchiErrorData(
        @SerializedName("Sections")
        val sections: List<WidgetSection>? = null
) : Parcelable {
    /**
     * A 0 flag yields null; otherwise the count sizes the ArrayList and WidgetSection.CREATOR
     * reads that many items back to back, so an empty list written as 1, 0 comes back empty rather
     * than null.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<WidgetSection>(size)
                repeat(size) { list.add(WidgetSection.CREATOR.createFromParcel(parcel)) }
                list
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Size-prefixed list, items written without per-item null markers
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParchiErrorData> = object : Parcelable.Creator<ParchiErrorData> {
            override fun createFromParcel(parcel: Parcel): ParchiErrorData {
                return ParchiErrorData(parcel)
            }

            override fun newArray(size: Int): Array<ParchiErrorData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
