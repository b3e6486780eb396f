/*
 * Holds an offer's text, image path, text colour and background colour as nullable strings parsed
 * by Gson, and parcels them as four strings in declaration order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Offer(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("ImagePath")
    val imagePath: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("BgColor")
    val bgColor: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel strings record null on their own, so no presence int is needed. createFromParcel
        // must read the strings in this same order, or values land in the wrong fields.
        out.writeString(text)
        out.writeString(imagePath)
        out.writeString(textColor)
        out.writeString(bgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel) = Offer(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
    }
}
