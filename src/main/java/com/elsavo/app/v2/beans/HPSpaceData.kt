/*
 * Describes a spacer's height, colour, separator type and top corner radii, parsed from JSON by
 * Gson and parcelled field by field in a fixed order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class HPSpaceData(
    @SerializedName(value = "Height", alternate = ["height"])
    val height: Int? = null,
    @SerializedName("Color")
    val color: ColorData? = null,
    @SerializedName("SeparatorType")
    val separatorType: String? = null,
    @SerializedName("top_left_radius")
    val topLeftRadius: Int? = null,
    @SerializedName("top_right_radius")
    val topRightRadius: Int? = null
) : Parcelable {
    /**
     * Each Int is read after a 0/1 presence flag, and the colour is read through Java
     * serialization. The read order must mirror writeToParcel exactly. For example, a null height
     * with radii 8 and 4 reads flag 0, then the colour, then the type, then flag 1 and 8, then
     * flag 1 and 4.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readSerializable() as ColorData?,
        source.readString() as String?,
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readInt().let { if (it == 0) null else source.readInt() }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (height == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(height)
        }
        writeSerializable(color)
        writeString(separatorType)
        if (topLeftRadius == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(topLeftRadius)
        }
        if (topRightRadius == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(topRightRadius)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPSpaceData> = object : Parcelable.Creator<HPSpaceData> {
            override fun createFromParcel(source: Parcel): HPSpaceData = HPSpaceData(source)
            override fun newArray(size: Int): Array<HPSpaceData?> = arrayOfNulls(size)
        }
    }
}
