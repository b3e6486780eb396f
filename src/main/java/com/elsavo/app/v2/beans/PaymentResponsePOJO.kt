/*
 * Holds a payment response (orders, a payment method code, callback and payment identifiers, and a
 * total amount) read from JSON by Gson and carried between Android components as a Parcelable. The
 * order list uses the same flag, count and items framing as PaymentRequestPOJO. The reader mirrors
 * writeToParcel field by field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentResponsePOJO(
    @SerializedName("OrderList") val orders: List<OrderedItem>? = null,
    @SerializedName("PaymentMethod") val paymentMethod: Int? = null,
    @SerializedName("CallbackUrl") val callbackUrl: String? = null,
    @SerializedName("PaymentNo") val paymentNo: String? = null,
    @SerializedName("PaymentGuid") val paymentGuid: String? = null,
    @SerializedName("TotalPayableAmount") val totalPayableAmount: String? = null
) : Parcelable {
    // Manual Parcelable constructor
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // Preallocates the list with the written count and reads that many OrderedItem records
            // in sequence.
            val size = parcel.readInt()
            ArrayList<OrderedItem>(size).apply {
                repeat(size) { add(OrderedItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        orders.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            }
        }
        // A present payment method writes 1 then its value. A method of 0 therefore writes 1, 0
        // and stays distinct from null, which writes only 0.
        paymentMethod.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // The four strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(callbackUrl)
        parcel.writeString(paymentNo)
        parcel.writeString(paymentGuid)
        parcel.writeString(totalPayableAmount)
    }

    companion object CREATOR : Parcelable.Creator<PaymentResponsePOJO> {
        override fun createFromParcel(parcel: Parcel): PaymentResponsePOJO {
            return PaymentResponsePOJO(parcel)
        }

        override fun newArray(size: Int): Array<PaymentResponsePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
