/*
 * Holds a banner heading's text, colour, gradient colours, formatting flag and image, filled by
 * Gson and passed between components as a Parcelable. The read order must match the write order
 * field for field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerHeading(
    @SerializedName("Text") val text: String?,
    @SerializedName("TextColor") val textColor: String?,
    @SerializedName("TextGradientColors") val textGradientColors: List<String>?,
    @SerializedName("RequiresFormatting") val requiresFormatting: Boolean?,
    @SerializedName("TextImage") val textImage: String?
) : Parcelable {
    /**
     * The nullable Boolean is read as two ints, a presence flag and then the value, so a flag of 0
     * gives null and 1 followed by 0 gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.let { _ -> parcel.readInt() != 0 },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeStringList(textGradientColors)
        // Writes the presence flag, and only when the flag is 1 writes the value as 1 or 0.
        if (this.requiresFormatting == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (requiresFormatting) 1 else 0)
        }
        parcel.writeString(textImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerHeading> {
        override fun createFromParcel(parcel: Parcel): BannerHeading {
            return BannerHeading(parcel)
        }

        override fun newArray(size: Int): Array<BannerHeading?> {
            return arrayOfNulls(size)
        }
    }

}
