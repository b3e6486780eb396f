/*
 * Describes a background with an optional border, colour and text, and parcels it. The border uses
 * a 0/1 presence flag followed by its fields written inline, while the colour and text go through
 * Java serialization because ColorData and TextData are written with writeSerializable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class BackgroundContainer(
    @SerializedName("BorderData") val borderData: HPBorderData? = null,
    @SerializedName("BackgroundColor") val backgroundColor: ColorData? = null,
    @SerializedName("Text") val text: TextData? = null
) :
    Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as ColorData?,
        parcel.readSerializable() as TextData?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (borderData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
        // writeSerializable accepts null, and readSerializable gives back null for it, which is
        // why the constructor casts to nullable types.
        parcel.writeSerializable(backgroundColor)
        parcel.writeSerializable(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BackgroundContainer> {
        override fun createFromParcel(parcel: Parcel): BackgroundContainer {
            return BackgroundContainer(parcel)
        }

        override fun newArray(size: Int): Array<BackgroundContainer?> {
            return arrayOfNulls(size)
        }
    }
}
