/*
 * Describes an image file by extension, name and URL, parsed from JSON and passed between
 * components as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * No field has a default value, so every constructor call must pass all three, though each may be
 * null.
 */
data class Image(
    @SerializedName("Extension")
    val extension: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Url")
    val url: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order extension, name, url must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(extension)
        out.writeString(name)
        out.writeString(url)
    }
}
