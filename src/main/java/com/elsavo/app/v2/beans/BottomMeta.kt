/*
 * Holds a strip's background colour string, text, CTA and media URL, parsed from JSON by Gson and
 * made Parcelable so it can be handed between Android components.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

@Suppress("unused")
data class BottomMeta (

    @SerializedName("BgColor")
    val bgColor : String?,

    @SerializedName("Text")
    val text : String?,

    @SerializedName("CTA")
    val cta : CTA?,

    @SerializedName("MediaUrl")
    val mediaURL : String?
) : Parcelable {
    /**
     * Fields come back in the order writeToParcel stores them: colour, text, CTA, media URL.
     * Reordering either side shifts every later value, so a string could be read where the CTA was
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(BottomMeta::class.java.classLoader),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(text)
        parcel.writeParcelable(cta, flags)
        parcel.writeString(mediaURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomMeta> {
        override fun createFromParcel(parcel: Parcel): BottomMeta {
            return BottomMeta(parcel)
        }

        override fun newArray(size: Int): Array<BottomMeta?> {
            return arrayOfNulls(size)
        }
    }

}
