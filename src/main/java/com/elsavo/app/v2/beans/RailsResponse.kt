/*
 * Wraps the "Rails" array of a response and parcels it as a presence flag, a count and each Rails
 * payload in turn, which the Parcel constructor reads back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RailsResponse(
    @SerializedName("Rails")
    val rails: List<Rails>? = null
) : Parcelable {
    /**
     * Each element is read through Rails.CREATOR, so it consumes its own strings and nested
     * product list before the next element starts.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<Rails>().apply {
            repeat(parcel.readInt()) {
                add(Rails.CREATOR.createFromParcel(parcel))
            }
        }
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes just 0, while a list of three writes 1, then 3, then three Rails
        // payloads.
        parcel.writeInt(if (rails == null) 0 else 1)
        if (rails != null) {
            parcel.writeInt(rails.size)
            rails.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RailsResponse> {
            override fun createFromParcel(parcel: Parcel): RailsResponse {
                return RailsResponse(parcel)
            }

            override fun newArray(size: Int): Array<RailsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
