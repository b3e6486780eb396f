/*
 * Holds an optional day, month and year as parsed by Gson, and parcels each one as a presence flag
 * followed by the value when it is present.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DateConfig(
    @SerializedName("Day")
    val day: Int? = null,
    @SerializedName("Month")
    val month: Int? = null,
    @SerializedName("Year")
    val year: Int? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boxed Int gets its own flag because a Parcel int cannot carry null. For example,
        // day=5, month=null, year=7 writes the ints 1, 5, 0, 1, 7.
        if (day == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(day)
        }
        if (month == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(month)
        }
        if (year == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(year)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateConfig> {
        override fun createFromParcel(parcel: Parcel): DateConfig {
            // Arguments run left to right, so each flag is read just before the value it guards.
            return DateConfig(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DateConfig?> {
            return arrayOfNulls(size)
        }
    }
}
