/*
 * Holds the heading, description, image and CTA of a rating prompt, mapped from JSON keys through
 * Gson annotations, and lets them travel in a Parcel. The secondary constructor reads the fields
 * in exactly the order writeToParcel writes them, and CREATOR hands that constructor to Android's
 * unparcelling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class AppRatingNudge(
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Heading")
    val heading: String?,
    @SerializedName("Image")
    val image: String?,
    @SerializedName("CTA")
    val cta: CTA?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(AppRatingNudge::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(description)
            writeString(heading)
            writeString(image)
            // writeParcelable records the CTA's class name before its fields, or a null marker,
            // and the constructor needs that name to rebuild it with this class's class loader.
            writeParcelable(cta, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppRatingNudge> {
        override fun createFromParcel(parcel: Parcel): AppRatingNudge = AppRatingNudge(parcel)
        override fun newArray(size: Int): Array<AppRatingNudge?> = arrayOfNulls(size)
    }
}
