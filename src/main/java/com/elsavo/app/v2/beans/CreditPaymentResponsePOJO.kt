/*
 * Wraps one CreditPaymentResponse found under the JSON key "response" and parcels it by nesting. A
 * 0 flag stands for a missing response. After a 1 flag the inner object's fields follow directly,
 * so createFromParcel passes the same parcel on to CreditPaymentResponse.CREATOR to read them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditPaymentResponsePOJO(
    @SerializedName("response") val response: CreditPaymentResponse? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreditPaymentResponsePOJO> {
        override fun createFromParcel(parcel: Parcel): CreditPaymentResponsePOJO {
            return CreditPaymentResponsePOJO(
                if (parcel.readInt() == 0) null else CreditPaymentResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CreditPaymentResponsePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
