/*
 * Wraps one optional BannersResponse and parcels it as a 0/1 presence int, followed by the
 * response's own parcel data when the int is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannersData(
    @SerializedName("response")
    val response: BannersResponse?
) : Parcelable {
    /**
     * Any nonzero flag triggers reading the nested response; 0 leaves it null and reads nothing
     * more.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { _ -> BannersResponse.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag must be written before the nested data so the reader knows whether to parse it.
        parcel.writeInt(response?.let { 1 } ?: 0)
        response?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannersData> {
        override fun createFromParcel(parcel: Parcel): BannersData {
            return BannersData(parcel)
        }

        override fun newArray(size: Int): Array<BannersData?> {
            return arrayOfNulls(size)
        }
    }
}
