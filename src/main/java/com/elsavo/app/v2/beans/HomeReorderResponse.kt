/*
 * Holds a rail heading and its list of reorder cards, mapped from "RailHeading" and "Cards", and
 * parcels them. The heading string comes first, then the card list as a presence flag, a count and
 * each card, and the constructor reads them in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Reorder response data class
 */
data class HomeReorderResponse(
    @SerializedName("RailHeading")
    val railHeading: String? = null,
    
    @SerializedName("Cards")
    val cards: List<ReorderItem>? = null
) : Parcelable {
    
    /**
     * readString returns null for a heading written as null, so only the list needs an explicit
     * flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<ReorderItem>(size)
            repeat(size) { list.add(ReorderItem.CREATOR.createFromParcel(parcel)) }
            list
        }
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(railHeading)
        // Presence flag, then size, then each item
        if (cards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Three cards write 1, 3, then the cards; an empty list writes 1, 0 and reads back
            // empty, not null.
            parcel.writeInt(cards.size)
            for (item in cards) {
                item.writeToParcel(parcel, flags)
            }
        }
    }
    
    override fun describeContents(): Int = 0
    
    companion object CREATOR : Parcelable.Creator<HomeReorderResponse> {
        override fun createFromParcel(parcel: Parcel): HomeReorderResponse {
            return HomeReorderResponse(parcel)
        }
        
        override fun newArray(size: Int): Array<HomeReorderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
