/*
 * Wraps a single RailsResponse under the "response" JSON key and parcels it behind a leading int
 * flag: 0 for null, or 1 followed by the nested response's own data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecentBuysPOJO(
    @SerializedName("response")
    val response: RailsResponse? = null

) : Parcelable {
    /**
     * Reads the flag first; if writeToParcel and this constructor ever disagree on it, every later
     * read in the same parcel shifts.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RailsResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = response
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentBuysPOJO> {
        override fun createFromParcel(parcel: Parcel): RecentBuysPOJO {
            return RecentBuysPOJO(parcel)
        }

        override fun newArray(size: Int): Array<RecentBuysPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
