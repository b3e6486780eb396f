/*
 * Wraps an optional ParchiATCData under the JSON key "response" so Gson can fill it and Android
 * can pass it through a Parcel. Parceling writes a presence flag and then the nested object, and
 * reading consumes the same flag before handing over to ParchiATCData.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParchiATCPOJO(
        @SerializedName("response")
        val response: ParchiATCData? = null
) : Parcelable {
    /**
     * A 0 flag means the response was null, so nothing more is read for it.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ParchiATCData.CREATOR.createFromParcel(parcel)
    )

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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParchiATCPOJO> = object : Parcelable.Creator<ParchiATCPOJO> {
            override fun createFromParcel(parcel: Parcel): ParchiATCPOJO {
                return ParchiATCPOJO(parcel)
            }

            override fun newArray(size: Int): Array<ParchiATCPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
