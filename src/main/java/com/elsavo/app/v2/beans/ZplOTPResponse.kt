/*
 * Holds one masked number string from the JSON key MaskedNumber. Its parcel form is just that
 * string, which Parcel writes and reads back even when null. ZplOTPPOJO reads it inline, consuming
 * exactly this one value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZplOTPResponse(@SerializedName("MaskedNumber") var maskedNumber: String? = null) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maskedNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZplOTPResponse> {
        override fun createFromParcel(parcel: Parcel): ZplOTPResponse {
            return ZplOTPResponse(parcel)
        }

        override fun newArray(size: Int): Array<ZplOTPResponse?> {
            return arrayOfNulls(size)
        }
    }

}
