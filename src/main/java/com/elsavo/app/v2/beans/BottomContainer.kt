/*
 * Carries a container's border, background colour, heading and primary CTA, filled by Gson and
 * passed between Android components as a Parcelable. The border is written as an int presence flag
 * followed by its own fields. The colour and heading go through Java serialization, and the CTA
 * through writeParcelable. The Parcel constructor reads these four in the same order writeToParcel
 * writes them, so the two must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2

@Suppress("unused")
class BottomContainer (

    @SerializedName("BorderData")
    val borderData : HPBorderData? = null,

    @SerializedName("BackgroundColor")
    val backgroundColor : ColorData? = null,

    @SerializedName("Heading")
    val heading : TextData2? = null,

    @SerializedName("PrimaryCta")
    val primaryCta : CTA? = null

) : Parcelable {
    /**
     * readSerializable gives back null where null was written, so the nullable casts accept an
     * absent colour or heading. The border is rebuilt only when its flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else HPBorderData.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as ColorData?,
        parcel.readSerializable() as TextData2?,
        parcel.readParcelable(BottomContainer::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (borderData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(backgroundColor)
        parcel.writeSerializable(heading)
        parcel.writeParcelable(primaryCta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomContainer> {
        override fun createFromParcel(parcel: Parcel): BottomContainer {
            return BottomContainer(parcel)
        }

        override fun newArray(size: Int): Array<BottomContainer?> {
            return arrayOfNulls(size)
        }
    }

}
