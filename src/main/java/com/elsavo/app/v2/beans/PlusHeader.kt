/*
 * Carries a header's background colour, text and image, read from JSON by Gson through the
 * serialized names and passed between Android components as a Parcelable. Each field is stored
 * with Java serialization, so the parcel constructor must read the three values in exactly the
 * order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

data class PlusHeader(
    @SerializedName("BackgroundColor")
    val backgroundColor: ColorData? = null,
    @SerializedName("HeaderText")
    val headerText: TextData2? = null,
    @SerializedName("HeaderImage")
    val headerImage: ImageData2? = null
) : Parcelable {
    /**
     * Reads in the order background, text, image; if this order and writeToParcel disagree, a
     * value lands in the wrong field or the cast fails.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ColorData?,
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable() as ImageData2?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(backgroundColor)
        parcel.writeSerializable(headerText)
        parcel.writeSerializable(headerImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlusHeader> {
        override fun createFromParcel(parcel: Parcel): PlusHeader {
            return PlusHeader(parcel)
        }

        override fun newArray(size: Int): Array<PlusHeader?> {
            return arrayOfNulls(size)
        }
    }
}
