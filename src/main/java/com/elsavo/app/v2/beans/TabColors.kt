/*
 * Holds four optional color strings for selected and unselected tab text and background, filled
 * from JSON by Gson and passed as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TabColors(
        @SerializedName("SelectedTextColor") val selectedTextColor:String? = null,
        @SerializedName("UnSelectedTextColor") val unSelectedTextColor:String? = null,
        @SerializedName("SelectedBgColor") val selectedBgColor:String? = null,
        @SerializedName("UnSelectedBgColor") val unSelectedBgColor:String? = null
        ):Parcelable{
    /**
     * Reads the strings in the order writeToParcel writes them: selected text, unselected text,
     * selected background, unselected background; swapping either side would silently assign
     * colors to the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedTextColor)
        dest.writeString(unSelectedTextColor)
        dest.writeString(selectedBgColor)
        dest.writeString(unSelectedBgColor)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabColors> = object : Parcelable.Creator<TabColors> {
            override fun createFromParcel(source: Parcel) = TabColors(source)
            override fun newArray(size: Int) = arrayOfNulls<TabColors>(size)
        }
    }
}
