/*
 * Holds the list of strings a flipper shows, with its text colour, background image and timing
 * value, as Gson maps them, and carries them through a Parcel by hand. The constructor reads in
 * the order writeToParcel writes: the string list, two strings, then the flagged time.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextFlipper(
    @SerializedName("TextList") val textList: List<String>? = null,
    @SerializedName("TextColor") val textColor: String? = null,
    @SerializedName("BackgroundImage") val backgroundImage: String? = null,
    @SerializedName("TextFlipperTime") val textFlipperTime:Int?= null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        // A presence flag precedes the nullable flipper time
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * A null textFlipperTime writes just 0. A value such as 3 writes 1 then 3, which matches the
     * constructor's conditional second read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(textList)
        parcel.writeString(textColor)
        parcel.writeString(backgroundImage)
        if (textFlipperTime == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(textFlipperTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextFlipper> {
        override fun createFromParcel(parcel: Parcel): TextFlipper {
            return TextFlipper(parcel)
        }

        override fun newArray(size: Int): Array<TextFlipper?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "TextFlipper(textList=$textList, textColor=$textColor, backgroundImage=$backgroundImage, " +
                "textFlipperTime=$textFlipperTime)"
    }
}
