/*
 * Holds a container's image, title, subtitle, call-to-action and background colour or gradient,
 * mapped from PascalCase JSON keys and passed around as a Parcelable. Five fields are written as
 * Java-serialised objects and the CTA as a nested Parcelable. The constructor reads them back in
 * the same six-step order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

data class HPContainerData(
    @SerializedName(value = "Image") val image: ImageData2? = null,
    @SerializedName(value = "Title") val title: TextData2? = null,
    @SerializedName(value = "Subtitle") val subtitle: TextData2? = null,
    @SerializedName(value = "CTA") val cta: CTA? = null,
    @SerializedName(value = "BgColor") val bgColor: ColorData? = null,
    @SerializedName(value = "BgGradient") val bgGradient: GradientColorData? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ImageData2?,
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable() as TextData2?,
        parcel.readParcelable(HPContainerData::class.java.classLoader),
        parcel.readSerializable() as ColorData?,
        parcel.readSerializable() as GradientColorData?

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(image)
        parcel.writeSerializable(title)
        parcel.writeSerializable(subtitle)
        // writeParcelable records a null CTA itself, so no separate flag is needed, and
        // readParcelable returns null for it.
        parcel.writeParcelable(cta, flags)
        parcel.writeSerializable(bgColor)
        parcel.writeSerializable(bgGradient)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPContainerData> {
        override fun createFromParcel(parcel: Parcel): HPContainerData {
            return HPContainerData(parcel)
        }

        override fun newArray(size: Int): Array<HPContainerData?> {
            return arrayOfNulls(size)
        }
    }
}
