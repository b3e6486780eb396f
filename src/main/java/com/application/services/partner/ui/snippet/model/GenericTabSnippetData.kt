/*
 * Describes one tab: its id, title, selected flag and a get-params string, read from JSON.
 * toGenericTabData combines these with the tab's items, empty state and refresh config into a
 * GenericTabData. The same fields are parcelled by hand, and the order in writeToParcel must match
 * the order in CREATOR.createFromParcel.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenericTabSnippetData(
    @Expose @SerializedName("id") private val tabId: String?,
    @Expose @SerializedName("title") private val title: ZMTextConfig?,
    @Expose @SerializedName("is_selected") val isSelected: Boolean?,
    @Expose @SerializedName("get_params") private val getParams: String?
): Parcelable {

    /**
     * Only isSelected == true marks the tab as selected, so null counts as false. The title and
     * empty state are converted only when present. Items, refreshCTA and getParams are passed on
     * unchanged.
     */
    fun toGenericTabData(
        items: List<ListItem>?,
        emptyStateData: ZMEmptyStateConfig?,
        refreshCTA: RefreshPageConfig?
    ): GenericTabData {
        return GenericTabData(
            ListUtils2.nullToEmpty(tabId),
            title?.toTextData(),
            isSelected == true,
            getParams,
            items,
            emptyStateData?.toViewStateData(),
            refreshCTA
        )
    }

    /**
     * The strings carry no presence flag because writeString takes null. The title and the Boolean
     * each get a 0/1 flag first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabId)
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is written as a flag and then 1 or 0, so false writes 1,0 and null
            // writes 0.
            parcel.writeInt(if (isSelected) 1 else 0)
        }
        parcel.writeString(getParams)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericTabSnippetData> {
        override fun createFromParcel(parcel: Parcel): GenericTabSnippetData {
            // The reads follow the write order: tabId, title, isSelected, getParams. The pair 1,1
            // restores true, 1,0 restores false and a lone 0 restores null.
            return GenericTabSnippetData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GenericTabSnippetData?> {
            return arrayOfNulls(size)
        }
    }
}
