/*
 * Parcelable wrapper for an audio url. writeToParcel writes the url string and the Parcel
 * constructor reads it back, so both must keep the same field order.
 */
package com.application.services.partner.data.model.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data
class Audio(
        @Expose @SerializedName("url") val url: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Audio> {
        override fun createFromParcel(parcel: Parcel): Audio {
            return Audio(parcel)
        }

        /**
         * Creates an array of the requested size for Audio, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<Audio?> {
            return arrayOfNulls(size)
        }
    }
}
