/*
 * Wraps the OTP post result under the JSON key response. It is parcelled as a presence flag
 * followed inline by the result's fields. For example, a result with message "ok" and no order is
 * written as 1, "ok", 0.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZplOTPPostPOJO(@SerializedName("response") var response: ZplOTPPostResponse? = null) : Parcelable {
    /**
     * A 0 flag gives null. Otherwise ZplOTPPostResponse.CREATOR reads the message and the order
     * data that follow.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ZplOTPPostResponse.CREATOR.createFromParcel(parcel)) {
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

    companion object CREATOR : Parcelable.Creator<ZplOTPPostPOJO> {
        override fun createFromParcel(parcel: Parcel): ZplOTPPostPOJO {
            return ZplOTPPostPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ZplOTPPostPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
