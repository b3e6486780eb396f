/*
 * Holds a message and an optional PlaceOrderResponse from the JSON keys Message and
 * PlaceOrderResponse. In the parcel, the message string comes first, then a presence flag, then
 * the order response's fields inline. Wrappers that embed this class read it in place, so this
 * layout fixes how many values they consume.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZplOTPPostResponse(
    @SerializedName("Message") var message: String? = null,
    @SerializedName("PlaceOrderResponse") var placeOrderResponse: PlaceOrderResponse? = null
) : Parcelable {
    /**
     * The message is read first. The flag then decides whether PlaceOrderResponse.CREATOR reads
     * the following data or the field stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else PlaceOrderResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // 0 marks a missing order response, 1 is followed by its contents
        val orderResponse = placeOrderResponse
        if (orderResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderResponse.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZplOTPPostResponse> {
        override fun createFromParcel(parcel: Parcel): ZplOTPPostResponse {
            return ZplOTPPostResponse(parcel)
        }

        override fun newArray(size: Int): Array<ZplOTPPostResponse?> {
            return arrayOfNulls(size)
        }
    }

}
