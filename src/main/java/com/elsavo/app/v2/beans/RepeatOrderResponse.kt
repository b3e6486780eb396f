/*
 * Carries the single message string of a repeat-order reply, read from the JSON key "message" and
 * parcelled as one string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RepeatOrderResponse(
    @SerializedName("message")
    val message: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    /**
     * RepeatOrderPOJO places this string inline after its flag, so any added field must be read at
     * the same position in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepeatOrderResponse> {
        override fun createFromParcel(parcel: Parcel): RepeatOrderResponse {
            return RepeatOrderResponse(parcel)
        }

        override fun newArray(size: Int): Array<RepeatOrderResponse?> {
            return arrayOfNulls(size)
        }
    }

}
