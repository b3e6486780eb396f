/*
 * Holds an optional width and height, read by Gson from capitalized keys and passed between
 * components as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageParams(@SerializedName("Width") val width: Int? = null, @SerializedName("Height") val height: Int? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageParams> {
            // Each nullable Int is stored as a presence flag followed by the value, so a null
            // reads back as null rather than 0.
            override fun createFromParcel(parcel: Parcel) = ImageParams(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<ImageParams>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A width of 300 writes 1 then 300; a null width writes only 0, and the reader then skips
        // the value.
        if (width == null) writeInt(0) else {
            writeInt(1)
            writeInt(width)
        }
        if (height == null) writeInt(0) else {
            writeInt(1)
            writeInt(height)
        }
    }
}
