/*
 * Describes an info tag with a title, subtitle, image, background color and border, which Gson
 * reads from JSON and which passes between components as a Parcelable. The four UI data fields
 * travel as Serializable objects, while the border is written inline behind a presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

data class InfoTag(
    @SerializedName("Title")
    val title: TextData2? = null,
    @SerializedName("SubTitle")
    val subtitle: TextData2? = null,
    @SerializedName("Image")
    val image: ImageData2? = null,
    @SerializedName("BgColor")
    val bgColor: ColorData? = null,
    @SerializedName("Border")
    val borderData: HPBorderData? = null
) : Parcelable {
    /**
     * Casts each readSerializable result back to its type, so the casts fail if the write order
     * changes. After a nonzero flag, HPBorderData.CREATOR rebuilds the border directly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable() as ImageData2?,
        parcel.readSerializable() as ColorData?,
        if (parcel.readInt() == 0) { null } else {
            HPBorderData.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(title)
        dest.writeSerializable(subtitle)
        dest.writeSerializable(image)
        dest.writeSerializable(bgColor)
        val borderData = borderData
        if (borderData == null) { dest.writeInt(0) } else {
            dest.writeInt(1)
            // Writes the border's fields inline without a class name, which is why the reader
            // calls HPBorderData.CREATOR instead of readParcelable.
            borderData.writeToParcel(dest, flags)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfoTag> {
        override fun createFromParcel(parcel: Parcel): InfoTag {
            return InfoTag(parcel)
        }

        override fun newArray(size: Int): Array<InfoTag?> {
            return arrayOfNulls(size)
        }
    }
}
