/*
 * Holds the list of offer sections from the JSON key Sections. Each section is parcelled by
 * OfferSection's writer and rebuilt by its CREATOR, so OffersPOJO, OffersResponse and OfferSection
 * nest in one Parcel stream.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OffersResponse(
    @SerializedName("Sections")
    val sections: MutableList<OfferSection>? = null
): Parcelable {
    // A list is written as 0 for null, otherwise 1, its size and then each item.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { OfferSection.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * With three sections the stream holds 1, 3, and then each section's heading and banners in
     * list order. The constructor rebuilds them in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = sections
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OffersResponse> {
        override fun createFromParcel(parcel: Parcel): OffersResponse {
            return OffersResponse(parcel)
        }

        override fun newArray(size: Int): Array<OffersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
