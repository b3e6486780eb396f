/*
 * Holds a payment result, an integer PaymentGuid and an amount, parsed by Gson and parcelled as
 * two nullable values. Each value is preceded by an int flag, 0 for null and 1 for present.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditPaymentResponse(
    @SerializedName("PaymentGuid") val paymentGuid: Int? = null,
    @SerializedName("Amount") val amount: Double? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paymentGuid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentGuid)
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreditPaymentResponse> {
        override fun createFromParcel(parcel: Parcel): CreditPaymentResponse {
            // Kotlin evaluates constructor arguments left to right, so the paymentGuid flag and
            // value are consumed before the amount's flag, matching writeToParcel.
            return CreditPaymentResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<CreditPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
