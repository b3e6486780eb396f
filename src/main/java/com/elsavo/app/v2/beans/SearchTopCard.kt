/*
 * Describes a card at the top of search, with up to three CTAs, a heading, a subheading and
 * optional group images. The parcel stores the three CTAs through writeParcelable, which handles
 * null and records the class names, then the two strings, then the group images framed by a 0/1
 * marker. title and subtitle have no default values, so every constructor call must pass them,
 * even as null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class SearchTopCard(
    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null,
    @SerializedName("SecondaryCTA")
    val secondaryCTA: CTA? = null,
    @SerializedName("DismissCTA")
    val dismissCTA: CTA? = null,
    @SerializedName("Heading")
    val title: String?,
    @SerializedName("SubHeading")
    val subtitle: String?,
    @SerializedName("GroupImageItems")
    val groupImageItems: RegBuyGroupImageItems? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeParcelable(secondaryCTA, flags)
        parcel.writeParcelable(dismissCTA, flags)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // groupImageItems uses a manual marker instead of writeParcelable, so the reader checks an
        // int and calls RegBuyGroupImageItems' creator directly.
        if (groupImageItems == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            groupImageItems.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchTopCard> {
        override fun createFromParcel(parcel: Parcel): SearchTopCard {
            return SearchTopCard(
                primaryCTA = parcel.readParcelable(SearchTopCard::class.java.classLoader),
                secondaryCTA = parcel.readParcelable(SearchTopCard::class.java.classLoader),
                dismissCTA = parcel.readParcelable(SearchTopCard::class.java.classLoader),
                title = parcel.readString(),
                subtitle = parcel.readString(),
                groupImageItems = if (parcel.readInt() == 0) null
                else RegBuyGroupImageItems.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchTopCard?> {
            return arrayOfNulls(size)
        }
    }
}
