/*
 * Holds one set of payment amounts and their nested totals and dues. Gson fills it from JSON keys
 * such as "Wallet", "Online" and "TotalAndDues", and it can be passed through an Android Parcel.
 * Each nullable field is written as an int flag (0 for null, 1 for present), followed by the value
 * only when it is present. The parcel constructor reads the fields back in exactly the order
 * writeToParcel writes them, so both must be changed together. The nested PaymentTotalAndDues
 * writes and reads itself through its own writeToParcel and CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDetailsV2(
    @SerializedName("Wallet") val walletAmount: Double?, @SerializedName("Online") val onlineAmount: Double?, @SerializedName(
        "Offline"
    ) val offlineAmount: Double?, @SerializedName("Cash") val cashAmount: Double?, @SerializedName("PayOnDelivery") val podAmount: Double?, @SerializedName(
        "Credit"
    ) val creditAmount: Double?, @SerializedName("ZPL") val zplAmount: Double?, @SerializedName("TotalAndDues") val totalAndDues: PaymentTotalAndDues?
) : Parcelable {
    /**
     * Reads eight flag-and-value pairs in field order. For example, with walletAmount null and
     * onlineAmount 5.0, the parcel holds 0, 1, 5.0, and so on. The first flag gives null, and the
     * second flag makes it read 5.0.
     */
    constructor(parcel : Parcel)  : this(
        when(parcel.readInt()) {
            // Only a 0 flag means null. Any other int is taken as present, although writeToParcel
            // only ever writes 1.
            0 -> null
            else -> parcel.readDouble()
        },
        when(parcel.readInt()) {
            0 -> null
            else -> parcel.readDouble()
        },
        when(parcel.readInt()) {
            0 -> null
            else -> parcel.readDouble()
        },
        when(parcel.readInt()) {
            0 -> null
            else -> parcel.readDouble()
        },
        when(parcel.readInt()) {
            0 -> null
            else -> parcel.readDouble()
        },
        when(parcel.readInt()) {
            0 -> null
            else -> parcel.readDouble()
        },
        when(parcel.readInt()) {
            0 -> null
            else -> parcel.readDouble()
        },
        when(parcel.readInt()) {
            // The nested object is read straight from the current parcel position with no length
            // marker. PaymentTotalAndDues must therefore read exactly what its writeToParcel
            // wrote, or every later read would shift.
            0 -> null
            else -> PaymentTotalAndDues.CREATOR.createFromParcel(parcel)
        }
    )
    override fun describeContents() = 0
    /**
     * run makes the Parcel the receiver, so the bare writeInt and writeDouble calls write to p0.
     * The flags p1 are used only by the nested totalAndDues.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) = p0.run {
        when(walletAmount) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // After the null branch, walletAmount is smart-cast to a non-null Double, which
                // writeDouble needs. The same applies in each block below.
                writeDouble(walletAmount)
            }
        }
        when(onlineAmount) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeDouble(onlineAmount)
            }
        }
        when(offlineAmount) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeDouble(offlineAmount)
            }
        }
        when(cashAmount) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeDouble(cashAmount)
            }
        }
        when(podAmount) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeDouble(podAmount)
            }
        }
        when(creditAmount) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeDouble(creditAmount)
            }
        }
        when(zplAmount) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeDouble(zplAmount)
            }
        }
        when(totalAndDues) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // Passes this same parcel and the same flags, so the nested fields follow the 1
                // flag inline.
                totalAndDues.writeToParcel(this, p1)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDetailsV2>{
            override fun createFromParcel(p0 : Parcel) : PaymentDetailsV2 = PaymentDetailsV2(p0)
            override fun newArray(p0 : Int)  = arrayOfNulls<PaymentDetailsV2>(p0)
        }
    }
}
