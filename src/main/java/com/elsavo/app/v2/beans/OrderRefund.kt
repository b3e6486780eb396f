/*
 * Holds refund details for an order as parsed by Gson and makes them Parcelable by hand. The
 * parcel layout is refund type, refund status, a flagged amount, then refund date, and
 * createFromParcel reads back that same sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderRefund(
        @SerializedName("RefundType")
    val refundType:String?=null,
        @SerializedName("RefundStatus")
    val refundStatus:String?=null,
        @SerializedName("RefundAmount")
    val refundAmount:Double?=null,
        @SerializedName("RefundDate")
    val refundDate:String?=null
    ):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
       out.apply {
            writeString(refundType)
           writeString(refundStatus)
           // The amount uses an int flag before the double: null writes only 0, while 12.5 writes
           // 1 then 12.5, so a null amount survives the round trip instead of turning into 0.0.
           if (refundAmount == null) {
               writeInt(0)
           } else {
               writeInt(1)
               writeDouble(refundAmount)
           }
           writeString(refundDate)

       }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderRefund> = object : Parcelable.Creator<OrderRefund> {
            override fun createFromParcel(source: Parcel): OrderRefund {
                return OrderRefund(
                        source.readString(),
                        source.readString(),
                        source.readInt().let { if (it == 0) null else source.readDouble() },
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<OrderRefund?> {
                return arrayOfNulls(size)
            }
        }
    }
}
