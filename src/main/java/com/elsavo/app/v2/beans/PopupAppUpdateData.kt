/*
 * Content for an app update popup: heading, image address, release notes and a hard-block flag,
 * read by Gson and passed as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so every value, even null, must be passed when this is built outside
 * Gson.
 */
data class PopupAppUpdateData(
    @SerializedName("Heading")
    val heading: String?,
    @SerializedName("Image")
    val imageURL: String?,
    @SerializedName("ReleaseNotes")
    val releaseNotes: String?,
    @SerializedName("Hardblock")
    val isHardBlock: Boolean?
) : Parcelable {
    /**
     * The three strings rely on Parcel's own null handling in readString and writeString. Only
     * isHardBlock needs an explicit flag: 0 means null, otherwise a second int follows and nonzero
     * means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(imageURL)
        parcel.writeString(releaseNotes)
        if (isHardBlock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isHardBlock) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupAppUpdateData> {
        override fun createFromParcel(parcel: Parcel): PopupAppUpdateData {
            return PopupAppUpdateData(parcel)
        }

        override fun newArray(size: Int): Array<PopupAppUpdateData?> {
            return arrayOfNulls(size)
        }
    }
}
