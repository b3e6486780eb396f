/*
 * Moves a header into and out of an Android Parcel: an image address, a title, a subtitle, a
 * call-to-action and an optional bottom container. Fields are read back in exactly the order they
 * were written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class Header(
    @SerializedName("Image") val imageURL: String?,
    @SerializedName("Title") val title: String?,
    @SerializedName("SubTitle") val subTitle: String?,
    @SerializedName("CTA") val cta: CTA?,
    @SerializedName("BottomContainer") val bottomContainer: HeaderBottomContainer?
): Parcelable {
    /**
     * The three strings go first, then the CTA through writeParcelable, which stores its class
     * name so the reader can recreate it. The bottom container goes last, behind a 0/1 presence
     * int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageURL)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeParcelable(cta, flags)
        bottomContainer.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
            return Header(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Header::class.java.classLoader),
                when (parcel.readInt()) {
                    0 -> {null}
                    else -> {HeaderBottomContainer.CREATOR.createFromParcel(parcel)}
                },
            )
        }

        override fun newArray(size: Int): Array<Header?> {
            return arrayOfNulls(size)
        }
    }
}
