/*
 * Holds a total due, a list of PaymentDueOrder entries and two text fields, read from JSON through
 * Gson and passed through a Parcel. totalDueAmount is kept as a String rather than a number. The
 * parcel order is: totalDueAmount, then the orders flag, size and entries, then dueString, then
 * reasonString. The constructor must read in exactly this order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDueOrders(
    @SerializedName("TotalDueAmount") val totalDueAmount : String? = null, @SerializedName(
        "Orders"
    ) val orders : List<PaymentDueOrder>? = null, @SerializedName("DueString") val dueString : String? = null, @SerializedName("ReasonString") val reasonString : String? = null
) : Parcelable {
    /**
     * The two strings after the list are read only once the list has been fully read, so the
     * element count must be exact.
     */
    constructor(parcel : Parcel)  : this(parcel.readString(), when(parcel.readInt()) {
        0 -> null
        else -> ArrayList<PaymentDueOrder>().apply  {
            // Each entry reads its own flag-and-value pairs through PaymentDueOrder.CREATOR.
            repeat(parcel.readInt()) {
                add(PaymentDueOrder.CREATOR.createFromParcel(parcel))
            }
        }
    }, parcel.readString(), parcel.readString())

    override fun describeContents() = 0
    override fun writeToParcel(p0 : Parcel, p1 : Int) = p0.run {
        writeString(totalDueAmount)
        when(orders) {
            null -> writeInt(0)
            else -> writeInt(1).also  {
                writeInt(orders.size)
                orders.forEach {
                    it.writeToParcel(p0, p1)
                }
            }
        }
        // These two strings are written after the list, which matches where the constructor reads
        // them.
        writeString(dueString)
        writeString(reasonString)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDueOrders> {
            override fun createFromParcel(p0 : Parcel) = PaymentDueOrders(p0)
            override fun newArray(p0 : Int) = arrayOfNulls<PaymentDueOrders>(p0)
        }
    }
}
