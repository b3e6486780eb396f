/*
 * A popup's title and text, read by Gson and parcelled as two nullable strings;
 * PopupBaseActionData writes it inline after its own presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PopupBaseBody(

        @SerializedName("Title")
        val title: String? = null,

        @SerializedName("Text")
        val text: String? = null

) : Parcelable {
    /**
     * Title is read before text, the order in which writeToParcel writes them, and either may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupBaseBody> {
        override fun createFromParcel(parcel: Parcel): PopupBaseBody {
            return PopupBaseBody(parcel)
        }

        override fun newArray(size: Int): Array<PopupBaseBody?> {
            return arrayOfNulls(size)
        }
    }
}
