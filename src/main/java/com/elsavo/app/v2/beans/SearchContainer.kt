/*
 * Carries the look and starting text of a search field, read from JSON by Gson and passed between
 * Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must agree on one
 * field order: the two icons, the camera, the border, the background colour, then the three
 * strings. The camera and border are each written as an int marker, 0 for null or 1 followed by
 * the object's own parcel data. Adding a field at different positions on the two sides would shift
 * every later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

data class SearchContainer(
    @SerializedName("PrefixIcon")
    val prefixIcon: IconData? = null,
    @SerializedName("SuffixIcon")
    val suffixIcon: IconData? = null,
    @SerializedName("Camera")
    var camera: AiCamera? = null,
    @SerializedName("Border")
    val border: HPBorderData? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: ColorData? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("HintTextColor")
    val hintTextColor: String? = null,
    @SerializedName("InitialText")
    val initialText: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(prefixIcon)
        parcel.writeSerializable(suffixIcon)
        // camera is a var, so Kotlin cannot smart-cast it after the null check and the write uses
        // !! instead; border below is a val and needs no such cast.
        if (camera == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            camera!!.writeToParcel(parcel, flags)
        }
        if (border == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            border.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeString(hintTextColor)
        parcel.writeString(initialText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchContainer> {
        /**
         * Reads mirror the write order. For example, a null camera leaves a 0 in the parcel, so
         * AiCamera's creator is skipped and the next int read is the border's marker.
         */
        override fun createFromParcel(parcel: Parcel): SearchContainer {
            return SearchContainer(
                prefixIcon = parcel.readSerializable() as IconData?,
                suffixIcon = parcel.readSerializable() as IconData?,
                camera = if (parcel.readInt() == 0) null else AiCamera.CREATOR.createFromParcel(parcel),
                border = if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                backgroundColor = parcel.readSerializable() as ColorData?,
                textColor = parcel.readString(),
                hintTextColor = parcel.readString(),
                initialText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchContainer?> {
            return arrayOfNulls(size)
        }
    }
}
