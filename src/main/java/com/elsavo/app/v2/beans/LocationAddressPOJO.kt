/*
 * Wraps one optional LocationAddressResponse under the JSON key "response" and makes it Parcelable
 * by writing a presence flag and then handing off to the response's own writer.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationAddressPOJO(
    @SerializedName("response")
    val response: LocationAddressResponse? = null
) : Parcelable {
    /**
     * A leading 0 means no response was written, and any other value means the response's fields
     * follow at once and are read by its CREATOR.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else LocationAddressResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, followed by the response itself
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LocationAddressPOJO> {
        override fun createFromParcel(parcel: Parcel) = LocationAddressPOJO(parcel)
        override fun newArray(size: Int) = arrayOfNulls<LocationAddressPOJO?>(size)
    }
}
