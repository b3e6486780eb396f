/*
 * Describes a snippet update that can remove one snippet by id and add a list of snippet items,
 * which may contain nulls. It parcels these with the list's nulls kept both at the list level and
 * per item.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SnippetUpdateActionType2Data(
        @SerializedName("remove_snippet_id") @Expose val snippetIdToRemove: String?   = null,
        @SerializedName("add_snippet_items") @Expose val items: List<GenericSnippetData?>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(snippetIdToRemove)
        val mTmpItems = items
        // The layout is a presence flag, then the count, then each item's own 0/1 flag and data.
        // For example, [a, null] writes 1, 2, 1, a's fields, 0.
        if (mTmpItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mTmpItems.size)
            for (subItem in mTmpItems) {
                if (subItem == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    subItem.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SnippetUpdateActionType2Data> {
        override fun createFromParcel(parcel: Parcel) = SnippetUpdateActionType2Data(
                parcel.readString(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    if (parcel.readInt() == 0) null else GenericSnippetData.createFromParcel(parcel)
                }
        )

        override fun newArray(size: Int) = arrayOfNulls<SnippetUpdateActionType2Data?>(size)
    }
}
