/*
 * Holds one reorder entry parsed by Gson from the annotated JSON keys and lets it pass between
 * Android components as a Parcelable. writeToParcel emits the fields in declaration order and the
 * parcel constructor, which CREATOR calls, reads them back in that same order, so the two must
 * change together; adding a field to only one shifts every later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReorderItem(
    @SerializedName("SearchQuery")
    val searchQuery: String? = null,
    @SerializedName("DateStr")
    val dateStr: String? = null,
    @SerializedName("AmountStr")
    val amountStr: String? = null,
    @SerializedName("ItemStr")
    val itemStr: String? = null,
    @SerializedName("DayStr")
    val dayStr: String? = null,
    @SerializedName("OrderIds")
    val orderIds: MutableList<Int>? = null,
    @SerializedName("ListingTabStr")
    val listingTabStr: String? = null,
    @SerializedName("ListingReorderCTA")
    val listingReorderCTA: String? = null
) : Parcelable {
    /**
     * Reads in writeToParcel's order, and each readString yields null wherever a null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size, then the ids
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcel.readInt() },
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchQuery)
        parcel.writeString(dateStr)
        parcel.writeString(amountStr)
        parcel.writeString(itemStr)
        parcel.writeString(dayStr)
        // Ids [7, 9] go out as 1, 2, 7, 9, and a null list goes out as a lone 0. An empty list
        // goes out as 1, 0 and comes back as an empty list, not null.
        if (orderIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderIds.size)
            for (id in orderIds) {
                parcel.writeInt(id)
            }
        }
        parcel.writeString(listingTabStr)
        parcel.writeString(listingReorderCTA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReorderItem> {
        override fun createFromParcel(parcel: Parcel): ReorderItem {
            return ReorderItem(parcel)
        }

        override fun newArray(size: Int): Array<ReorderItem?> {
            return arrayOfNulls(size)
        }
    }

}
