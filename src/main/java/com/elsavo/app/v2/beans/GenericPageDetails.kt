/*
 * Describes a generic page with a name, heading, CTA text and a list of IconTextPair details,
 * parsed by Gson and passed as a Parcelable. The list is written inline through each item's own
 * writeToParcel, with no class name in between, so the reader rebuilds items with
 * IconTextPair.CREATOR directly. Both sides must keep the same order of flag, size and items.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericPageDetails(
    @SerializedName("PageName")
    val pageName: String? = null,
    @SerializedName("Heading")
    val heading : String? = null,
    @SerializedName("CTAText")
    val ctaText : String? = null,
    @SerializedName("Details")
    val detail : List<IconTextPair>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A 0 flag marks a null list; otherwise the size follows, then the items
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { IconTextPair.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageName)
        parcel.writeString(heading)
        parcel.writeString(ctaText)
        // The local copy lets the compiler smart-cast the nullable property to non-null inside the
        // else branch.
        val detail = detail
        if (detail == null) {
            parcel.writeInt(0)
        } else {
            // A two-item list is written as 1, 2, then both items; an empty list as 1, 0, which
            // reads back as an empty list, not null.
            parcel.writeInt(1)
            parcel.writeInt(detail.size)
            for (item in detail) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the CREATOR name when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<GenericPageDetails> {
        override fun createFromParcel(parcel: Parcel): GenericPageDetails {
            return GenericPageDetails(parcel)
        }

        override fun newArray(size: Int): Array<GenericPageDetails?> {
            return arrayOfNulls(size)
        }
    }


}
