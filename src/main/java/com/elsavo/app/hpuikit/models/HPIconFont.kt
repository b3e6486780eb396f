/*
 * Describes an icon as a font glyph code, a colour, an image URL and an optional size, read by
 * Gson from JSON and parcelled so it can travel inside a CTA. writeToParcel writes the three
 * strings and then width and height, each int preceded by a flag (0 for null, 1 for present).
 * CREATOR reads them back in that same order.
 */
package com.elsavo.app.hpuikit.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPIconFont(
    @SerializedName("IconUnicode") val iconUnicode: String? = null,
    @SerializedName("Color") val color: String? = null,
    @SerializedName("ImageURL") val imageUrl: String? = null,
    @SerializedName("Width") val width : Int? = null,
    @SerializedName("Height") val height : Int? = null
) : Parcelable {

    /**
     * Returns 0 since no written field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.iconUnicode)
        out.writeString(this.color)
        out.writeString(this.imageUrl)
        // For example, width = 24 writes 1 then 24, and a null width writes only 0. The reader
        // checks the flag before reading a value, so the order of these writes must not change.
        out.run {
            if(this@HPIconFont.width == null){
                out.writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@HPIconFont.width)
            }
        }
        out.run {
            if(this@HPIconFont.height == null){
                out.writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@HPIconFont.height)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HPIconFont> {
        override fun createFromParcel(parcel: Parcel): HPIconFont {
            return HPIconFont(
                iconUnicode = parcel.readString(),
                color = parcel.readString(),
                imageUrl = parcel.readString(),
                width = parcel.run {
                    val nullCheck = readInt()
                    if(nullCheck == 0) null else {
                        readInt()
                    }
                },
                height = parcel.run {
                    val nullCheck = readInt()
                    if(nullCheck == 0) null else {
                        readInt()
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<HPIconFont?> {
            return arrayOfNulls(size)
        }
    }
}
