/*
 * Carries three nullable amounts that Gson decodes from the keys Total, ToPay and CreditToClear,
 * and lets them pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: total, to-pay, then
 * credit-to-clear.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentTotalAndDues(
    @SerializedName("Total") val totalAmount: Double?,
    @SerializedName("ToPay") val toPayAmount: Double?,
    @SerializedName("CreditToClear") val creditToClearAmount: Double?
) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the reads in createFromParcel. For example, total null, toPay
        // 250.0 and credit null write 0, then 1, 250.0, then 0.
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount)
        }
        if (toPayAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(toPayAmount)
        }
        if (creditToClearAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(creditToClearAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable readers
     * look up.
     */
    companion object CREATOR : Parcelable.Creator<PaymentTotalAndDues> {
        override fun createFromParcel(parcel: Parcel): PaymentTotalAndDues {
            // Kotlin evaluates arguments left to right, so each flag-then-value read fills the
            // matching constructor parameter.
            return PaymentTotalAndDues(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PaymentTotalAndDues?> {
            return arrayOfNulls(size)
        }
    }

}
