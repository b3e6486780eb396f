/*
 * Models one pending approval entry: texts, a tag, an icon, buttons, nested offer and ad details,
 * key-value rows and dialogs, parsed from JSON by Gson and passed between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel must
 * read them in exactly that order. Lists use a 0/1 null flag and then a size. The nested detail
 * models use a 0/1 flag and then their own writeToParcel, and are read back through their
 * CREATORs. The tag, the icon and each button and dialog go through writeParcelable, which stores
 * the class name and needs a class loader.
 */
package com.application.services.partner.base.approval.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.offer.model.snippet.KeyValueText
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTagConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PendingApprovalModel(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @Expose
    @SerializedName("tag")
    val tag: ZMTagConfig? = null,
    @Expose
    @SerializedName("startDateString")
    val startDateString: String? = null,
    @Expose
    @SerializedName("approvalTimeout")
    val approvalTimeout: String? = null,
    @Expose
    @SerializedName("buttons")
    val buttons: List<ZMButtonConfig>? = null,
    @Expose
    @SerializedName("icon")
    val icon: IconConfig? = null,
    @Expose
    @SerializedName("offerDetails")
    val offerDetails: PendingApprovalDetailsModel? = null,
    @Expose
    @SerializedName("ad_details")
    val adDetails: PendingApprovalAdDetailsModel? = null,
    @Expose
    @SerializedName("resId")
    val resId: String? = null,
    @Expose
    @SerializedName("tagText")
    val tagText: String? = null,
    @Expose
    @SerializedName("detailsKvp")
    val detailsKvp: List<KeyValueText>? = null,
    @Expose
    @SerializedName("dialogs")
    val dialogs: List<DialogData>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // writeParcelable marks a null tag on its own, so it needs no separate flag, unlike the
        // nested models below.
        parcel.writeParcelable(tag, flags)
        parcel.writeString(startDateString)
        parcel.writeString(approvalTimeout)
        val buttonList = buttons
        if (buttonList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttonList.size)
            for (button in buttonList) {
                parcel.writeParcelable(button, flags)
            }
        }
        parcel.writeParcelable(icon, flags)
        // The offer details are written by their own writeToParcel with no class name or null
        // marker, so this flag is what tells the reader whether to call
        // PendingApprovalDetailsModel.CREATOR at all.
        val offer = offerDetails
        if (offer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            offer.writeToParcel(parcel, flags)
        }
        // Works the same as the offer details; an entry with neither writes 0 and 0, and the
        // reader moves straight on to resId.
        val ad = adDetails
        if (ad == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ad.writeToParcel(parcel, flags)
        }
        parcel.writeString(resId)
        parcel.writeString(tagText)
        val kvpList = detailsKvp
        if (kvpList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(kvpList.size)
            for (text in kvpList) {
                text.writeToParcel(parcel, flags)
            }
        }
        // Dialogs are written with writeParcelable, so the reader uses readParcelable with the
        // class loader, not a CREATOR.
        val dialogList = dialogs
        if (dialogList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dialogList.size)
            for (dialog in dialogList) {
                parcel.writeParcelable(dialog, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PendingApprovalModel> {
        /**
         * Needed for the casts of the button and dialog lists from nullable-entry lists to their
         * declared types, which erasure leaves unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PendingApprovalModel {
            // Used by every readParcelable call below to resolve the class names that
            // writeParcelable stored.
            val loader = PendingApprovalModel::class.java.classLoader
            val id = parcel.readString()
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val tag = parcel.readParcelable<ZMTagConfig>(loader)
            val startDateString = parcel.readString()
            val approvalTimeout = parcel.readString()
            // Entries are kept as read, even a null one
            val buttons = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ZMButtonConfig?>(size)
                repeat(size) { list.add(parcel.readParcelable(loader)) }
                list
            }
            val icon = parcel.readParcelable<IconConfig>(loader)
            // Reads the flag first and only then the nested fields, matching the write side; with
            // a 0 flag nothing else is consumed for the offer.
            val offerDetails = if (parcel.readInt() == 0) null else PendingApprovalDetailsModel.CREATOR.createFromParcel(parcel)
            val adDetails = if (parcel.readInt() == 0) null else PendingApprovalAdDetailsModel.CREATOR.createFromParcel(parcel)
            val resId = parcel.readString()
            val tagText = parcel.readString()
            val detailsKvp = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<KeyValueText>(size)
                repeat(size) { list.add(KeyValueText.CREATOR.createFromParcel(parcel)) }
                list
            }
            // For two dialogs the parcel holds 1, then 2, then two parcelables, and repeat reads
            // back exactly two.
            val dialogs = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<DialogData?>(size)
                repeat(size) { list.add(parcel.readParcelable(loader)) }
                list
            }
            // Arguments are passed by position in declaration order, and several are Strings, so a
            // swap between them would still compile.
            return PendingApprovalModel(
                id,
                title,
                subtitle,
                tag,
                startDateString,
                approvalTimeout,
                buttons as List<ZMButtonConfig>?,
                icon,
                offerDetails,
                adDetails,
                resId,
                tagText,
                detailsKvp,
                dialogs as List<DialogData>?
            )
        }

        override fun newArray(size: Int): Array<PendingApprovalModel?> {
            return arrayOfNulls(size)
        }
    }
}
