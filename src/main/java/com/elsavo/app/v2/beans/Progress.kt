/*
 * Holds a progress indicator's settings, filled from JSON through Gson keys and copied through an
 * Android Parcel field by field. writeToParcel and Creator.createFromParcel must visit the fields
 * in the same order: percentage, three colours, track width, track radius, text, media URL. Each
 * nullable Int goes as a marker Int, 0 for null or 1 followed by the value, while Strings are
 * written directly because a Parcel can carry a null String itself.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("Percentage") val percentage: Int?,
    @SerializedName("ProgressColor") val progressColor: String?,
    @SerializedName("BackgroundColor") val bgColor: String?,
    @SerializedName("TrackColor") val trackColor: String?,
    @SerializedName("TrackWidth") val trackWidth: Int?,
    @SerializedName("TrackRadius") val trackRadius: Int?,
    @SerializedName("Text") val text: String?,
    @SerializedName(value = "MediaURL", alternate = ["Image"]) val mediaUrl: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(o: Parcel, flags: Int) {
        // A percentage of 75 writes 1 then 75, while null writes only 0, so the reader consumes
        // one or two Ints for this field.
        if (percentage == null) {
            o.writeInt(0)
        } else {
            o.writeInt(1)
            o.writeInt(percentage)
        }
        o.writeString(progressColor)
        o.writeString(bgColor)
        o.writeString(trackColor)
        if (trackWidth == null) {
            o.writeInt(0)
        } else {
            o.writeInt(1)
            o.writeInt(trackWidth)
        }
        if (trackRadius == null) {
            o.writeInt(0)
        } else {
            o.writeInt(1)
            o.writeInt(trackRadius)
        }
        o.writeString(text)
        o.writeString(mediaUrl)
    }

    class Creator : Parcelable.Creator<Progress> {
        /**
         * Kotlin evaluates the arguments left to right, so each readInt or readString consumes the
         * Parcel in the order writeToParcel produced it; reordering the parameters would misread
         * every later field.
         */
        override fun createFromParcel(parcel: Parcel) = Progress(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<Progress>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Progress> = Creator()
    }
}
