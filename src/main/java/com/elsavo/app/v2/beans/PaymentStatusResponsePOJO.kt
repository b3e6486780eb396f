/*
 * Envelope that Gson fills from a JSON object's "response" key and that carries the
 * PaymentStatusResponse across a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentStatusResponsePOJO(
    @SerializedName("response")
    val response: PaymentStatusResponse?
) : Parcelable {
    /**
     * One int flag precedes the payload. A flag of 0 yields a null response without reading
     * further, matching writeToParcel, which writes only 0 when response is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.takeIf { parcel.readInt() != 0 }?.let { PaymentStatusResponse.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentStatusResponsePOJO> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusResponsePOJO {
            return PaymentStatusResponsePOJO(parcel)
        }

        override fun newArray(size: Int): Array<PaymentStatusResponsePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
