/*
 * Holds optional Left and Top floats from Gson; nothing here limits their range. Each is parcelled
 * as a presence int and, when present, the float.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ViewPercentage (
        @field:SerializedName("Left")
    val left: Float? = null,
        @field:SerializedName("Top")
    val top: Float? = null
) : Parcelable {
    /**
     * The two conditions are written in opposite forms but mean the same: a flag of 0 gives null,
     * and anything else reads the following float. Left is read before top, matching
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() != 0) parcel.readFloat() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (left == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(left)
        }
        if (top == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(top)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewPercentage> {
        override fun createFromParcel(parcel: Parcel): ViewPercentage {
            return ViewPercentage(parcel)
        }

        override fun newArray(size: Int): Array<ViewPercentage?> {
            return arrayOfNulls(size)
        }
    }
}
