/*
 * Describes a rail of offer categories with a heading, subheading, background and icon images, and
 * a list read from the JSON key items, and copies it through a Parcel. The four strings are
 * written first and then the category list, and createFromParcel reads them in that exact order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferCategoryRail(@SerializedName("heading") val heading: String? = null,
                             @SerializedName("subHeading") val subHeading: String? = null,
                             @SerializedName("bgImage") val bgImage: String? = null,
                             @SerializedName("iconImage") val iconImage: String? = null,
                             @SerializedName("items") val categories: List<Category>? = null)
                            : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(heading)
        out.writeString(subHeading)
        out.writeString(bgImage)
        out.writeString(iconImage)
        // Presence marker, then size, then each category written without per-item markers
        categories?.let { out.writeInt(1); out.writeInt(it.size); for (category in it) category.writeToParcel(out, flags) } ?: run { out.writeInt(0); }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OfferCategoryRail> {
        override fun createFromParcel(parcel: Parcel) = OfferCategoryRail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else ArrayList<Category>().apply {
                    // Reads the count once, then calls Category's creator that many times, with
                    // each call reading one category's fields.
                    parcel.readInt().let { for (i in 0 until it) add(Category.CREATOR.createFromParcel(parcel)) }
                }
        )

        override fun newArray(size: Int): Array<OfferCategoryRail?> = arrayOfNulls(size)
    }
}
