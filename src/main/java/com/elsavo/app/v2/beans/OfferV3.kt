/*
 * Holds the text, image path, text color and background color of one offer item as four nullable
 * strings, read from JSON and copied through a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferV3(

    @SerializedName("Text")
    val text: String? = null,

    @SerializedName("ImagePath")
    val imagePath: String? = null,

    @SerializedName("TextColor")
    val textColor: String? = null,

    @SerializedName("BgColor")
    val bgColor: String? = null

): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The strings are written in the order the parcel constructor reads them. writeString keeps
     * null values, so no presence markers are needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(imagePath)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferV3> {
        override fun createFromParcel(parcel: Parcel): OfferV3 {
            return OfferV3(parcel)
        }

        override fun newArray(size: Int): Array<OfferV3?> {
            return arrayOfNulls(size)
        }
    }
}
