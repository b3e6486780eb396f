/*
 * Holds the optional outlets list from JSON and parcels it as a flag, a count and then each
 * OutletDetails, written by its own writeToParcel. createFromParcel reverses this through
 * OutletDetails.CREATOR and keeps a null list apart from an empty one.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutletsResponse(@SerializedName("outlets")
                           val outlets: List<OutletDetails>? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val outlets = this.outlets
        // A leading 0 marks a missing list, 1 a present one followed by its size and items
        if (outlets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many items follow. For two outlets the stream is 1,
            // then 2, then the two items.
            parcel.writeInt(outlets.size)
            for (outlet in outlets) {
                outlet.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutletsResponse> {
        override fun createFromParcel(parcel: Parcel): OutletsResponse {
            val list: ArrayList<OutletDetails>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The capacity is set to the count, so the adds never grow the list. A count of 0
                // gives an empty list, not null.
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(OutletDetails.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return OutletsResponse(list)
        }

        override fun newArray(size: Int): Array<OutletsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
