/*
 * Groups a heading, an optional list of NEFTItemDetail rows and a CTA, filled from JSON and passed
 * across Parcels. The list is written inline, with each row using its own writeToParcel.
 * createFromParcel rebuilds it into an ArrayList by reading the count and calling NEFTItemDetail's
 * CREATOR that many times. The heading, list and CTA must stay in this order on both sides.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class NEFTPopupData(
        @SerializedName("Heading") val heading: String? = null,
        @SerializedName("Details") val details: List<NEFTItemDetail>? = null,
        @SerializedName("CTA") val cta: CTA? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        if (details != null) {
            // presence flag, then the item count, then each item
            parcel.writeInt(1)
            // An empty list writes [1, 0] and comes back as an empty list, not null. A null list
            // writes only [0].
            parcel.writeInt(details.size)
            for (item in details) {
                item.writeToParcel(parcel, flags)
            }
        }
        else parcel.writeInt(0)
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "NEFTPopupData(heading=$heading, details=$details, cta=$cta)"
    }

    companion object CREATOR : Parcelable.Creator<NEFTPopupData> {
        override fun createFromParcel(parcel: Parcel): NEFTPopupData {
            val heading = parcel.readString()
            val details: ArrayList<NEFTItemDetail>?
            if (parcel.readInt() == 0) {
                details = null
            } else {
                val size = parcel.readInt()
                // Sizing the ArrayList to the count avoids regrowing it. With three rows the loop
                // below reads exactly three rows and then moves on to the CTA.
                details = ArrayList(size)
                var i = 0
                while (i != size) {
                    details.add(NEFTItemDetail.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // The CTA is read last because it was written last, after the final row.
            val cta = parcel.readParcelable<CTA>(NEFTPopupData::class.java.classLoader)
            return NEFTPopupData(heading, details, cta)
        }

        override fun newArray(size: Int): Array<NEFTPopupData?> {
            return arrayOfNulls(size)
        }
    }
}
