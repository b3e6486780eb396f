/*
 * Holds a header text and a background image string read by Gson, and implements Parcelable by
 * hand. writeToParcel and the Parcel constructor must use the same field order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardHeaderInfo(
    @SerializedName("Text") val text: String? = null,
    @SerializedName("BackgroundImage") val bgImage: String? = null,
) : Parcelable {
    /**
     * Reads text first, then bgImage, matching writeToParcel; swapping either side would swap the
     * two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(bgImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild instances; createFromParcel hands off to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<CardHeaderInfo> {
        override fun createFromParcel(parcel: Parcel): CardHeaderInfo {
            return CardHeaderInfo(parcel)
        }

        override fun newArray(size: Int): Array<CardHeaderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
