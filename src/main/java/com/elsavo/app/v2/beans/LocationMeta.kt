/*
 * Holds an optional list of Floor entries from the JSON key "Floors". It parcels the list as a
 * presence flag, then an element count, then each floor written by its own writeToParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationMeta(
    @SerializedName("Floors")
    val floors: List<Floor>?
) : Parcelable {
    /**
     * Reading mirrors that layout. Flag 0 gives null; otherwise the count sizes the list and that
     * many floors are read in order, so 3 written floors come back as 3. An empty list is written
     * as 1, 0 and comes back empty, not null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Floor>(size)
            for (i in 0 until size) {
                list.add(Floor.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then the size, then each floor
        if (floors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(floors.size)
            for (floor in floors) {
                floor.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LocationMeta> {
        override fun createFromParcel(parcel: Parcel) = LocationMeta(parcel)
        override fun newArray(size: Int) = arrayOfNulls<LocationMeta?>(size)
    }
}
