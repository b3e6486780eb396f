/*
 * Gson model for an image path, heading, subheading and a CTA. It is parcelled by hand as three
 * strings followed by the nested CTA.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class InvalidStateData(
    @SerializedName("Image")
    val imagePath: String? = null,

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("SubHeading")
    val subHeading: String? = null,

    @SerializedName("CTA")
    val cta: CTA? = null
):Parcelable {
    /**
     * The read order (image, heading, subheading, then the CTA) has to match writeToParcel
     * exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(InvalidStateData::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePath)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        // writeParcelable records the CTA's class name before its fields, or a null marker, so a
        // null cta reads back as null.
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvalidStateData> {
        override fun createFromParcel(parcel: Parcel): InvalidStateData {
            return InvalidStateData(parcel)
        }

        override fun newArray(size: Int): Array<InvalidStateData?> {
            return arrayOfNulls(size)
        }
    }

}
