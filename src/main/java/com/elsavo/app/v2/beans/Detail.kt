/*
 * Pairs an icon string with a text string, parsed by Gson from Icon and Text and written to a
 * Parcel as two strings, icon first.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Detail(
    @SerializedName("Icon")
    val icon: String? = null,
    @SerializedName("Text")
    val text: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            // Reads must follow the write order, so swapping these two would exchange icon and
            // text.
            return Detail(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Detail?> {
            return arrayOfNulls(size)
        }
    }
}
