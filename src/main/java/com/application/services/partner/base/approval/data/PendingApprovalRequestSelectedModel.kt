/*
 * Identifies a selected request by id, res id and external campaign id, mapped from snake_case
 * JSON names and passed around as a Parcelable. The three strings are written in one order and
 * read back by position in that same order, so reordering fields means changing both methods.
 */
package com.application.services.partner.base.approval.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PendingApprovalRequestSelectedModel(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("res_id")
   val resId: String? = null,
    @Expose
    @SerializedName("external_campaign_id")
    val externalCampaignId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(resId)
        parcel.writeString(externalCampaignId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PendingApprovalRequestSelectedModel> {
        override fun createFromParcel(parcel: Parcel): PendingApprovalRequestSelectedModel {
            // Kotlin evaluates arguments left to right, so the three readString calls fill id,
            // resId and externalCampaignId in the order they were written.
            return PendingApprovalRequestSelectedModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PendingApprovalRequestSelectedModel?> {
            return arrayOfNulls(size)
        }
    }
}
