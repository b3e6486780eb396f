/*
 * Describes one styled item (colours, text, a gradient colour list and an image path) mapped from
 * JSON by Gson and passed through a Parcel. The constructor reads the six values in exactly the
 * order writeToParcel writes them, so both must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Items(
    @SerializedName("BgColor")
    val bgColor: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("BorderColor")
    val borderColor: String? = null,
    @SerializedName("Gradient")
    val gradient: List<String>? = null,
    @SerializedName("ImagePath")
    val imagePath: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
        parcel.writeString(text)
        parcel.writeString(borderColor)
        // writeStringList writes -1 for a null list and createStringArrayList then returns null,
        // so an absent gradient stays null while an empty one stays empty.
        parcel.writeStringList(gradient)
        parcel.writeString(imagePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Items> {
        override fun createFromParcel(parcel: Parcel): Items {
            return Items(parcel)
        }

        override fun newArray(size: Int): Array<Items?> {
            return arrayOfNulls(size)
        }
    }
}
