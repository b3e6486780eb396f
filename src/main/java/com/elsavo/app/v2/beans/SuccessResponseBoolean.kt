/*
 * Holds a nullable Boolean and parcels it as a presence int plus a value int. For example, true is
 * written as 1,1, false as 1,0, and null as a single 0.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuccessResponseBoolean(
		@SerializedName("response")
		val response: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // Any non-zero second int is read as true, so this accepts the 1 that writeToParcel
            // emits for true.
            parcel.readInt() != 0
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (response) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessResponseBoolean> {
        override fun createFromParcel(parcel: Parcel): SuccessResponseBoolean {
            return SuccessResponseBoolean(parcel)
        }

        override fun newArray(size: Int): Array<SuccessResponseBoolean?> {
            return arrayOfNulls(size)
        }
    }

}
