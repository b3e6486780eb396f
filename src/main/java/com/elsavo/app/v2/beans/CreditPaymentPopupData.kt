/*
 * Carries the heading, option list, payment bounds and bound error messages for a credit payment
 * popup. Gson fills it using the JSON keys, and it is passed between Android components as a
 * Parcelable. writeToParcel emits the fields in a fixed sequence and CREATOR.createFromParcel
 * reads them back in that same sequence, so the two must change together. Nullable list and number
 * fields get an int presence flag first so that null survives the round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditPaymentPopupData(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("Options") val options: List<CreditPaymentOption>? = null,
    @SerializedName("MinPaymentValue") val minPaymentValue: Double? = null,
    @SerializedName("MaxPaymentValue") val maxPaymentValue: Double? = null,
    @SerializedName("MinPaymentValueError") val minPaymentValueError: String? = null,
    @SerializedName("MaxPaymentValueError") val maxPaymentValueError: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        // A 0 flag marks a null list. A 1 flag is followed by the count and then each option's own
        // fields, back to back with no separator, so reading depends on CreditPaymentOption's
        // layout.
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            options.forEach { it.writeToParcel(parcel, flags) }
        }
        // Example: a minPaymentValue of 100.0 is written as int 1 then double 100.0, while null is
        // a lone int 0 with no double.
        if (minPaymentValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minPaymentValue)
        }
        if (maxPaymentValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxPaymentValue)
        }
        parcel.writeString(minPaymentValueError)
        parcel.writeString(maxPaymentValueError)
    }

    companion object CREATOR : Parcelable.Creator<CreditPaymentPopupData> {
        override fun createFromParcel(parcel: Parcel): CreditPaymentPopupData {
            val heading = parcel.readString()
            val options = if (parcel.readInt() == 0) {
                null
            } else {
                // A count of 0 yields an empty list, which differs from the null produced by a 0
                // flag.
                val size = parcel.readInt()
                val list = ArrayList<CreditPaymentOption>(size)
                for (i in 0 until size) {
                    list.add(CreditPaymentOption.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Each flag is read before its double, matching the write order; reading them out of
            // step would shift every later field.
            val minPaymentValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val maxPaymentValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val minPaymentValueError = parcel.readString()
            val maxPaymentValueError = parcel.readString()
            return CreditPaymentPopupData(
                heading,
                options,
                minPaymentValue,
                maxPaymentValue,
                minPaymentValueError,
                maxPaymentValueError
            )
        }

        override fun newArray(size: Int): Array<CreditPaymentPopupData?> {
            return arrayOfNulls(size)
        }
    }
}
