/*
 * Wraps a RepeatOrderResponse under the JSON key "response" and parcels it as a presence int
 * followed by the response's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RepeatOrderPOJO(
    @SerializedName("response")
    val response: RepeatOrderResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RepeatOrderResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * The response writes itself inline with no class name, so the constructor must read it
     * through RepeatOrderResponse.CREATOR right after the flag. A null response leaves only the 0.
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

    companion object CREATOR : Parcelable.Creator<RepeatOrderPOJO> {
        override fun createFromParcel(parcel: Parcel): RepeatOrderPOJO {
            return RepeatOrderPOJO(parcel)
        }

        override fun newArray(size: Int): Array<RepeatOrderPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
