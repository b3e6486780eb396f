/*
 * Describes a header container's border, background color and card flag, and writes them to a
 * Parcel in the same order createFromParcel reads them back. The border follows a presence int,
 * the color goes through Java serialization, and the card flag is a presence int plus 1 or 0.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class HPWidgetHeaderContainer(
    @SerializedName("BorderData")
    val borderData: HPBorderData? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: ColorData? = null,
    @SerializedName("IsCard")
    val isCard: Boolean? = true
): Parcelable {

    companion object CREATOR : Parcelable.Creator<HPWidgetHeaderContainer> {
        override fun createFromParcel(parcel: Parcel): HPWidgetHeaderContainer {
            return HPWidgetHeaderContainer(
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ColorData?,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<HPWidgetHeaderContainer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (borderData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(backgroundColor)
        if (isCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // true is written as 1, 1, false as 1, 0, and null as a single 0.
            parcel.writeInt(if (isCard) 1 else 0)
        }
    }

}
