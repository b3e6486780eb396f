/*
 * Holds a status popup's heading, text, image addresses and CTA, filled by Gson from the
 * SerializedName keys and passed between components as a Parcel. The five strings are written in
 * declaration order and followed by the CTA, and createFromParcel reads them in exactly that
 * order, so the two lists must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

class PopupStatusActionData(
    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("Text")
    val text: String? = null,

    @SerializedName("ImageUrl")
    val imageURL: String? = null,

    @SerializedName("BackgroundImageUrl")
    val backgrundImageURL: String? = null,

    @SerializedName("BackgroundAnimationUrl")
    val backgroundAnimationURL: String? = null,

    @SerializedName("CTA")
    val cta: CTA? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(text)
        parcel.writeString(imageURL)
        parcel.writeString(backgrundImageURL)
        parcel.writeString(backgroundAnimationURL)
        // writeParcelable records the CTA's class along with its contents. That is why the reader
        // supplies a class loader to rebuild it.
        parcel.writeParcelable(cta, flags)
    }


    companion object CREATOR : Parcelable.Creator<PopupStatusActionData> {
        override fun createFromParcel(parcel: Parcel): PopupStatusActionData {
            return PopupStatusActionData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(PopupStatusActionData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PopupStatusActionData?> {
            return arrayOfNulls(size)
        }
    }
}
