/*
 * Pairs an optional background gradient with optional border data and carries both through a
 * Parcel. The gradient goes through Java serialization, which can write a null on its own. The
 * border data is guarded by an explicit presence flag instead.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData

data class Container(
    @SerializedName("BgGradient")
    val bgGradient: GradientColorData?,
    @SerializedName("BorderData")
    val borderData: HPBorderData?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(bgGradient)
        // A missing border writes 0, while a present border writes 1 followed by the border's own
        // fields. createFromParcel checks this flag before it calls HPBorderData.CREATOR.
        if (borderData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            borderData.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Container> {
        override fun createFromParcel(parcel: Parcel): Container {
            return Container(
                parcel.readSerializable() as GradientColorData?,
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Container?> {
            return arrayOfNulls(size)
        }
    }
}
