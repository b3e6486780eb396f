/*
 * Wraps a ResponseActionData under the JSON key "response" so Gson can parse the reply envelope,
 * and parcels it as a presence int followed by the data's fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseActionPOJO(
    @SerializedName("response")
    val response: ResponseActionData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ResponseActionData.CREATOR.createFromParcel(parcel)
    ) {

    }

    /**
     * The data writes itself inline with no class name, so the constructor reads it through
     * ResponseActionData.CREATOR right after the flag. A null value leaves a single 0.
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

    companion object CREATOR : Parcelable.Creator<ResponseActionPOJO> {
        override fun createFromParcel(parcel: Parcel): ResponseActionPOJO {
            return ResponseActionPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ResponseActionPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
