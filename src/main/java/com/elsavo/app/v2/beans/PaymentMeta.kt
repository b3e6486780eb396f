/*
 * Carries two optional message strings from the JSON keys "PaymentMethodChangeMessage" and
 * "SelectPaymentMethodMessage". It passes them through a Parcel as two strings, in declaration
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMeta(@SerializedName("PaymentMethodChangeMessage") val paymentMethodChangeMessage : String?, @SerializedName(
    "SelectPaymentMethodMessage"
) val selectPaymentMethodMessage : String?) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them. Swapping the order would swap the
     * two messages.
     */
    constructor(parcel : Parcel) : this(parcel.readString(), parcel.readString())
    override fun describeContents() = 0
    override fun writeToParcel(p0 : Parcel, p1 : Int) = p0.run {
        writeString(paymentMethodChangeMessage)
        writeString(selectPaymentMethodMessage)
    }

    companion object  {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMeta> {
            override fun createFromParcel(p0 : Parcel) = PaymentMeta(p0)
            override fun newArray(p0 : Int) = arrayOfNulls<PaymentMeta>(p0)
        }
    }
}
