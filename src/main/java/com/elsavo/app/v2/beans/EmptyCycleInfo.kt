/*
 * Holds a nullable text, text color, icon, image path and CTA, read by Gson from the JSON keys in
 * its SerializedName annotations and sent between Android components as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class EmptyCycleInfo(

    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("Icon")
    val icon: String? = null,
    @SerializedName("ImagePath")
    val imagePath: String? = null,
    @SerializedName("CTA")
    val cta: CTA? = null):Parcelable {
    /**
     * The four strings must be read in the order text, textColor, icon, imagePath to match
     * writeToParcel. Because they are all plain strings, swapping two would quietly put values in
     * the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(EmptyCycleInfo::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(icon)
        parcel.writeString(imagePath)
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmptyCycleInfo> {
        override fun createFromParcel(parcel: Parcel): EmptyCycleInfo {
            return EmptyCycleInfo(parcel)
        }

        override fun newArray(size: Int): Array<EmptyCycleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
