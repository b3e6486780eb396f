/*
 * Holds the content of one notify-style popup, filled by Gson through the SerializedName keys, and
 * passes it between Android components as a Parcel. writeToParcel writes the seven strings in
 * declaration order and then the CTA. The CREATOR reads them back in that same order, so any field
 * that is added, removed or reordered must change on both sides together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

class PopupNotifyActionDataT2(
    @SerializedName("HeadingImageUrl")
    val headingImageURL: String? = null,

    @SerializedName("HeadingText1")
    val headingText1: String? = null,

    @SerializedName("HeadingText2")
    val headingText2: String? = null,

    @SerializedName("Text")
    val text: String? = null,

    @SerializedName("BackgroundImageUrl")
    val backgrundImageURL: String? = null,

    @SerializedName("BackgroundAnimationUrl")
    val backgroundAnimationURL: String? = null,

    @SerializedName("Theme")
    val theme: String? = null,

    @SerializedName("CTA")
    val cta: CTA? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString records a null as a null marker, and readString returns it as null, so every
     * string field may be absent and still round-trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headingImageURL)
        parcel.writeString(headingText1)
        parcel.writeString(headingText2)
        parcel.writeString(text)
        parcel.writeString(backgrundImageURL)
        parcel.writeString(backgroundAnimationURL)
        parcel.writeString(theme)
        parcel.writeParcelable(cta, flags)
    }

    companion object CREATOR : Parcelable.Creator<PopupNotifyActionDataT2> {
        override fun createFromParcel(parcel: Parcel): PopupNotifyActionDataT2 {
            // The arguments follow the write order exactly, and this class's class loader is
            // passed to readParcelable so that the stored CTA class can be found.
            return PopupNotifyActionDataT2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(PopupNotifyActionDataT2::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PopupNotifyActionDataT2?> {
            return arrayOfNulls(size)
        }
    }

}
