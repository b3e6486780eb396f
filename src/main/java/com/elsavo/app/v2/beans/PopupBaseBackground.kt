/*
 * A popup background given as a colour string and a URL, read by Gson and parcelled as two
 * strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PopupBaseBackground(
        @SerializedName("Color")
        val color: String? = null,
        @SerializedName("URL")
        val url: String? = null
) : Parcelable {
    /**
     * Reads color first and url second, matching writeToParcel; if either order changed, the
     * values would swap without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupBaseBackground> {
        override fun createFromParcel(parcel: Parcel): PopupBaseBackground {
            return PopupBaseBackground(parcel)
        }

        override fun newArray(size: Int): Array<PopupBaseBackground?> {
            return arrayOfNulls(size)
        }
    }
}
