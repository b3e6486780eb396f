/*
 * Pairs an optional refund summary with an optional RefundDetails, each written behind its own int
 * presence flag so that null can cross a Parcel. Gson fills both from the Summary and Details
 * keys.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundInfo(
    @SerializedName("Summary")
    val refundSummary: RefundSummary?=null,

    @SerializedName("Details")
    val refundDetails: RefundDetails?=null):
    Parcelable {
    companion object CREATOR:Parcelable.Creator<RefundInfo> {
        override fun createFromParcel(parcel: Parcel): RefundInfo {
        // Kotlin evaluates the arguments left to right, so the summary's flag and bytes are read
        // before the details' flag, which matches the write order.
        return RefundInfo(
            if (parcel.readInt() == 0) null else RefundSummary.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else RefundDetails.CREATOR.createFromParcel(parcel)
        ) }

        override fun newArray(size: Int): Array<RefundInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0  }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (refundSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            refundSummary?.writeToParcel(parcel, flags)
        }
        if (refundDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            refundDetails?.writeToParcel(parcel, flags)
        }
    }

}
