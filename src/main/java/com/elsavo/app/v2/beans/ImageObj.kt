/*
 * Pairs a path with a web path, both nullable and read by Gson under the same keys, and moves them
 * through a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageObj(@SerializedName("path") val path: String? = null, @SerializedName("webPath") val webPath: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageObj> {
            // Reads the two strings in the order writeToParcel writes them; swapping either side
            // swaps path and webPath.
            override fun createFromParcel(parcel: Parcel) = ImageObj(
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<ImageObj>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(path)
        writeString(webPath)
    }
}
