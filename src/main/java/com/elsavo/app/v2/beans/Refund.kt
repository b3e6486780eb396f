/*
 * Holds a refund's head, detail text and wallet flag, filled by Gson and moved through Parcel.
 * writeToParcel and createFromParcel must keep the same order: two strings, then the flagged
 * boolean.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Refund(
    @SerializedName("RefundHead")
    var refundHead: String? = null,
    @SerializedName("RefundDetail")
    val refundDetail: String? = null,
    @SerializedName("RefundToWallet")
    var refundToWallet: Boolean? = null):
    Parcelable {
    companion object CREATOR:Parcelable.Creator<Refund> {
        override fun createFromParcel(parcel: Parcel): Refund {
            // When the boolean is present it takes two ints: a written 1,0 reads back as false,
            // 1,1 as true, and a lone 0 as null, so a missing value never costs a second read.
            return Refund(
                parcel.readString(),
                parcel.readString(),
                with(parcel) { if (readInt() == 0) null else readInt() != 0 }
            ) }

        override fun newArray(size: Int): Array<Refund?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refundHead)
        parcel.writeString(refundDetail)

        // presence flag, then the value as 1 or 0
        val toWallet = refundToWallet
        if (toWallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (toWallet) 1 else 0)
        }
    }
}
