/*
 * One latitude/longitude vertex, used in the polygon lists of PoiDetails, which parcels its points
 * back to back through writeToParcel and CREATOR without a flag for each point.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PolygonPoint(
    @SerializedName("Latitude")
    val latitude: Double? = null,
    @SerializedName("Longitude")
    val longitude: Double? = null
) : Parcelable {
    /**
     * Each coordinate is an int flag, then a double when the flag is nonzero; a point with no
     * latitude and a longitude of 12.5 reads 0, then 1 and 12.5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readDouble()},
        parcel.readInt().let { if (it == 0) null else parcel.readDouble()}
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude.toDouble())
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude.toDouble())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PolygonPoint> {
        override fun createFromParcel(parcel: Parcel): PolygonPoint {
            return PolygonPoint(parcel)
        }

        override fun newArray(size: Int): Array<PolygonPoint?> {
            return arrayOfNulls(size)
        }
    }
}
