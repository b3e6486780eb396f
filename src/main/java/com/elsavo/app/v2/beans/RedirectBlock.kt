/*
 * Holds the six display strings of a redirect block, as Gson reads them from the capitalised JSON
 * keys, and parcels them as plain strings with no presence flags. Null strings survive the round
 * trip because Parcel writes and reads null strings directly.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RedirectBlock (
    @SerializedName("ImagePath")
    val imagePath: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("SubTitle")
    val subtitle: String? = null,
    @SerializedName("BgColor")
    val bgColor: String? = null,
    @SerializedName("BorderColor")
    val borderColor: String? = null,
    @SerializedName("RedirectTab")
    val redirectionTab: String? = null

): Parcelable {

    /**
     * Arguments are read by position, so they must follow the exact order writeToParcel uses:
     * image path, title, subtitle, background colour, border colour, redirect tab.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imagePath)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(bgColor)
        dest.writeString(borderColor)
        dest.writeString(redirectionTab)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedirectBlock> {
        override fun createFromParcel(parcel: Parcel): RedirectBlock {
            return RedirectBlock(parcel)
        }

        override fun newArray(size: Int): Array<RedirectBlock?> {
            return arrayOfNulls(size)
        }
    }


}
