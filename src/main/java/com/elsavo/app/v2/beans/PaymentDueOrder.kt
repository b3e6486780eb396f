/*
 * Holds one order id and an amount, both optional, read from JSON through Gson and passed through
 * a Parcel. Each value is written as a 0 or 1 flag, followed by the value only when it is present.
 * The constructor reads them back in the same order: orderId first, then amount.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data  class PaymentDueOrder(@SerializedName("OrderId") val orderId : Int? = null, @SerializedName("Amount") val amount : Double? = null) :
    Parcelable {
    /**
     * For example, orderId 42 with a null amount is stored as 1, 42, 0, and it reads back as the
     * same values.
     */
    constructor(parcel : Parcel) : this(when(parcel.readInt()) {
        0 -> null
        else -> parcel.readInt()
    }, when(parcel.readInt()) {
        0 -> null
        else -> parcel.readDouble()
    })

    override fun describeContents() = 0
    override fun writeToParcel(p0 : Parcel, p1 : Int) = p0.run  {
        when(orderId) {
            null -> writeInt(0)
            else -> writeInt(1).also  {
                // orderId is smart-cast to Int here, so writeInt receives a non-null value.
                writeInt(orderId)
            }
        }
        when(amount) {
            null -> writeInt(0)
            else -> writeInt(1).also {
                writeDouble(amount)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDueOrder> {
            override fun createFromParcel(p0 : Parcel) = PaymentDueOrder(p0)
            override fun newArray(p0 : Int) = arrayOfNulls<PaymentDueOrder>(p0)
        }
    }
}
