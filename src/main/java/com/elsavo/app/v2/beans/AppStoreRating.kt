/*
 * Carries two pages of rating messages and images, each nullable, and copies them into and out of
 * a Parcel. Reading must follow the write order of message 1, image 1, message 2, image 2, because
 * Parcel values carry no names.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppStoreRating(
    @SerializedName("MessagePage1") val messagePage1: String?,
    @SerializedName("ImagePage1") val imagePage1: String?,
    @SerializedName("MessagePage2") val messagePage2: String?,
    @SerializedName("ImagePage2") val imagePage2: String?
) : Parcelable {
    /**
     * Swapping any two readString calls here without changing writeToParcel would put values into
     * the wrong fields with no error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(messagePage1)
            writeString(imagePage1)
            writeString(messagePage2)
            writeString(imagePage2)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppStoreRating> {
        override fun createFromParcel(parcel: Parcel): AppStoreRating = AppStoreRating(parcel)
        override fun newArray(size: Int): Array<AppStoreRating?> = arrayOfNulls(size)
    }
}
