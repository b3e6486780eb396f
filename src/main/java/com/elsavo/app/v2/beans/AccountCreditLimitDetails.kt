/*
 * Holds the available, total and used credit limits plus a flag for showing credit details, mapped
 * from JSON by Gson and passed through Parcels. Each of the four nullable fields is written as a
 * presence int of 0 or 1 followed by its value, and CREATOR reads them back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountCreditLimitDetails (
    @SerializedName("AvailableCreditLimit")
    private val availableCreditLimit: Double?,

    @SerializedName("TotalCreditLimitBalance")
    private val totalCreditLimitBalance: Double?,

    @SerializedName("UsedCreditLimit")
    private val usedCreditLimit: Double?,

    @SerializedName("DisplayCreditDetails")
    private var isDisplayCredits: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (availableCreditLimit == null) {
                out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(availableCreditLimit);
        }
        if (totalCreditLimitBalance == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(totalCreditLimitBalance);
        }
        if (usedCreditLimit == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(usedCreditLimit);
        }
        // After its presence flag, the Boolean is stored as int 1 for true and 0 for false, and it
        // is read back as true for any nonzero value.
        if (isDisplayCredits == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(if (isDisplayCredits!!) 1 else 0);
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AccountCreditLimitDetails> = object : Parcelable.Creator<AccountCreditLimitDetails> {
            override fun createFromParcel(paramParcel: Parcel): AccountCreditLimitDetails {
                // For example, null available, total 500.0, used 120.0 and flag true are written
                // as 0, 1, 500.0, 1, 120.0, 1, 1. They are read back left to right into the same
                // four values, and a presence flag of 0 skips the value read.
                return AccountCreditLimitDetails(
                    if (paramParcel.readInt() == 0) null else paramParcel.readDouble(),
                    if (paramParcel.readInt() == 0) null else paramParcel.readDouble(),
                    if (paramParcel.readInt() == 0) null else paramParcel.readDouble(),
                    if (paramParcel.readInt() == 0) null else (paramParcel.readInt() != 0)
                )
            }

            override fun newArray(paramInt: Int): Array<AccountCreditLimitDetails?> {
                return arrayOfNulls(paramInt);
            }
        }
    }
}
