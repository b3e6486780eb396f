/*
 * Describes one row of an ad's detail list, parsed from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the six fields
 * in the same order. The two nested models are written inline behind a 0/1 presence flag and read
 * back through their own CREATORs. Icon and info button go through writeParcelable and
 * readParcelable, which record and resolve the value's class themselves.
 */
package com.application.services.partner.base.approval.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PendingApprovalAdDetailListModel(
    @SerializedName("icon")
    @Expose
    val icon: IconConfig? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("info_button")
    @Expose
    val infoButton: ZMButtonConfig? = null,

    @SerializedName("info_data")
    @Expose
    val infoData: PendingApprovalAdDetailsInfoModel? = null,

    @SerializedName("secondary_details")
    @Expose
    val secondaryDetails: PendingApprovalAdSecondaryDetailModel? = null
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so a reordered read would
     * consume another field's bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PendingApprovalAdDetailListModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PendingApprovalAdDetailListModel::class.java.classLoader),
        parcel.readInt().let {
            // A 0 flag means the value was null and nothing follows; any other value means the
            // model's fields come next, so its CREATOR reads them directly.
            if (it == 0) null
            else PendingApprovalAdDetailsInfoModel.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null
            else PendingApprovalAdSecondaryDetailModel.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, with infoData null and secondaryDetails present, the parcel tail is 0, then 1
     * followed by the secondary model's own fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(icon, flags)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeParcelable(infoButton, flags)
        if (infoData == null ) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            infoData.writeToParcel(dest, flags)
        }

        if (secondaryDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            secondaryDetails.writeToParcel(dest, flags)
        }
    }

    /**
     * Named CREATOR so the Parcelable machinery can find it; newArray returns a null-filled array
     * for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<PendingApprovalAdDetailListModel> {
        override fun createFromParcel(parcel: Parcel): PendingApprovalAdDetailListModel {
            return PendingApprovalAdDetailListModel(parcel)
        }

        override fun newArray(size: Int): Array<PendingApprovalAdDetailListModel?> {
            return arrayOfNulls(size)
        }
    }
}
