/*
 * Wraps the details object under the "response" key of the payload. It parcels it as one int
 * presence flag followed, when present, by the details written inline.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditTransactionDetailsResponse(
    @SerializedName("response")
    val response: CreditTransactionDetails? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null response writes only the 0 flag, so the read stops there and the wrapper comes
        // back with response null.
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

    companion object CREATOR : Parcelable.Creator<CreditTransactionDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): CreditTransactionDetailsResponse {
            return CreditTransactionDetailsResponse(
                if (parcel.readInt() == 0) null else CreditTransactionDetails.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CreditTransactionDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
