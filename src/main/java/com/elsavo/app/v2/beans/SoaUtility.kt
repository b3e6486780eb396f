/*
 * Carries two nullable strings, days and icon, from the JSON reply. They are parcelled in that
 * order and the Parcel constructor reads them back in the same order, so swapping either side
 * swaps the values.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SoaUtility(
    @SerializedName("Days")
    val days: String?= null,

    @SerializedName("Icon")
    val icon: String?= null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(days)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoaUtility> {
        override fun createFromParcel(parcel: Parcel): SoaUtility {
            return SoaUtility(parcel)
        }

        override fun newArray(size: Int): Array<SoaUtility?> {
            return arrayOfNulls(size)
        }
    }
}
