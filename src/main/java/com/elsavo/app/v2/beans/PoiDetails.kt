/*
 * Describes a point of interest as an id, a polygon of coordinates and a flag for whether a point
 * lies inside it, read by Gson and passed between components as a Parcelable. Every nullable field
 * is written as an int presence flag, 0 for null and 1 otherwise, followed by the value. The
 * parcel constructor reads the same sequence in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PoiDetails(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("PolygonPoints")
    val polygonPoints: List<PolygonPoint>? = null,
    @SerializedName("IsPointInsidePOI")
    val isPointInsidePOI: Boolean? = null
) : Parcelable {
    /**
     * Each field takes two reads, the flag and then the value, so an id of 7 comes back from the
     * ints 1, 7 and a null id from a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        // presence flag, then element count, then each point without a per-item flag
        if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<PolygonPoint>(size).apply { repeat(size) { add(PolygonPoint.CREATOR.createFromParcel(parcel)) } } },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (polygonPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(polygonPoints.size)
            for (point in polygonPoints) {
                point.writeToParcel(parcel, flags)
            }
        }
        if (isPointInsidePOI == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPointInsidePOI) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoiDetails> {
        override fun createFromParcel(parcel: Parcel): PoiDetails {
            return PoiDetails(parcel)
        }

        override fun newArray(size: Int): Array<PoiDetails?> {
            return arrayOfNulls(size)
        }
    }
}
