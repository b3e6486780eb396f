/*
 * Wraps a device response found under the JSON key response. It is parcelled as a presence flag
 * followed by the response's own fields written inline, with no class name. For that reason,
 * reading calls ZplDeviceResponse.CREATOR directly instead of readParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZplDevicePOJO(@SerializedName("response") val response: ZplDeviceResponse? = null) : Parcelable {
    /**
     * A 0 flag yields a null response. Otherwise the nested fields sit right after the flag and
     * are consumed in place.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ZplDeviceResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a missing response, 1 is followed by its contents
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

    companion object CREATOR : Parcelable.Creator<ZplDevicePOJO> {
        override fun createFromParcel(parcel: Parcel): ZplDevicePOJO {
            return ZplDevicePOJO(parcel)
        }

        override fun newArray(size: Int): Array<ZplDevicePOJO?> {
            return arrayOfNulls(size)
        }
    }

}
