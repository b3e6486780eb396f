/*
 * Holds the display strings for a credit summary: total limit, credit left and used credit, each
 * with a subheading, plus a background value. Gson parses all of them as text rather than numbers.
 * The seven strings are written to a Parcel in constructor order. createFromParcel passes them
 * back by position, so the reads must match the constructor parameters exactly.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditInfo(
    @SerializedName("TotalCreditLimit") val totalCreditLimit: String? = null,
    @SerializedName("TotalCreditLimitSubHeading") val totalCreditLimitSubHeading: String? = null,
    @SerializedName("CreditLeft") val creditLeft: String? = null,
    @SerializedName("CreditLeftSubHeading") val creditLeftSubHeading: String? = null,
    @SerializedName("UsedCreditLimit") val usedCreditLimit: String? = null,
    @SerializedName("UsedCreditLimitSubHeading") val usedCreditLimitSubHeading: String? = null,
    @SerializedName("Background") val background:String? =null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(totalCreditLimit)
        out.writeString(totalCreditLimitSubHeading)
        out.writeString(creditLeft)
        out.writeString(creditLeftSubHeading)
        out.writeString(usedCreditLimit)
        out.writeString(usedCreditLimitSubHeading)
        out.writeString(background)
    }

    companion object CREATOR : Parcelable.Creator<CreditInfo> {
        override fun createFromParcel(parcel: Parcel): CreditInfo {
            // These arguments are positional, so swapping two readString calls would put one label
            // into another field without any error.
            return CreditInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreditInfo?> {
            return arrayOfNulls(size)
        }
    }
}
