/*
 * Holds an optional list of ad detail entries plus a collapse count and collapse text, filled from
 * JSON by Gson through the serialized names and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must agree on one field order: a presence flag for
 * the list, then its size and each entry, then the count, then the text.
 */
package com.application.services.partner.base.approval.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PendingApprovalAdSecondaryDetailModel(
    @Expose
    @SerializedName("details_list")
    val detailsList: List<PendingApprovalAdDetailListModel>? = null,
    @Expose
    @SerializedName("collapse_count")
    val collapseCount: Int = 0,
    @Expose
    @SerializedName("collapse_text")
    val collapseText: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = detailsList
        // A 0 flag marks a null list so it reads back as null rather than empty; an empty list
        // writes 1 and then a size of 0.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (model in list) {
                // Each entry writes itself with no class name in front, so the reader must call
                // PendingApprovalAdDetailListModel.CREATOR directly, in the same order.
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(collapseCount)
        parcel.writeString(collapseText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PendingApprovalAdSecondaryDetailModel> {
        override fun createFromParcel(parcel: Parcel): PendingApprovalAdSecondaryDetailModel {
            val detailsList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size read just before is used as the initial capacity, and repeat adds
                // exactly that many entries.
                val list = ArrayList<PendingApprovalAdDetailListModel>(size)
                repeat(size) { list.add(PendingApprovalAdDetailListModel.CREATOR.createFromParcel(parcel)) }
                list
            }
            val collapseCount = parcel.readInt()
            val collapseText = parcel.readString()
            return PendingApprovalAdSecondaryDetailModel(detailsList, collapseCount, collapseText)
        }

        override fun newArray(size: Int): Array<PendingApprovalAdSecondaryDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
