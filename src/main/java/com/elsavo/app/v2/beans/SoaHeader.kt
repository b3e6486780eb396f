/*
 * Holds the four text values of a statement header as Gson parses them, and passes them between
 * Android components as a Parcelable. The parcel carries no field names, so writeToParcel and the
 * Parcel constructor must handle the strings in the same order: heading, sub-heading, background
 * image, image.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SoaHeader(

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("SubHeading")
    val subHeading: String? = null,

    @SerializedName("BackgroundImage")
    val backgroundImage: String? = null,

    @SerializedName("Image")
    val image: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Null strings go through writeString as they are and readString gives them back as null, so
     * these fields need no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(backgroundImage)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoaHeader> {
        override fun createFromParcel(parcel: Parcel): SoaHeader {
            return SoaHeader(parcel)
        }

        override fun newArray(size: Int): Array<SoaHeader?> {
            return arrayOfNulls(size)
        }
    }
}
