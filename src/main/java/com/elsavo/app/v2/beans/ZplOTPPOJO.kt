/*
 * Wraps an OTP response under the JSON key response. In the parcel it is a 0 for null, or a 1
 * followed inline by the response's masked number string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZplOTPPOJO(@SerializedName("response") var response: ZplOTPResponse? = null) : Parcelable {
    /**
     * On a 1 flag, ZplOTPResponse.CREATOR reads the next string in place.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ZplOTPResponse.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a missing response, 1 is followed by its contents
        val current = response
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            current.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZplOTPPOJO> {
        override fun createFromParcel(parcel: Parcel): ZplOTPPOJO {
            return ZplOTPPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ZplOTPPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
