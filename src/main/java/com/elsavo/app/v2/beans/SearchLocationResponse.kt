/*
 * Holds the list of addresses from a location search. The parcel layout is a presence marker, then
 * the list size, then each AddressData in order. With two addresses the stream is 1, 2, first
 * address, second address. An empty list writes 1, 0 and reads back as an empty list, not null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchLocationResponse(
    @SerializedName("AddressData")
    val addressData: List<AddressData>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(addressData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(addressData.size)
            addressData.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchLocationResponse> {
        override fun createFromParcel(parcel: Parcel): SearchLocationResponse {
            return SearchLocationResponse(
                if(parcel.readInt() == 0) null else buildList {
                    // The count must be read before any AddressData, because repeat evaluates its
                    // argument once and then reads that many entries.
                    repeat(parcel.readInt()) {
                        add(AddressData.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SearchLocationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
