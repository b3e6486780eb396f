/*
 * Describes a border, with a color, an optional width and optional corner radius settings, read
 * from JSON through Gson and passed through Parcels. The color is stored as a serialized object,
 * and the width and the radius settings each get a 0 or 1 presence flag ahead of their data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import kotlinx.parcelize.parcelableCreator

data class OrderSchedulingBorderData(
    @SerializedName("Color")
    val color: ColorData?,
    @SerializedName("Width")
    val width: Float? = null,
    @SerializedName("RadiusParams")
    val radiusParams: RadiusParams? = null
) : Parcelable {
    override fun describeContents() = 0

    @Suppress("SpellCheckingInspection")
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(color)
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(width)
        }
        if (radiusParams == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The radius settings are written inline through their own writeToParcel, and the
            // reader rebuilds them with the RadiusParams creator, so both sides must use the same
            // layout.
            radiusParams.writeToParcel(out, flags)
        }
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSchedulingBorderData> = object : Parcelable.Creator<OrderSchedulingBorderData> {
            override fun createFromParcel(source: Parcel): OrderSchedulingBorderData = OrderSchedulingBorderData(
                source.readSerializable() as ColorData?,
                source.readInt().let { if (it == 0) null else source.readFloat() },
                source.readInt().let { if (it == 0) null else parcelableCreator<RadiusParams>().createFromParcel(source) }
            )
            override fun newArray(size: Int): Array<OrderSchedulingBorderData?> = arrayOfNulls(size)
        }
    }
}
