/*
 * Holds the image, call-to-action, heading and subheading shown for an empty listing, mapped from
 * JSON keys by Gson and passed between Android components as a Parcelable. The parcel constructor
 * must read the fields in the same order writeToParcel writes them: image, cta, heading, then
 * subheading.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ListingEmptyState(
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SubHeading")
    val subHeading: String? = null,
) : Parcelable {
    /**
     * Rebuilds the object from a parcel, and readString returns null for any string that was
     * written as null, so missing text stays missing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(ListingEmptyState::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeParcelable(cta, flags)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ListingEmptyState> {
        override fun createFromParcel(parcel: Parcel) = ListingEmptyState(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ListingEmptyState?>(size)
    }
}
