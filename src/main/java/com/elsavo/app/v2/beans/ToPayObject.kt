/*
 * Carries a payable amount with its display string, heading and savings image and text, parsed by
 * Gson and passed through a Parcel. Only the amount needs a presence flag, because writeString and
 * readString carry null themselves; the four strings follow in declaration order on both sides.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ToPayObject(
    @SerializedName("Amount")
    val amount: Double? = null,
    @SerializedName("AmountString")
    val amountString: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SavingsImg")
    val savingsImg: String? = null,
    @SerializedName("SavingsString")
    val savingsString: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amount.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeString(amountString)
        parcel.writeString(heading)
        parcel.writeString(savingsImg)
        parcel.writeString(savingsString)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ToPayObject> {
        override fun createFromParcel(parcel: Parcel): ToPayObject {
            return ToPayObject(parcel)
        }

        override fun newArray(size: Int): Array<ToPayObject?> {
            return arrayOfNulls(size)
        }
    }
}
