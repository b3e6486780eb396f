/*
 * Holds an image URL with its optional height, width and aspect ratio, parsed from JSON and passed
 * between components as a Parcelable. Each of the three Doubles is written behind a 0/1 presence
 * flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageInfo(
    @SerializedName("URL")
    val url: String? = null,
    @SerializedName("Height")
    val height: Double? = null,
    @SerializedName("Width")
    val width: Double? = null,
    @SerializedName("AspectRatio")
    val aspectRatio: Double? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageInfo> {
        /**
         * Reads in the order written. For a null height and a width of 320.0, the parcel holds the
         * url, 0, 1, 320.0 and then the aspect ratio's flag. The 0 makes height null without
         * reading a Double.
         */
        override fun createFromParcel(parcel: Parcel): ImageInfo = ImageInfo(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble()
        )

        override fun newArray(size: Int): Array<ImageInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.url)
        if (this.height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.height)
        }
        if (this.width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.width)
        }
        if (this.aspectRatio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.aspectRatio)
        }
    }
}
