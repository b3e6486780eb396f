/*
 * Holds a heading, sub-heading and icon string that Gson reads from the annotated keys, and
 * parcels them as three strings in field order. createFromParcel must read in the same order
 * writeToParcel writes, or the values land in the wrong properties.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PageData(
    @SerializedName("Heading")
    var heading: String? = null,
    @SerializedName("SubHeading")
    var subHeading: String? = null,
    @SerializedName("Icon")
    var icon: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PageData> {
            override fun createFromParcel(parcel: Parcel): PageData = PageData(
                parcel.readString(), parcel.readString(), parcel.readString()
            )
            override fun newArray(size: Int): Array<PageData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(icon)
    }
}
