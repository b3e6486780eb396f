/*
 * Holds one order-detail entry that Gson parses from JSON, and lets it travel between Android
 * components as a Parcelable. A parcel stores values without names, so writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order.
 */
package com.elsavo.app.hpuikit.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDetail(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("Image") val image: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("Images") val images: List<String>? = null,
    @SerializedName("ImagesText") val imagesText: String? = null,
    @SerializedName("Body") val body: CTA? = null,
    @SerializedName("RatingText") val ratingText: String? = null
) : Parcelable {
    /**
     * Reads the fields back in write order. An int of 0 before the CTA gives a null body, and any
     * other value reads the nested CTA through its CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeStringList(images)
        parcel.writeString(imagesText)
        // presence flag written ahead of the nested CTA
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
        // Rating text is written after the CTA block, so the reader must consume the flag and the
        // CTA before it reaches this string.
        parcel.writeString(ratingText)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<OrderDetail> {
        override fun createFromParcel(parcel: Parcel): OrderDetail {
            return OrderDetail(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetail?> {
            return arrayOfNulls(size)
        }
    }
}
