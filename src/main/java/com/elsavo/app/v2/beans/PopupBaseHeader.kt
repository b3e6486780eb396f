/*
 * Holds a popup header's icon URL and two text lines, which Gson fills from the IconURL, Text1 and
 * Text2 keys and which Android passes between components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the three strings in the same order, and that order must stay matched
 * on both sides.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PopupBaseHeader(
        @SerializedName(
                "IconURL"
        ) val iconUrl: String? = null,
        @SerializedName(
                "Text1"
        ) val text1: String? = null,
        @SerializedName(
                "Text2"
        ) val text2: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Any of the strings may be null, because writeString records null and readString returns it
     * as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(text1)
        parcel.writeString(text2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupBaseHeader> {
        override fun createFromParcel(parcel: Parcel): PopupBaseHeader {
            return PopupBaseHeader(parcel)
        }

        override fun newArray(size: Int): Array<PopupBaseHeader?> {
            return arrayOfNulls(size)
        }
    }

}
