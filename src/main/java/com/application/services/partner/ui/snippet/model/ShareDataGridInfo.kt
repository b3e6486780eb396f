/*
 * Pairs an optional snapshot data container with an optional bottom image for one grid item of
 * ShareData, and parcels them in that order, each behind an int flag of 0 for null or 1 for
 * present. ShareData adds its own per-element flag before calling this writeToParcel, so a present
 * item appears in the stream as that flag followed by these two flagged fields.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareDataGridInfo(
    @SerializedName("data_container") @Expose val dataContainer: SnapshotDataConfig?,
    @SerializedName("bottom_image") @Expose val bottomImage: ZMImageConfig?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = with(parcel) {
        if (dataContainer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            dataContainer.writeToParcel(this, flags)
        }
        if (bottomImage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            bottomImage.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShareDataGridInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads must follow the write order, container first and then image, since Parcel
            // keeps no field names.
            ShareDataGridInfo(
                if (readInt() == 0) null else parcelableCreator<SnapshotDataConfig>().createFromParcel(this),
                if (readInt() != 0) parcelableCreator<ZMImageConfig>().createFromParcel(this) else null
            )
        }

        override fun newArray(size: Int): Array<ShareDataGridInfo?> = arrayOfNulls(size)
    }
}
