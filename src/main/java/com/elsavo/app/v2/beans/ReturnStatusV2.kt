/*
 * Carries a return status as three strings (title, subtitle and image) mapped from JSON keys, and
 * parcels them as three plain strings in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReturnStatusV2(@SerializedName("Title") val title: String? = null,
    @SerializedName("SubTitle") val subtitle: String? = null,
    @SerializedName("Image") val image: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(),
        parcel.readString()) {
    }

    /**
     * The order title, subtitle, image must match the constructor's three reads. writeString
     * encodes null itself, so none of the fields needs a presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnStatusV2> {
        override fun createFromParcel(parcel: Parcel): ReturnStatusV2 {
            return ReturnStatusV2(parcel)
        }

        override fun newArray(size: Int): Array<ReturnStatusV2?> {
            return arrayOfNulls(size)
        }
    }
}
