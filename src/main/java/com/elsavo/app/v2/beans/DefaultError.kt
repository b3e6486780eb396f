/*
 * Holds an error's image, heading and subheading as read by Gson and passes them between Android
 * components as a Parcelable, writing the three strings in the fixed order that the parcel
 * constructor reads back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DefaultError (
        @SerializedName("ErrorImage") val errorImage: String? =null,
        @SerializedName("ErrorHeading") val errorHeading: String? =null,
        @SerializedName("ErrorSubheading") val errorSubheading: String? =null
        ):Parcelable{
    /**
     * Reads the strings in the same order that writeToParcel writes them, and a null string
     * written there comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorImage)
        parcel.writeString(errorHeading)
        parcel.writeString(errorSubheading)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DefaultError> {
        override fun createFromParcel(parcel: Parcel) = DefaultError(parcel)

        override fun newArray(size: Int) = arrayOfNulls<DefaultError>(size)
    }
}
