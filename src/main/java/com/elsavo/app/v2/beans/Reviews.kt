/*
 * Wraps an optional ReviewsResponse read from the JSON key "response" and parcels it behind a
 * single int presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reviews(@SerializedName("response") val response: ReviewsResponse?) : Parcelable {
    // A presence flag precedes the response: 0 = null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ReviewsResponse.CREATOR.createFromParcel(parcel))

    /**
     * The response's fields are written inline with no class name, so after reading flag 1 the
     * reader must call ReviewsResponse.CREATOR directly. A null response writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<Reviews> {
        override fun createFromParcel(parcel: Parcel): Reviews {
            return Reviews(parcel)
        }

        override fun newArray(size: Int): Array<Reviews?> {
            return arrayOfNulls(size)
        }
    }
}
