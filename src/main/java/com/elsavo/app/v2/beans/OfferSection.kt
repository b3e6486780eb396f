/*
 * Holds one offers section, a heading and a list of banners, filled by Gson from the annotated
 * JSON keys and carried between Android components in a Parcel. The parcel constructor reads back
 * what writeToParcel writes, in the same order, and CREATOR routes unparcelling through that
 * constructor.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class OfferSection(

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("BannerData")
    val bannerDataList: MutableList<HomeBannerData>? = null

): Parcelable {

    // A list is written as 0 for null, otherwise 1, its size and then each item.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcelableCreator<HomeBannerData>().createFromParcel(parcel) }
    ) {
    }

    /**
     * The heading goes before the list marker because the constructor reads it first. An empty
     * list writes 1 then 0 and comes back as an empty list, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        val list = bannerDataList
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

    companion object CREATOR : Parcelable.Creator<OfferSection> {
        override fun createFromParcel(parcel: Parcel): OfferSection {
            return OfferSection(parcel)
        }

        override fun newArray(size: Int): Array<OfferSection?> {
            return arrayOfNulls(size)
        }
    }
}
