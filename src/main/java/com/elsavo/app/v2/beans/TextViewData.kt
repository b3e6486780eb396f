/*
 * Holds a heading, an image and an underline gradient, parsed by Gson and copied through a Parcel.
 * All three values go through Java serialization, so each type must be Serializable. The
 * constructor reads them in the same order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData

data class TextViewData(
    @SerializedName("Heading") val heading: TextData? = null,
    @SerializedName("Image") val image: ImageData2? = null,
    @SerializedName("UnderlineGradient") val underlineGradient: GradientColorData? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as ImageData2?,
        parcel.readSerializable() as GradientColorData?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(heading)
        parcel.writeSerializable(image)
        parcel.writeSerializable(underlineGradient)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextViewData> {
        override fun createFromParcel(parcel: Parcel): TextViewData {
            return TextViewData(parcel)
        }

        override fun newArray(size: Int): Array<TextViewData?> {
            return arrayOfNulls(size)
        }
    }
}
