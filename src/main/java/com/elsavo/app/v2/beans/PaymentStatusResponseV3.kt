/*
 * Pairs an optional OrderStatus with an optional OrderDetails and parcels each one behind a 0/1
 * presence flag, written inline and read back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentStatusResponseV3(
    @SerializedName("OrderStatus") val orderStatus: OrderStatus?,
    @SerializedName("OrderDetails") val orderDetails: OrderDetails?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes orderStatus first, then orderDetails; createFromParcel's two when blocks consume them
     * in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (orderStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            orderStatus.writeToParcel(out,flags)
        }
        if (orderDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            orderDetails.writeToParcel(out,flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<PaymentStatusResponseV3> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusResponseV3 {
            return PaymentStatusResponseV3(
                when (parcel.readInt()) {
                    0 -> {
                        null
                    }
                    else -> {
                        OrderStatus.CREATOR.createFromParcel(parcel)
                    }
                },
                when (parcel.readInt()) {
                    0 -> {
                        null
                    }
                    else -> {
                        OrderDetails.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }
        override fun newArray(size: Int): Array<PaymentStatusResponseV3?> {
            return arrayOfNulls(size)
        }
    }
}
