/*
 * Holds an image URL and its source, mapped from JSON by Gson and made Parcelable by writing both
 * strings in a fixed order that createFromParcel reads back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MediaUrlsV2(
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("ImageSource")
    val imageSource: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaUrlsV2> {
            override fun createFromParcel(parcel: Parcel) =
                MediaUrlsV2(
                    imageUrl = parcel.readString(),
                    imageSource = parcel.readString()
                )

            override fun newArray(size: Int): Array<MediaUrlsV2?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * imageUrl must stay ahead of imageSource, because the two are read back by position and not
     * by name; either may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
        out.writeString(imageSource)
    }
}
