/*
 * Describes a tooltip's background colour, border and text as read from JSON, and copies it
 * through an Android Parcel in a fixed order that createFromParcel repeats.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2

data class HeaderToolTip(
    @SerializedName("BackgroundColor") val bgColor: ColorData? = null,

    @SerializedName("BorderData") val borderData: HPBorderData? = null,

    @SerializedName("Text") val text: TextData2? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(bgColor)
            // An absent border is the single int 0; a present one is 1 followed by HPBorderData's
            // own fields, read back in place by HPBorderData.CREATOR.
            if (borderData == null) writeInt(0) else {
                writeInt(1)
                borderData.writeToParcel(this, flags)
            }
            writeSerializable(text)
        }
    }

    class Creator : Parcelable.Creator<HeaderToolTip> {
        /**
         * Must read in the write order: colour, then the border flag and any border fields, then
         * text.
         */
        override fun createFromParcel(source: Parcel): HeaderToolTip = HeaderToolTip(
            source.readSerializable() as ColorData?,
            if (source.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(source),
            source.readSerializable() as TextData2?
        )

        override fun newArray(size: Int): Array<HeaderToolTip?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderToolTip> = Creator()
    }
}
