/*
 * Wraps a single URL read from the JSON key url and implements Parcelable so it can be put into a
 * Parcel and rebuilt from it.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class URLString(

    @Expose
    @SerializedName("url")
    val url: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<URLString> {
            override fun createFromParcel(parcel: Parcel): URLString {
                return URLString(parcel)
            }

            override fun newArray(size: Int): Array<URLString?> {
                return arrayOfNulls<URLString?>(size)
            }
        }
    }

    /**
     * Reads back the one string that writeToParcel wrote; a null url round-trips as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }
}
