/*
 * Carries a tag list, one side tag, an offer list and a background color string from the annotated
 * JSON keys, and moves them through a Parcel. writeToParcel and the parcel constructor must agree
 * field by field: tags, side tag, offers, then the color. Each nullable object or list starts with
 * its presence marker. The offers list also holds Tag items, so both lists are rebuilt with
 * Tag.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferV2(

    @SerializedName("Tags")
    val tags: MutableList<Tag>? = null,

    @SerializedName("Tag")
    val sideTag: Tag? = null,

    @SerializedName("Offers")
    val offers: MutableList<Tag>? = null,

    @SerializedName("OffersBgColor")
    val offersBgColor: String? = null

): Parcelable{
    // Nullable values are preceded by 0 for null or 1 for present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Tag.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Tag.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    ) {
    }

    /**
     * Example: two tags, no side tag, null offers and a color write 1, 2, tag, tag, 0, 0, then the
     * string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val tagList = tags
        if (tagList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagList.size)
            for (item in tagList) {
                item.writeToParcel(parcel, flags)
            }
        }
        val tag = sideTag
        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, flags)
        }
        val offerList = offers
        if (offerList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offerList.size)
            for (item in offerList) {
                item.writeToParcel(parcel, flags)
            }
        }
        // The color needs no marker of its own because writeString already records null.
        parcel.writeString(offersBgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferV2> {
        override fun createFromParcel(parcel: Parcel): OfferV2 {
            return OfferV2(parcel)
        }

        override fun newArray(size: Int): Array<OfferV2?> {
            return arrayOfNulls(size)
        }
    }
}
