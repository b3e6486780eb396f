/*
 * Describes a border's corner radius, stroke colour, stroke width and gradient, read from
 * snake_case JSON keys. It is written to a Parcel in a fixed order that the Parcel constructor
 * replays.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData

data class HPBorderData(
    @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @SerializedName("color") val strokeColor: ColorData? = null,
    @SerializedName("width") val strokeWidth: Float? = null,
    @SerializedName("gradient") val gradient: GradientColorData? = null
) : Parcelable {
    /**
     * Each nullable Float is preceded by a flag int. A 0 means the float was absent and was not
     * written, so the next read moves straight on to the following field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readSerializable() as ColorData?,
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readSerializable() as GradientColorData?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (cornerRadius == null) 0 else 1)
        cornerRadius?.let { parcel.writeFloat(it) }
        parcel.writeSerializable(strokeColor)
        parcel.writeInt(if (strokeWidth == null) 0 else 1)
        strokeWidth?.let { parcel.writeFloat(it) }
        // The gradient comes last both here and on read. Reordering either side alone would shift
        // every value read after the change.
        parcel.writeSerializable(gradient)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPBorderData> {
        override fun createFromParcel(parcel: Parcel): HPBorderData {
            return HPBorderData(parcel)
        }

        override fun newArray(size: Int): Array<HPBorderData?> {
            return arrayOfNulls(size)
        }
    }
}
