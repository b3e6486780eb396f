/*
 * Bundles refund action, post-refund and dismiss screen data, a TTL in seconds, a complaint
 * creation time string and a timed-out dialog, all optional and parsed from JSON. It implements
 * Parcelable by hand, and the constructor consumes exactly the sequence writeToParcel emits.
 */
package com.application.services.partner.data.model.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RealtimeRefundActionData(

    @SerializedName("refund_action_screen_data")
    @Expose
    val refundActionScreenData: RefundActionScreenData?,

    @SerializedName("post_refund_screen_data")
    @Expose
    val postRefundScreenData: PostRefundScreenData?,

    @SerializedName("dismiss_action_screen_data")
    @Expose
    val dismissActionScreenData: DismissActionScreenData?,

    @SerializedName("refund_action_ttl_in_sec")
    @Expose
    val refundActionTTLInSec: Long?,

    @SerializedName("live_complaint_created_at")
    @Expose
    val liveComplaintCreatedAt: String?,

    @SerializedName("timed_out_dialog_data")
    @Expose
    val timedOutDialogData: DialogData?

) : Parcelable {
    /**
     * Each nested object and the Long TTL are preceded by an int flag, with 0 meaning null.
     * liveComplaintCreatedAt has no flag because readString already returns null for a null
     * written string. The first field is built through parcelize's parcelableCreator while the
     * others use their CREATOR objects, and each must consume the same bytes its writeToParcel
     * produced.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<RefundActionScreenData>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PostRefundScreenData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DismissActionScreenData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DialogData.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes the fields in the constructor's order. Example: with only a TTL of 30 and a timestamp
     * set, the parcel holds 0, 0, 0, 1, 30L, the string, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (refundActionScreenData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            refundActionScreenData.writeToParcel(parcel, flags)
        }
        if (postRefundScreenData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            postRefundScreenData.writeToParcel(parcel, flags)
        }
        if (dismissActionScreenData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dismissActionScreenData.writeToParcel(parcel, flags)
        }
        if (refundActionTTLInSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The TTL follows its flag as a raw long, so a null TTL stays distinct from a TTL of
            // 0.
            parcel.writeLong(refundActionTTLInSec)
        }
        parcel.writeString(liveComplaintCreatedAt)
        if (timedOutDialogData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timedOutDialogData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RealtimeRefundActionData> {
        override fun createFromParcel(parcel: Parcel): RealtimeRefundActionData {
            return RealtimeRefundActionData(parcel)
        }

        override fun newArray(size: Int): Array<RealtimeRefundActionData?> {
            return arrayOfNulls(size)
        }
    }
}
