/*
 * Describes one refund entry with three text fields and an optional list of payment methods,
 * parsed by Gson and sent through Parcel. writeToParcel writes the strings, then a presence flag,
 * the list size and each method in turn. createFromParcel reads them back in that order and passes
 * each item to PaymentMethod.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundData (
    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("SubTitle")
    val subTitle: String? = null,

    @SerializedName("TotalRefund")
    val totalRefund: String? = null,

    @SerializedName("PaymentMethods")
    val paymentMethods: List<PaymentMethod>? = null): Parcelable {
    companion object CREATOR:Parcelable.Creator<RefundData> {
        /**
         * The reads must match the write order exactly, because a Parcel holds no field names;
         * swapping two reads would shift every later value.
         */
        override fun createFromParcel(parcel: Parcel): RefundData {
        val title = parcel.readString()
        val subTitle = parcel.readString()
        val totalRefund = parcel.readString()
        // presence flag, then size and the items
        val paymentMethods: ArrayList<PaymentMethod>?
        if (parcel.readInt() == 0) {
            paymentMethods = null
        } else {
            val size = parcel.readInt()
            paymentMethods = ArrayList(size)
            repeat(size) { paymentMethods.add(PaymentMethod.CREATOR.createFromParcel(parcel)) }
        }
        return RefundData(
            title,
            subTitle,
            totalRefund,
            paymentMethods)                                   }

        override fun newArray(size: Int): Array<RefundData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0  }

    /**
     * An empty list writes flag 1 and size 0, which reads back as an empty list rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(totalRefund)
        if (paymentMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentMethods.size)
            for (method in paymentMethods) {
                method.writeToParcel(parcel, flags)
            }
        }
    }

}
