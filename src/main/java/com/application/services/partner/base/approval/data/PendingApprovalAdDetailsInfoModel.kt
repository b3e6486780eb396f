/*
 * Content of the ad detail info bottom sheet, a title, key/value entries and a button, loaded from
 * JSON and carried as a Parcelable. GrowthApprovalAdDetailInfoViewModel receives it through
 * getData and passes it to the curator. The parcel layout is the title string, then a list flag, a
 * count and each entry inline, then the button as a parcelable, and the constructor reads back in
 * that order.
 */
package com.application.services.partner.base.approval.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.offer.model.snippet.KeyValueText
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PendingApprovalAdDetailsInfoModel(
    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("info_list")
    @Expose
    val infoList: List<KeyValueText>? = null,

    @SerializedName("button")
    @Expose
    val button: ZMButtonConfig? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // Flag 0 restores null rather than an empty list, so null and empty stay distinct
            // after a round trip. For a two-entry list the parcel holds 1, 2, then two
            // KeyValueText bodies.
            if (it == 0) null
            else mutableListOf<KeyValueText>().apply {
                repeat(parcel.readInt()) { add(KeyValueText.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readParcelable(PendingApprovalAdDetailsInfoModel::class.java.classLoader)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (infoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the entries so the reader knows how many times to call
            // KeyValueText.CREATOR.
            dest.writeInt(infoList.size)
            infoList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeParcelable(button, flags)
    }

    companion object CREATOR : Parcelable.Creator<PendingApprovalAdDetailsInfoModel> {
        override fun createFromParcel(parcel: Parcel): PendingApprovalAdDetailsInfoModel {
            return PendingApprovalAdDetailsInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<PendingApprovalAdDetailsInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
