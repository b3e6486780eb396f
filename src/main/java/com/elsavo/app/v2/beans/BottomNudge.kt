/*
 * Describes a nudge with a border, background colour, image and text, filled by Gson from the
 * SerializedName keys and Parcelable for transfer between Android components. Only the border is
 * written field by field, behind a 0/1 presence flag. The other three use Java serialization
 * through writeSerializable, and the Parcel constructor casts them back to their declared types.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

@Suppress("unused")
data class BottomNudge (
    @SerializedName("BorderData")
    val borderData : HPBorderData? = null,

    @SerializedName("BackgroundColor")
    val backgroundColor : ColorData? = null,

    @SerializedName("Image")
    val image : ImageData2? = null,

    @SerializedName("Text")
    val text : TextData2? = null

) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: the flagged border first, then colour, image and
     * text as serialized objects. A null written by writeSerializable comes back as null, which
     * the nullable casts accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else HPBorderData.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as ColorData?,
        parcel.readSerializable() as ImageData2?,
        parcel.readSerializable() as TextData2?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (borderData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(backgroundColor)
        parcel.writeSerializable(image)
        parcel.writeSerializable(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomNudge> {
        override fun createFromParcel(parcel: Parcel): BottomNudge {
            return BottomNudge(parcel)
        }

        override fun newArray(size: Int): Array<BottomNudge?> {
            return arrayOfNulls(size)
        }
    }

}
