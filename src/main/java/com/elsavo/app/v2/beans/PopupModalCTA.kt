/*
 * Describes one popup button: its label, an optional PopupModalAction to run, and free-form
 * tracking params kept as a Gson JsonElement. It is parceled in a fixed order: the text, then a
 * 0/1 presence flag followed by the nested action's fields, then the tracking params. The Parcel
 * constructor reads back the same sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class PopupModalCTA(
        @SerializedName(
                "Text"
        ) val text: String? = null,
        @SerializedName(
                "Action"
        ) val action: PopupModalAction? = null,
        @SerializedName(
                "TrackingParams"
        ) val trackingParams: JsonElement? = null
) : Parcelable {
    /**
     * Reads the nested action through PopupModalAction's companion directly, so its fields sit
     * inline with no class name, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else PopupModalAction.createFromParcel(parcel),
            parcel.readString()?.let { JsonParser().parse(it) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // A CTA with a null action writes only 0, so the constructor passes null without calling
        // PopupModalAction at all.
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        // Writes the JsonElement as its JSON text, so the constructor must read it back with
        // readString and parse it.
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupModalCTA> {
        override fun createFromParcel(parcel: Parcel): PopupModalCTA {
            return PopupModalCTA(parcel)
        }

        override fun newArray(size: Int): Array<PopupModalCTA?> {
            return arrayOfNulls(size)
        }
    }
}
