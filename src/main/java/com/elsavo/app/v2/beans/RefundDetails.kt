/*
 * Groups a title with an optional list of RefundData entries for Gson parsing and Parcel transfer.
 * Each entry is written by its own writeToParcel and read back with RefundData.CREATOR, so this
 * class's layout holds the full layout of every entry.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundDetails(
    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("RefundData")
    val refundDataList: List<RefundData>? = null):
    Parcelable {
    companion object CREATOR:Parcelable.Creator<RefundDetails> {
        override fun createFromParcel(parcel: Parcel): RefundDetails {
            val title = parcel.readString()
            // presence flag, then size and the items
            val refundDataList: ArrayList<RefundData>?
            if (parcel.readInt() == 0) {
                refundDataList = null
            } else {
                // The size read here sets how many nested entries are read; for example, flag 1
                // and size 2 read exactly two RefundData layouts before the method returns.
                val size = parcel.readInt()
                refundDataList = ArrayList(size)
                repeat(size) { refundDataList.add(RefundData.CREATOR.createFromParcel(parcel)) }
            }
            return RefundDetails(
                title,
                refundDataList)
        }
        override fun newArray(size: Int): Array<RefundDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The title goes first, to match the first read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (refundDataList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(refundDataList.size)
            for (refundData in refundDataList) {
                refundData.writeToParcel(parcel, flags)
            }
        } }
}
