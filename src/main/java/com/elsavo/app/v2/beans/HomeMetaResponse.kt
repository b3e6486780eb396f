/*
 * Holds the list of rails from the "Rails" key and parcels it as a presence flag, a count, then
 * each item in order. The constructor rebuilds the list from that same layout.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Home Meta Response containing rails
 */
data class HomeMetaResponse(
    @SerializedName("Rails")
    val rails: List<RailMeta>? = null
) : Parcelable {
    
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count sizes the list and sets how many items the loop reads, so it must match
            // the number of items written.
            val size = parcel.readInt()
            val list = ArrayList<RailMeta>(size)
            repeat(size) { list.add(RailMeta.CREATOR.createFromParcel(parcel)) }
            list
        }
    )
    
    /**
     * Null writes only 0, while an empty list writes 1 then 0 and reads back as an empty list, so
     * null and empty stay distinct; two rails write 1, 2, then both rails.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size, then each item
        if (rails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rails.size)
            for (item in rails) {
                item.writeToParcel(parcel, flags)
            }
        }
    }
    
    override fun describeContents(): Int = 0
    
    companion object CREATOR : Parcelable.Creator<HomeMetaResponse> {
        override fun createFromParcel(parcel: Parcel): HomeMetaResponse {
            return HomeMetaResponse(parcel)
        }
        
        override fun newArray(size: Int): Array<HomeMetaResponse?> {
            return arrayOfNulls(size)
        }
    }
}
