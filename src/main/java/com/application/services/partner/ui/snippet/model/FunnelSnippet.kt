/*
 * Holds two optional lists of MultiLineTextItems and an optional top container, parsed from JSON
 * and carried as a Parcelable. Both lists go through the same pair of helpers, writeItems and
 * readItems, so each list has the same layout in the parcel. writeToParcel and createFromParcel
 * only need to agree on the order: items, multiline items, then the container.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FunnelSnippet(
    @Expose @SerializedName("funnel_items") private val items: List<MultiLineTextItems?>?,
    @Expose @SerializedName("multiline_items") private val multiLineTextItems: List<MultiLineTextItems?>?,
    @Expose @SerializedName("top_container") private val topContainerData: TopContainerData?

): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeItems(parcel, items, flags)
        writeItems(parcel, multiLineTextItems, flags)
        if (topContainerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topContainerData.writeToParcel(parcel, flags)
        }
    }

    // list presence flag, size, then a presence flag before each element
    private fun writeItems(parcel: Parcel, list: List<MultiLineTextItems?>?, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // A null element writes a single 0 and nothing else, so the list keeps its length
                // and the null keeps its position. For example, [a, null] writes 1, 2, 1, a's
                // fields, 0.
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FunnelSnippet> {
        override fun createFromParcel(parcel: Parcel): FunnelSnippet {
            val items = readItems(parcel)
            val multiLineTextItems = readItems(parcel)
            // The container's flag and fields come after both lists, matching where writeToParcel
            // put them.
            val topContainerData =
                if (parcel.readInt() != 0) TopContainerData.CREATOR.createFromParcel(parcel) else null
            return FunnelSnippet(items, multiLineTextItems, topContainerData)
        }

        /**
         * Mirrors writeItems. A 0 list flag returns null. Otherwise it reads the size and then
         * that many entries, each behind its own 0/1 flag, so a size of 0 gives an empty list, not
         * null.
         */
        private fun readItems(parcel: Parcel): ArrayList<MultiLineTextItems?>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<MultiLineTextItems?>(size)
            repeat(size) {
                list.add(if (parcel.readInt() == 0) null else MultiLineTextItems.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        override fun newArray(size: Int): Array<FunnelSnippet?> {
            return arrayOfNulls(size)
        }
    }
}
