/*
 * Holds an amount's main string, sub-string and heading, filled by Gson from the AmountString,
 * AmountSubString and Heading keys. It parcels the three as strings in declaration order, and
 * createFromParcel rebuilds it by reading them back in that order. Any added field must therefore
 * go into both methods at the same position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalAmount(

    @SerializedName("AmountString")
    val amountString: String? = null,

    @SerializedName("AmountSubString")
    val amountSubString: String? = null,

    @SerializedName("Heading")
    val heading: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(amountString)
        parcel.writeString(amountSubString)
        parcel.writeString(heading)
    }

    companion object CREATOR : Parcelable.Creator<TotalAmount> {
        override fun createFromParcel(parcel: Parcel): TotalAmount {
            return TotalAmount(
                parcel.readString(), parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TotalAmount?> {
            return arrayOfNulls(size)
        }
    }
}
