/*
 * Full detail of a pending ad approval: campaign metadata, headings, a tag, banner and detail
 * texts, detail rows, terms data, an OTP switch, action buttons and dialogs. Gson fills it from
 * JSON, and it moves between components as a Parcelable whose writeToParcel and Parcel constructor
 * walk the twelve fields in declaration order. Lists use a presence flag followed by a count.
 * Element models with their own CREATOR are written inline, while buttons and dialogs go element
 * by element through writeParcelable, which also stores each element's class.
 */
package com.application.services.partner.base.approval.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTagConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PendingApprovalAdDetailsModel(
    @SerializedName("campaign_metadata_list")
    @Expose
    val campaignMetaDataList: List<PendingApprovalRequestSelectedModel>? = null,

    @SerializedName("pageTitle")
    @Expose
    val pageTitle: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("tag")
    @Expose
    val tag: ZMTagConfig? = null,

    @SerializedName("banner_text")
    @Expose
    val bannerText: ZMTextConfig? = null,

    @SerializedName("details_title")
    @Expose
    val detailsTitle: ZMTextConfig? = null,

    @SerializedName("details_list")
    @Expose
    val detailsList: List<PendingApprovalAdDetailListModel>? = null,

    @SerializedName("tnc_data")
    @Expose
    val tncData: PendingApprovalTncData? = null,

    @SerializedName("is_otp_enabled")
    @Expose
    val isOtpEnabled: Boolean = false,

    @SerializedName("buttons")
    @Expose
    val buttons: List<ZMButtonConfig>? = null,

    @SerializedName("dialogs")
    @Expose
    val dialogs: List<DialogData>? = null
): Parcelable {
    /**
     * Rebuilds the object in writeToParcel's order; tag, bannerText and detailsTitle are read with
     * this class's class loader, which readParcelable uses to locate each value's creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null
            else mutableListOf<PendingApprovalRequestSelectedModel>().apply {
                // A flag of 1 followed by a count of 3 reads three
                // PendingApprovalRequestSelectedModel bodies straight from the parcel, with no
                // class name between them, matching the inline write.
                repeat(parcel.readInt()) { add(PendingApprovalRequestSelectedModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PendingApprovalAdDetailsModel::class.java.classLoader),
        parcel.readParcelable(PendingApprovalAdDetailsModel::class.java.classLoader),
        parcel.readParcelable(PendingApprovalAdDetailsModel::class.java.classLoader),
        parcel.readInt().let {
            if (it == 0) null
            else mutableListOf<PendingApprovalAdDetailListModel>().apply {
                repeat(parcel.readInt()) { add(PendingApprovalAdDetailListModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().let {
            if (it == 0) null
            else PendingApprovalTncData.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt() != 0,
        parcel.readInt().let {
            // Elements are collected as nullable because readParcelable returns null for an entry
            // written as null; the list is then cast to the declared element type.
            if (it == 0) null
            else mutableListOf<ZMButtonConfig?>().apply {
                repeat(parcel.readInt()) { add(parcel.readParcelable(PendingApprovalAdDetailsModel::class.java.classLoader)) }
            } as List<ZMButtonConfig>
        },
        parcel.readInt().let {
            // Same scheme as buttons with the branches swapped: a nonzero flag means a count and
            // that many parcelable dialogs follow, and zero means null.
            if (it != 0)
                mutableListOf<DialogData?>().apply {
                repeat(parcel.readInt()) { add(parcel.readParcelable(PendingApprovalAdDetailsModel::class.java.classLoader)) }
            } as List<DialogData>
            else
                null
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a model with no campaign metadata, two detail rows, no terms, OTP on and one
     * button writes 0, three strings, three parcelables, then 1, 2 and two rows, then 0, then 1,
     * then 1, 1 and the button, and finally the dialogs flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (campaignMetaDataList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(campaignMetaDataList.size)
            campaignMetaDataList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(pageTitle)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeParcelable(tag, flags)
        dest.writeParcelable(bannerText, flags)
        dest.writeParcelable(detailsTitle, flags)
        if (detailsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(detailsList.size)
            detailsList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (tncData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tncData.writeToParcel(dest, flags)
        }
        // The Boolean is stored as an Int; the constructor turns any nonzero value back into true.
        dest.writeInt(if (isOtpEnabled) 1 else 0)
        if (buttons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(buttons.size)
            buttons.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        if (dialogs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dialogs.size)
            dialogs.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }

    /**
     * Android calls these when unparceling; createFromParcel delegates to the Parcel constructor,
     * and newArray returns a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<PendingApprovalAdDetailsModel> {
        override fun createFromParcel(parcel: Parcel): PendingApprovalAdDetailsModel {
            return PendingApprovalAdDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<PendingApprovalAdDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
