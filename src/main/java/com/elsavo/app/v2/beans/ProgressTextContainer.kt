/*
 * Wraps a progress text with an optional background colour and border, mapped from JSON and
 * carried through a Parcel. The text and colour go through Java serialization and come back with a
 * cast, while the border, when present, is written in place by its own writeToParcel after a 1
 * marker, with 0 standing for none.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.google.gson.annotations.SerializedName

data class ProgressTextContainer(
    @SerializedName("ProgressText") val progressText: TextData2? = null,
    @SerializedName("BackgroundColor") val backgroundColor: ColorData? = null,
    @SerializedName("BorderData") val borderData: HPBorderData? = null
) : Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(progressText)
        parcel.writeSerializable(backgroundColor)
        if (borderData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
    }
    class Creator : Parcelable.Creator<ProgressTextContainer> {
        /**
         * Reads in write order, and the casts to nullable types let a null written by
         * writeSerializable come back as null.
         */
        override fun createFromParcel(parcel: Parcel) = ProgressTextContainer(
            parcel.readSerializable() as TextData2?,
            parcel.readSerializable() as ColorData?,
            if (parcel.readInt() == 0) {
                null
            } else {
                HPBorderData.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<ProgressTextContainer>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressTextContainer> = Creator()
    }
}
