/*
 * Describes a details page with a page title, icon, title, subtitle, key-value rows and buttons,
 * read from JSON by Gson and passed around as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel follow one fixed field order, and each list uses a 0/1 null flag
 * followed by a size. Key-value rows are written by their own writeToParcel and read back through
 * KeyValueText.CREATOR with no type header. The icon and each button go through writeParcelable
 * and readParcelable, which store the class name and so need a class loader on the way back.
 */
package com.application.services.partner.base.approval.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.offer.model.snippet.KeyValueText
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PendingApprovalDetailsModel(
    @Expose
    @SerializedName("pageTitle")
    val pageTitle: String? = null,
    @Expose
    @SerializedName("icon")
    val icon: IconConfig? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @Expose
    @SerializedName("detailsKvp")
    val detailsKvp: List<KeyValueText>? = null,
    @Expose
    @SerializedName("buttons")
    val buttons: List<ZMButtonConfig>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageTitle)
        // writeParcelable records a null icon itself, so no separate flag is written;
        // readParcelable then returns null for it.
        parcel.writeParcelable(icon, flags)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        val kvpList = detailsKvp
        if (kvpList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(kvpList.size)
            for (text in kvpList) {
                // Rows are written without a class name, so the reader must use
                // KeyValueText.CREATOR directly; changing only one side would shift every field
                // read after it.
                text.writeToParcel(parcel, flags)
            }
        }
        val buttonList = buttons
        if (buttonList == null) {
            parcel.writeInt(0)
        } else {
            // For two buttons this writes 1, then 2, then two parcelables; a null list writes only
            // 0, and the reader then skips the size.
            parcel.writeInt(1)
            parcel.writeInt(buttonList.size)
            for (button in buttonList) {
                parcel.writeParcelable(button, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PendingApprovalDetailsModel> {
        /**
         * The suppression covers the cast of the nullable-entry button list to
         * List<ZMButtonConfig>? at the return, which erasure leaves unchecked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PendingApprovalDetailsModel {
            // This class's loader is handed to readParcelable so it can resolve the class names
            // stored for the icon and the buttons.
            val loader = PendingApprovalDetailsModel::class.java.classLoader
            val pageTitle = parcel.readString()
            val icon = parcel.readParcelable<IconConfig>(loader)
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val detailsKvp = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<KeyValueText>(size)
                repeat(size) { list.add(KeyValueText.CREATOR.createFromParcel(parcel)) }
                list
            }
            // Entries are kept as read, even a null one
            val buttons = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ZMButtonConfig?>(size)
                repeat(size) { list.add(parcel.readParcelable(loader)) }
                list
            }
            // Arguments are passed by position in declaration order, and the three String fields
            // would still compile if two were swapped.
            return PendingApprovalDetailsModel(
                pageTitle,
                icon,
                title,
                subtitle,
                detailsKvp,
                buttons as List<ZMButtonConfig>?
            )
        }

        override fun newArray(size: Int): Array<PendingApprovalDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
