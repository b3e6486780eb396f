/*
 * Wraps the status response found under the JSON key "response" and parcels it as a 0/1 presence
 * flag. When the response is present, its own fields follow the flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetStatusPOJO(
    @SerializedName("response")
    var statusResponse: GetStatusResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GetStatusResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets Kotlin smart-cast it to non-null, since the property
        // could change between the null check and the write.
        val response = statusResponse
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

    companion object CREATOR : Parcelable.Creator<GetStatusPOJO> {
        override fun createFromParcel(parcel: Parcel): GetStatusPOJO {
            return GetStatusPOJO(parcel)
        }

        override fun newArray(size: Int): Array<GetStatusPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
